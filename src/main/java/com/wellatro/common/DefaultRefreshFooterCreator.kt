package com.wellatro.common

import android.content.Context
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import h.k.a.b.d.b.b

/**
 * One shared instance; each call builds a new ClassicsFooter with a transparent background.
 */
object DefaultRefreshFooterCreator : com.wellatro.common.DefaultRefreshFooterCreator {
    override fun createRefreshFooter(context: Context, layout: RefreshLayout): RefreshFooter {
        layout.c(true)
        val footer = ClassicsFooter(context)
        footer.setBackgroundResource(android.R.color.transparent)
        footer.y(20f)
        footer.K(b.f)
        return footer
    }
}
