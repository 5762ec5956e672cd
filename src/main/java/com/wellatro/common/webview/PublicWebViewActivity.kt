package com.wellatro.common.webview

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelLazy
import app.ui.extensions.initTitleBar
import com.wellatro.common.R
import com.wellatro.common.databinding.ActivityPublicWebViewBinding
import com.wellatro.common.mvvm.BaseMvvmActivity

/**
 * Shows the web page named by the "url" extra (the privacy dialog's links), its own title in the
 * toolbar; links stay inside this page.
 */
class PublicWebViewActivity : BaseMvvmActivity<ActivityPublicWebViewBinding, PublicWebViewModel>() {

    override val layoutId: Int = R.layout.activity_public_web_view

    override val vm: PublicWebViewModel by ViewModelLazy(
        PublicWebViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory }
    )

    override fun initView() {
        initTitleBar(binding.toolbar, binding.tvTitle, "")
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = WebViewClient()
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                vm.title.value = title
            }
        }
        vm.title.observe(this) { binding.tvTitle.text = it }
        vm.url.observe(this) { binding.webView.loadUrl(it) }
        intent.getStringExtra("url")?.let { vm.url.value = it }
    }
}
