/*
 * Replaces the edit text's background with a rounded outline one dp wide, drawn in onDraw before
 * the text so the text sits on top.
 */
package com.wellatro.evvaza.newscontent.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * A number input drawn inside a thin rounded border (NumberCheckView's blank between the shown
 * digits).
 */
class NumberWithBorderEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyle) {

    private val density = resources.displayMetrics.density
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = density
        color = Color.parseColor("#FFCCCCCC")
    }
    private val border = RectF()

    init {
        // With the default background gone, only the drawn outline frames the field.
        background = null
    }

    override fun onDraw(canvas: Canvas) {
        // Insetting by half the stroke keeps the line inside the view: a 3px stroke on a 3x screen
        // starts the rect 1.5px in, so the edge does not clip half the line.
        val half = borderPaint.strokeWidth / 2
        // The border stays put while the text scrolls.
        border.set(scrollX + half, scrollY + half, scrollX + width - half, scrollY + height - half)
        canvas.drawRoundRect(border, 4 * density, 4 * density, borderPaint)
        super.onDraw(canvas)
    }
}
