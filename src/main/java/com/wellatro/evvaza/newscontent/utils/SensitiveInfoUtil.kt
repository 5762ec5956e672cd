/*
 * Masks identity numbers and phone numbers for display by keeping the ends and replacing the
 * middle digits with stars.
 */
package com.wellatro.evvaza.newscontent.utils

import kotlin.text.Regex

/**
 * 敏感信息加密工具
 */

object SensitiveInfoUtil {
    /**
     * 加密身份证 前6位和后4位保留字符，中间数字用*号代替
     * @param content 加密前的身份证号
     * @return 加密后的身份证号
     */
    fun idCardNumEncrypt(content: String): String {
        return if (content.isBlank()) {
            content
        } else {
            // Matches any run of 18 digits; input without one is returned unchanged.
            val regex = Regex("(\\d{6})\\d{8}(\\d{4})")
            regex.replace(content, "$1********$2")
        }
    }
    /**
     * 加密手机号码 前3位和后4位保留字符，中间数字用*号代替
     * @param mobile 加密前的手机号码
     * @return 加密后的手机号码
     */
    fun mobileEncrypt(mobile: String): String {
        return if (mobile.isBlank() || mobile.length != 11) {
            mobile
        } else {
            val regex = "(\\d{3})\\d{4}(\\d{4})".toRegex()
            // For example, 12345678901 becomes 123****8901.
            regex.replace(mobile, "$1****$2")
        }
    }
}
