/*
 * Computes a 64-bit hash of a string or byte array in the MurmurHash64A style, with a fixed seed.
 * It mixes 8-byte little-endian blocks, then the 1 to 7 leftover bytes, then applies a final
 * shift-and-multiply avalanche. Null or empty input, or a length of 0, returns 0.
 */
package app.device.id;

public class Murmur64Hash {
  private final static long m = 0xc6a4a7935bd1e995L;

  private final static int r = 47;

  public static long hashString(String str) {
    if(str == null || str.length() == 0) {
      return 0;
    }

    // getBytes uses the platform default charset, so the hash of a given string depends on that
    // charset.
    byte[] bytes = str.getBytes();

    return hashBytes(bytes, bytes.length);
  }

  public static long hashBytes(byte[] bytes, int length) {
    if (bytes == null || bytes.length == 0 || length == 0) {
      return 0;
    }

    byte[] data = bytes;

    long h = 0xe17a1465L ^ (m * length);

    // length & 7 is the tail size. For length 13 it is 5, so one 8-byte block (bytes 0 to 7) goes
    // through the loop and bytes 8 to 12 form the tail.
    int numberBlocks = length & 7;
    int lengthRoundedByLong = length - numberBlocks;

    for (int i = 0; i < lengthRoundedByLong; i += 8) {
      // The top byte needs no & 0xff because shifting it left by 56 pushes its sign-extended bits
      // out. The lower bytes are masked so their sign extension does not corrupt the higher bits.
      long k = (
          (((long) data[i + 7] << 56) |
              ((long) (data[i + 6] & 0xff) << 48) |
              ((long) (data[i + 5] & 0xff) << 40) |
              ((long) (data[i + 4] & 0xff) << 32) |
              ((long) (data[i + 3] & 0xff) << 24) |
              ((data[i + 2] & 0xff) << 16) |
              ((data[i + 1] & 0xff) << 8) |
              ((data[i] & 0xff))
          )
      ) * m;

      k ^= k >>> r;
      h ^= k * m;
      h *= m;
    }

    // Cases fall through, so a tail of 5 XORs the bytes at offsets 4 down to 0 into place. Because
    // every case reaches case 1, h is multiplied by m exactly once whenever a tail exists.
    switch (numberBlocks) {
      case 7:
        h = h ^ ((long) (data[lengthRoundedByLong + 6] & 0xff) << 48);

      case 6:
        h = h ^ ((long) (data[lengthRoundedByLong + 5] & 0xff) << 40);

      case 5:
        h = h ^ ((long) (data[lengthRoundedByLong + 4] & 0xff) << 32);

      case 4:
        h = h ^ ((long) (data[lengthRoundedByLong + 3] & 0xff) << 24);

      case 3:
        h = h ^ ((long) ((data[lengthRoundedByLong + 2] & 0xff) << 16));

      case 2:
        h = h ^ ((long) ((data[lengthRoundedByLong + 1] & 0xff) << 8));

      case 1:
        h = h ^ ((long) (data[lengthRoundedByLong] & 0xff));
        h = h * m;
    }

    h ^= h >>> r;
    h *= m;
    h ^= h >>> r;

    return h;
  }
}
