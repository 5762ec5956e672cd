/*
 * Declares string encryption, decryption, hashing, encoding and signing operations, plus a
 * signature check.
 */
package app.net.config;

public interface SignatureCodec {

    String encrypt(String source);

    boolean checkSignature(String str4Signature, String signature);

    String decrypt(String source);

    String hash(String source);

    String encode(String source);

    String sign(String source);

}
