/*
 * Wraps a native library's AES, RSA and signing routines behind string-in, string-out calls. The
 * library loads once, on first use of the object. init stores two flags that every later native
 * call receives, so it should run before any crypto call that needs non-default flags. Encrypt
 * paths turn UTF-8 text into bytes, hand them to native code and return URL-safe Base64 without
 * padding or line breaks, and decrypt paths reverse this. Signatures use standard Base64 instead.
 */
package com.wellatro.framework.mobile.xdiamond

import android.util.Base64
import android.util.Log

object SecretUtil {

    init {
        // Runs in the object initializer, so the first access to SecretUtil fails with
        // UnsatisfiedLinkError if the library cannot be loaded.
        System.loadLibrary("XDiamond")
    }

    /**
     * Returns an Int status, and verifySign treats any nonzero value as a valid signature.
     */
    private external fun jniVerifySign(
        data: ByteArray,
        sign: ByteArray,
        useDebugKey: Boolean,
        printLog: Boolean
    ): Int

    private external fun jniAesEncrypt(
        data: ByteArray,
        useDebugKey: Boolean,
        printLog: Boolean
    ): ByteArray?

    private external fun jniAesDecrypt(
        data: ByteArray,
        useDebugKey: Boolean,
        printLog: Boolean
    ): ByteArray?

    private external fun jniRsaEncrypt(
        data: ByteArray,
        useDebugKey: Boolean,
        printLog: Boolean
    ): ByteArray?

    private external fun jniRsaDecrypt(
        data: ByteArray,
        useDebugKey: Boolean,
        printLog: Boolean
    ): ByteArray?

    private external fun jniSign(
        data: ByteArray,
        useDebugKey: Boolean,
        printLog: Boolean
    ): ByteArray?

    private var useDebugKey = false
    /**
     * Both flags stay false until init is called, and each native call reads them at call time.
     */
    private var printLog = false

    /**
     * Returns null instead of throwing on malformed input, so the decrypt methods also return
     * null. The URL-safe alphabet reads '-' and '_' where the standard alphabet uses '+' and '/'.
     */
    private fun urlBase64Decode(src: String): ByteArray? {
        var bytes: ByteArray? = null
        try {
            bytes = Base64.decode(src, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("XDiamond", "urlBase64Decode" + e.toString())
        }
        return bytes
    }

    private fun urlBase64Encode(src: ByteArray): String? {
        var result: String? = null
        try {
            result = Base64.encodeToString(src, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("XDiamond", "urlBase64Encode" + e.toString())
        }
        return result
    }

    /**
     * AES解密
     */
    @Synchronized
    fun aesDecrypt(src: String): String? {
        val bytes = urlBase64Decode(src)
        if (bytes != null) {
            // A null result from native code means decryption failed, and it is returned as null.
            val value: ByteArray? = jniAesDecrypt(bytes, useDebugKey, printLog)
            if (value != null) {
                return String(value, Charsets.UTF_8)
            }
        }
        return null
    }

    /**
     * AES加密
     */
    @Synchronized
    fun aesEncrypt(src: String): String? {
        val bytes = src.toByteArray(Charsets.UTF_8)
        val value = jniAesEncrypt(bytes, useDebugKey, printLog)
        if (value != null) {
            return urlBase64Encode(value)
        }
        return null
    }

    /**
     * Not synchronized, and only affects calls made after it returns.
     */
    fun init(useDebugKey: Boolean, printLog: Boolean) {
        this.useDebugKey = useDebugKey
        this.printLog = printLog
    }

    /**
     * RSA解密
     */
    @Synchronized
    fun rsaDecrypt(src: String): String? {
        val bytes = urlBase64Decode(src)
        if (bytes != null) {
            val value: ByteArray? = jniRsaDecrypt(bytes, useDebugKey, printLog)
            if (value != null) {
                return String(value, Charsets.UTF_8)
            }
        }
        return null
    }

    /**
     * RSA加密
     */
    @Synchronized
    fun rsaEncrypt(src: String): String? {
        val bytes = src.toByteArray(Charsets.UTF_8)
        val value: ByteArray? = jniRsaEncrypt(bytes, useDebugKey, printLog)
        if (value != null) {
            return urlBase64Encode(value)
        }
        return null
    }

    /**
     * 签名
     */
    @Synchronized
    fun sign(src: String): String? {
        // Output uses the standard Base64 alphabet, unlike the AES and RSA results, which is the
        // form verifySign decodes.
        val value = jniSign(src.toByteArray(Charsets.UTF_8), useDebugKey, printLog)
        if (value != null) {
            return Base64.encodeToString(value, Base64.NO_WRAP)
        }
        return null
    }

    @Synchronized
    fun verifySign(src: String, sign: String): Boolean {
        // The signature must use the standard Base64 alphabet as produced by sign, not the
        // URL-safe form.
        val bytes = Base64.decode(sign, Base64.NO_WRAP)
        if (bytes != null) {
            return jniVerifySign(
                src.toByteArray(Charsets.UTF_8),
                bytes,
                useDebugKey,
                printLog
            ) != 0
        }
        return false
    }

}
