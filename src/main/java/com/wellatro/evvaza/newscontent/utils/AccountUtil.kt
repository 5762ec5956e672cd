/*
 * Derives guest login credentials: getGuestUsername supplies a username, getPassword turns it into
 * a password by repeated SHA hashing, and getToken signs both, wraps them in a TokenBean and
 * RSA-encrypts its Gson JSON through SecretUtil.
 */
package com.wellatro.evvaza.newscontent.utils

import android.text.TextUtils
import com.google.gson.Gson
import com.orhanobut.hawk.Hawk
import com.wellatro.common.utils.EncryptUtil
import com.wellatro.framework.mobile.xdiamond.SecretUtil
import com.wellatro.evvaza.newscontent.bean.TokenBean
import java.security.NoSuchAlgorithmException
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.UUID

class AccountUtil {
    companion object{

        /**
         * Hashes once per call and recurses while rounds remain, so times = 1 gives one hash and
         * times = 1000 gives 1000 nested hashes.
         */
        private fun encryptMore(str: String, times: Int): String{
            var s = str
            s = EncryptUtil.encryptToSHA(s)
            return if (times - 1 > 0) {
                encryptMore(s, times - 1)
            } else s
        }

        /**
         * 模拟无用户名时的用户名
         */
        @Synchronized
        fun getGuestUsername(): String {
            // Returns the stored guest name when there is one; only an empty value leads to
            // building a new name below.
            var username = Hawk.get("guestAccountUsername", "")
            if (TextUtils.isEmpty(username)) {
                try {
                    username = "HG_" + UUID.randomUUID()
                } catch (e: Exception) {
                    // The fallback name is built from the current time plus a random number below
                    // 10000.
                    val random = Random()
                    random.setSeed(Date().time)
                    username = "HG_" + System.currentTimeMillis() + "-" + random.nextInt(10000)
                }
            }
            return username
        }

        @Throws(NoSuchAlgorithmException::class)
        fun getPassword(username: String): String {
            val str = username.lowercase(Locale.getDefault())
            // The hash input is the lowercased name followed by the MD5 of the name in its
            // original case.
            return encryptMore(str + EncryptUtil.getMD5(username), 1000)
        }

        fun getToken(username: String, password: String): String? {
            val sign = SecretUtil.sign(username + password)
            val tokenBean = TokenBean(sign, username, password)
            val gson = Gson()
            val json = gson.toJson(tokenBean)
            return SecretUtil.rsaEncrypt(json)
        }
    }
}
