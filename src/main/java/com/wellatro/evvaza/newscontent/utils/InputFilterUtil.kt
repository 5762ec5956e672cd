/*
 * Builds InputFilter instances for form fields. Each filter gets the inserted range source[start,
 * end) and returns null to accept it as typed, or else a replacement sequence. keepOnly does this
 * for a per-character test, and the length filter trims by the room left in dest.
 */
package com.wellatro.evvaza.newscontent.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * Input filters for the account and authentication forms: each keeps only the characters its
 * field takes, and the length filter tells its callback when input would go past the limit.
 */
object InputFilterUtil {

    interface OnLengthFilterCallback {
        fun onLengthOverrun(maxLength: Int)
    }

    /** Like InputFilter.LengthFilter(max), and reports each cut to the callback. */
    fun getLengthFilter(max: Int, callback: OnLengthFilterCallback?): InputFilter =
        InputFilter { source, start, end, dest, dstart, dend ->
            var keep = max - (dest.length - (dend - dstart))
            // keep is the room left: max minus the length dest will have once the replaced range
            // dstart..dend is removed. Example: with max 11, a dest of 10 chars and "123" inserted
            // with nothing replaced, keep is 1, so only "1" goes in and the callback hears 11.
            when {
                keep >= end - start -> null
                keep <= 0 -> { callback?.onLengthOverrun(max); "" }
                else -> {
                    callback?.onLengthOverrun(max)
                    keep += start
                    // Never cuts between a surrogate pair: if the last kept char is a high
                    // surrogate it is dropped too, and when that leaves nothing, nothing is
                    // inserted.
                    if (Character.isHighSurrogate(source[keep - 1])) keep--
                    if (keep == start) "" else source.subSequence(start, keep)
                }
            }
        }

    /** Drops emoji and other pictographs (surrogate pairs and symbol characters). */
    fun getEmojiFilter(): InputFilter = keepOnly { c ->
        !Character.isSurrogate(c) && Character.getType(c) != Character.OTHER_SYMBOL.toInt() && c !in '\uFE00'..'\uFE0F' && c != '\u200D'
    }

    /** Chinese characters, letters and the middle dot of transcribed names. */
    fun getRealNameFilter(): InputFilter = keepOnly { c -> isChinese(c) || c.isAsciiLetter() || c == '·' }

    /** Digits and the check letter X. */
    fun getIDCardNumberFilter(): InputFilter = keepOnly { c -> c in '0'..'9' || c == 'X' || c == 'x' }

    fun getPhoneNumberFilter(): InputFilter = keepOnly { c -> c in '0'..'9' }

    /** A registered name: Chinese characters, letters, digits and brackets. */
    fun getRegistrationNameFilter(): InputFilter =
        keepOnly { c -> isChinese(c) || c.isAsciiLetter() || c in '0'..'9' || c in "()（）·" }

    /** The unified social credit code: digits and letters. */
    fun getRegistrationCodeFilter(): InputFilter = keepOnly { c -> c.isAsciiLetter() || c in '0'..'9' }

    /**
     * The basic CJK unified ideographs range; characters outside it, such as those in extension
     * blocks, are rejected.
     */
    private fun isChinese(c: Char) = c in '\u4E00'..'\u9FA5'

    private fun Char.isAsciiLetter() = this in 'a'..'z' || this in 'A'..'Z'

    /** Passes the input unchanged when every character is allowed, else only the allowed ones. */
    private fun keepOnly(allowed: (Char) -> Boolean) = InputFilter { source, start, end, _: Spanned, _, _ ->
        val text = source.subSequence(start, end)
        // Example: pasting "138-0000" into the phone filter gives "1380000", while typing a single
        // digit returns null and keeps it as typed.
        if (text.all(allowed)) null else text.filter(allowed)
    }
}
