/*
 * Supplies the default load-more footer for SmartRefreshLayout: a classic footer with a
 * transparent background, drawable size 20 and the MatchLayout spinner style.
 */
package com.wellatro.common

import android.content.Context
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

object DefaultRefreshFooterCreator : com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator {
    override fun createRefreshFooter(context: Context, layout: RefreshLayout): RefreshFooter {
        // This changes the layout itself, so load-more is allowed even when the content does not
        // fill the layout.
        layout.setEnableLoadMoreWhenContentNotFull(true)
        val footer = ClassicsFooter(context)
        footer.setBackgroundResource(android.R.color.transparent)
        footer.setDrawableSize(20f)
        footer.setSpinnerStyle(SpinnerStyle.MatchLayout)
        return footer
    }
}
