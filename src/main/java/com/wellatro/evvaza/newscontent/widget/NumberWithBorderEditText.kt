package com.wellatro.evvaza.newscontent.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * A digits-only input drawn inside a thin border.
 */
class NumberWithBorderEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = context.resources.displayMetrics.density
        color = Color.parseColor("#DDDDDD")
    }

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inset = borderPaint.strokeWidth / 2
        canvas.drawRect(scrollX + inset, scrollY + inset, scrollX + width - inset, scrollY + height - inset, borderPaint)
    }
}
