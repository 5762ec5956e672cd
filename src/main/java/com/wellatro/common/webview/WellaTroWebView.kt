package com.wellatro.common.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The app's web view for its own H5 pages (protocol page, web fragment): scripts and DOM storage
 * on.
 */
class WellaTroWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
    }
}
