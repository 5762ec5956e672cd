/*
 * Splits a phone number into a head and a tail around a blank the user types into, and keeps the
 * hidden middle to check the typed text against. isNumberMatched stays false until setNumber gives
 * it a middle.
 */
package com.wellatro.evvaza.newscontent.widget

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.wellatro.evvaza.newscontent.databinding.LayoutNumberCheckBinding

/**
 * Shows a phone number with its middle digits left blank ("138 [    ] 5678"): the user proves
 * they know the number by filling them in.
 */
class NumberCheckView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val viewBinding: LayoutNumberCheckBinding

    private var middle = ""

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        viewBinding = LayoutNumberCheckBinding.inflate(LayoutInflater.from(context), this)
    }

    /** Shows the first 3 and last 4 digits of [number]; the digits between are to be typed. */
    fun setNumber(number: String) {
        viewBinding.tvStart.text = number.take(3)
        viewBinding.tvEnd.text = number.takeLast(4)
        // For example, "13812345678" shows 138 and 5678 and keeps 1234; a number of seven digits
        // or fewer leaves the middle empty, so nothing can match.
        middle = number.drop(3).dropLast(4)
        // The input takes no more characters than the middle has, and clearing it drops any digits
        // typed for an earlier number.
        viewBinding.etCheck.filters = arrayOf(InputFilter.LengthFilter(middle.length))
        viewBinding.etCheck.text = null
    }

    /** True when the typed digits are the number's middle digits. */
    fun isNumberMatched(): Boolean = middle.isNotEmpty() && viewBinding.etCheck.text.toString() == middle
}
