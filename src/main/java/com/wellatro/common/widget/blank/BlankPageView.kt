package com.wellatro.common.widget.blank

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.wellatro.common.databinding.BlankPageViewBinding

/**
 * The blank page of a list or web page (blank_page_view: the blank and the error layout with
 * its reload text).
 */
class BlankPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val viewBinding = BlankPageViewBinding.inflate(LayoutInflater.from(context), this, true)
}
