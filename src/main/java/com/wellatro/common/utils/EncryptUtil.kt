/*
 * Hashes the UTF-8 bytes of a string with SHA-1 or MD5 and writes the digest as lowercase hex.
 * SHA-1 gives 40 characters and MD5 gives 32.
 */
package com.wellatro.common.utils

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import okhttp3.internal.and

class EncryptUtil {
    companion object {
        private fun byte2hex(b: ByteArray): String {
            var hs = ""
            var tmp: String
            for (byte in b) {
                // and(0xFF) turns a signed byte into 0..255, so -1 becomes "ff" and not the
                // sign-extended "ffffffff". A one-digit result such as "a" gets a leading zero to
                // make "0a".
                tmp = Integer.toHexString(byte.and(0xFF))
                if (tmp.length == 1) {
                    hs += "0" + tmp
                } else {
                    hs += tmp
                }
            }
            return hs
        }

        fun encryptToSHA(info: String): String {
            return try {
                val sha = MessageDigest.getInstance("SHA-1")
                val byteArray = info.toByteArray(Charsets.UTF_8)
                sha.update(byteArray)
                val digest = sha.digest()
                byte2hex(digest) //十六进制的转换
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
                ""
            }
        }

        @Throws(NoSuchAlgorithmException::class)
        fun getMD5(info: String): String {
            val md5 = MessageDigest.getInstance("MD5")
            //加密后的字符串
            val encodeStr: String
            val byteArray = info.toByteArray(Charsets.UTF_8)
            md5.update(byteArray)
            val digest = md5.digest()
            encodeStr = byte2hex(digest)
            return encodeStr
        }
    }
}
