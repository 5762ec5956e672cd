/*
 * Binds one info row's title, content and optional state label; setContent later changes only the
 * content, leaving the title and label as setInfo left them.
 */
package com.wellatro.evvaza.newscontent.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.wellatro.evvaza.newscontent.databinding.ViewMerchantInfoBinding

/**
 * One row of the merchant info page: a title, its content, an optional state label and an arrow
 * telling that the row opens a page.
 */
class MerchantInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val viewBinding = ViewMerchantInfoBinding.inflate(LayoutInflater.from(context), this, true)

    /** A null auth hides the state label. */
    fun setInfo(title: String?, content: String?, auth: String? = null) {
        viewBinding.title.text = title
        viewBinding.content.text = content
        viewBinding.auth.text = auth
        // Only null hides the label: an empty string keeps it visible with no text.
        viewBinding.auth.visibility = if (auth == null) View.GONE else View.VISIBLE
    }

    /**
     * The title and label keep their last values, so setInfo must run first to set them.
     */
    fun setContent(content: String?) {
        viewBinding.content.text = content
    }
}
