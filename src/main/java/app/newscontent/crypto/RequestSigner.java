/*
 * Builds a signed query token by formatting uid, timestamp, rcode and a random value into a query
 * string and signing it with HMAC-SHA1 under rootKey. The signature is placed before the text and
 * the whole is Base64-encoded. hmacSha1Text and toBase64 feed buildSignedQuery, and any exception
 * along the way makes it return null.
 */
package app.newscontent.crypto;

import android.util.Base64;

import java.util.Random;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 请求签名工具。
 */
public class RequestSigner {
  /** 将字节数组转为 Base64 字符串 */
  public static String toBase64(byte[] data) {
    return Base64.encodeToString(data, Base64.DEFAULT);
  }

  /** 计算字符串的 HMAC-SHA1 签名 */
  public static byte[] hmacSha1Text(String textToSign, String secret) throws Exception {
    return hmacSha1(textToSign.getBytes(), secret);
  }

  /** 计算字节数组的 HMAC-SHA1 签名 */
  public static byte[] hmacSha1(byte[] textToSign, String secret) throws Exception {
    final String HMAC_SHA1_ALGORITHM = "HmacSHA1";
    Mac mac = Mac.getInstance(HMAC_SHA1_ALGORITHM);
    SecretKeySpec secretKeySpec = new SecretKeySpec(secret.getBytes(), HMAC_SHA1_ALGORITHM);
    mac.init(secretKeySpec);
    return mac.doFinal(textToSign);
  }

  /** 生成签名后的请求查询串 */
  public static String buildSignedQuery(String uid, String rootKey, long rcode, long timestamp) {
    try {
      Random random = new Random();
      // d is a fresh random value, so two signings of the same uid, timestamp and rcode give
      // different text and signatures.
      int d = Math.abs(random.nextInt());
      String textToSign = String.format("a=%s&b=%d&c=%d&d=%d", uid, timestamp, rcode, d);

      // 结果为签名字节后接明文字节，再整体做 Base64
      byte[] raw = hmacSha1Text(textToSign, rootKey);
      // HMAC-SHA1 output is 20 bytes, so a 20-byte text such as a=u1&b=1000&c=7&d=42 yields 40
      // bytes, with the text starting at offset 20.
      byte[] letter = new byte[raw.length + textToSign.getBytes().length];
      System.arraycopy(raw, 0, letter, 0, raw.length);
      System.arraycopy(textToSign.getBytes(), 0, letter, raw.length, textToSign.getBytes().length);
      // Base64.DEFAULT wraps its output with line breaks, so stripping them yields a single-line
      // token.
      return toBase64(letter)
          .replaceAll("[\\s*\t\n\r]", ""); // 去除空白与换行字符
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }
}
