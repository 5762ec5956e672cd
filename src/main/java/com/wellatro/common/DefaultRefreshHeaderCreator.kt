/*
 * Supplies the default pull-down header for SmartRefreshLayout: a classic header, after the
 * layout's primary colour is set to transparent.
 */
package com.wellatro.common

import android.content.Context
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout

object DefaultRefreshHeaderCreator : com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator {
    override fun createRefreshHeader(context: Context, layout: RefreshLayout): RefreshHeader {
        // This sets the colour on the whole layout, not only on the header.
        layout.setPrimaryColorsId(android.R.color.transparent)
        return ClassicsHeader(context)
    }
}
