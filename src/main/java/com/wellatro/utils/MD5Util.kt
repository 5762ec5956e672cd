package com.wellatro.utils

import com.wellatro.common.utils.EncryptUtil
import java.util.Locale

/**
 * MD5 in upper-case hex (EncryptUtil.getMD5 gives the lower-case form).
 */
object MD5Util {

    /** The 32 upper-case hex digits of the MD5 of the UTF-8 text. */
    @JvmStatic
    fun md5Encrypt32Upper(text: String): String = EncryptUtil.getMD5(text).uppercase(Locale.ROOT)
}
