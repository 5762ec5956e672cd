package com.wellatro.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.wellatro.common.R
import com.wellatro.nightmode.widget.YdRecyclerView

/**
 * A themed RecyclerView that grows with its items up to app:maxHeight and scrolls beyond it
 * (no limit when maxHeight is not set).
 */
class YdMaxRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : YdRecyclerView(context, attrs, defStyle) {

    private val maxHeight: Int

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.YdMaxRecyclerView)
        maxHeight = ta.getDimensionPixelSize(R.styleable.YdMaxRecyclerView_maxHeight, 0)
        ta.recycle()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val limited = maxHeight > 0 && (View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.UNSPECIFIED ||
                View.MeasureSpec.getSize(heightSpec) > maxHeight)
        val spec = if (limited) View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST) else heightSpec
        super.onMeasure(widthSpec, spec)
    }
}
