package com.wellatro.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.wellatro.common.databinding.EmptyViewBinding

/**
 * The page shown in place of an empty list (empty_view); callers show and hide it.
 */
class CommonEmptyPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val viewBinding = EmptyViewBinding.inflate(LayoutInflater.from(context), this, true)
}
