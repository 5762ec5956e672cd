/*
 * Adapts SecretUtil to the SignatureCodec that RenveVik uses for signing and encryption. A null
 * input makes checkSignature return false and every other method return null. Any other input goes
 * to one SecretUtil call, so SecretUtil.init must run before any method here is used.
 */
package com.wellatro.common

import app.net.config.SignatureCodec
import com.wellatro.framework.mobile.xdiamond.SecretUtil

class SecretCryptoHandler : SignatureCodec {

    override fun sign(data: String?): String? {
        if (data == null) {
            return null
        }
        return SecretUtil.sign(data)
    }

    override fun checkSignature(data: String?, sign: String?): Boolean {
        // A missing data or signature counts as a failed check, not as an error.
        if (data == null || sign == null) {
            return false
        }
        return SecretUtil.verifySign(data, sign)
    }

    override fun encrypt(plain: String?): String? {
        if (plain == null) {
            return null
        }
        return SecretUtil.aesEncrypt(plain)
    }

    override fun decrypt(cipher: String?): String? {
        if (cipher == null) {
            return null
        }
        return SecretUtil.aesDecrypt(cipher)
    }

    override fun encode(data: String?): String? {
        if (data == null) {
            return null
        }
        return SecretUtil.rsaEncrypt(data)
    }

    override fun hash(data: String?): String? {
        if (data == null) {
            return null
        }
        return SecretUtil.rsaDecrypt(data)
    }

}
