/*
 * Reads the title and address from the navigation map in init, titles the bar, and loads the
 * address into the layout's WebView.
 */
package com.wellatro.evvaza.newscontent.ui

import android.os.Bundle
import android.webkit.WebViewClient
import app.ui.extensions.initTitleBar
import com.wellatro.common.base.BaseActivity
import com.wellatro.evvaza.newscontent.databinding.ActivityProtocolBinding

/**
 * "/protocol": the user protocol or privacy policy page. Its "ParamsMap" gives the title
 * (protocol_title) and the page address (protocol_url).
 */
class ProtocolActivity : BaseActivity<ActivityProtocolBinding>() {

    override fun createViewBinding(): ActivityProtocolBinding = ActivityProtocolBinding.inflate(layoutInflater)

    override fun getXPageName(): String = "/protocol"

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // The as? cast turns a missing or non-map extra into null, so both lookups below fall back
        // instead of throwing.
        val params = intent.getSerializableExtra("ParamsMap") as? HashMap<*, *>
        // A missing or non-string title becomes an empty title.
        initTitleBar(viewBind.toolbarBinding.toolbar, viewBind.toolbarBinding.title, params?.get("protocol_title") as? String ?: "")
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to an external browser.
        viewBind.webView.webViewClient = WebViewClient()
        (params?.get("protocol_url") as? String)?.let { viewBind.webView.loadUrl(it) }
    }
}
