package com.wellatro.evvaza.newscontent.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * Input filters of the authentication and life-account forms: each drops the characters a field
 * does not take (a name: Chinese, letters and the middle dot; an ID number: digits and X; ...).
 */
object InputFilterUtil {

    interface OnLengthFilterCallback {
        fun onLengthOverrun(maxLength: Int)
    }

    private fun isChinese(c: Char) = Character.UnicodeScript.of(c.code) == Character.UnicodeScript.HAN
    private fun isLatin(c: Char) = c in 'a'..'z' || c in 'A'..'Z'

    /** Keeps only the characters [keep] accepts; null (the input as it is) when all are kept. */
    private fun charFilter(keep: (Char) -> Boolean) = InputFilter { source, start, end, _, _, _ ->
        val kept = StringBuilder()
        for (i in start until end) {
            if (keep(source[i])) kept.append(source[i])
        }
        if (kept.length == end - start) null else kept
    }

    fun getRealNameFilter(): InputFilter = charFilter { isChinese(it) || isLatin(it) || it == '·' || it == '•' }

    fun getIDCardNumberFilter(): InputFilter = charFilter { it in '0'..'9' || it == 'X' || it == 'x' }

    fun getPhoneNumberFilter(): InputFilter = charFilter { it in '0'..'9' }

    fun getRegistrationNameFilter(): InputFilter =
        charFilter { isChinese(it) || isLatin(it) || it in '0'..'9' || it in "()（）·-&" }

    fun getRegistrationCodeFilter(): InputFilter = charFilter { isLatin(it) || it in '0'..'9' }

    /** Drops emoji and other symbols outside the basic plane (surrogate pairs, pictographs). */
    fun getEmojiFilter(): InputFilter = charFilter {
        !Character.isSurrogate(it) && Character.getType(it) != Character.OTHER_SYMBOL.toInt()
    }

    /** Caps the text at [maxLength] characters and tells [callback] when input is cut. */
    fun getLengthFilter(maxLength: Int, callback: OnLengthFilterCallback?): InputFilter =
        object : InputFilter.LengthFilter(maxLength) {
            override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
                val result = super.filter(source, start, end, dest, dstart, dend)
                if (result != null) callback?.onLengthOverrun(maxLength)
                return result
            }
        }
}
