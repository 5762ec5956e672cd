/*
 * Draws an arc outline whose sweep follows angle; each assignment to angle invalidates the view so
 * it redraws.
 */
package com.wellatro.news.ui.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A ring drawn clockwise from the top through angle degrees (0 to 360); CircleAngleAnimation sweeps
 * it.
 */
class YdCircleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3 * context.resources.displayMetrics.density
        color = Color.WHITE
    }
    private val oval = RectF()

    var angle: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inset = paint.strokeWidth / 2
        // The oval fills the view less half the stroke on every side, so a non-square view draws
        // an ellipse.
        oval.set(inset, inset, width - inset, height - inset)
        // -90 starts at twelve o'clock and a positive sweep runs clockwise: angle 90 draws the
        // quarter from twelve to three, 180 the right half.
        canvas.drawArc(oval, -90f, angle, false, paint)
    }
}
