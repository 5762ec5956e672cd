/*
 * Hosts a web page whose address comes from the "ParamsMap" intent extra and builds a web view
 * only when the XBrid page name is "xbrid_coupon_publish". initView reads the address and, on
 * success, stores it in url. The publish branch then obtains webView and loads the page.
 * onBackPressed and onDestroy check whether those two lateinit fields were set before using them,
 * because invalid input leaves them unset.
 */
package com.wellatro.evvaza.fenralin.ui

import android.content.pm.ApplicationInfo
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.lifecycle.ViewModelLazy
import app.dialog.ConfirmDialog
import app.ui.extensions.initTitleBar
import app.webbridge.XBridHolder
import app.xpage.Keyed
import app.xpage.XPageHolder
import com.wellatro.common.mvvm.BaseMvvmActivity
import com.wellatro.common.utils.ToastUtils
import com.wellatro.evvaza.fenralin.R
import com.wellatro.evvaza.fenralin.databinding.XbridActivityCommonWebViewBinding
import com.wellatro.xarc.xbrid.XWebView
import java.util.HashMap
import timber.log.Timber

class CommonWebViewActivity : BaseMvvmActivity<XbridActivityCommonWebViewBinding, CommonWebViewModel>(), Keyed {

    // 需要加载的链接
    private lateinit var url: String

    // 容器，执行初始化后会赋值
    private lateinit var webView: XWebView

    override val layoutId: Int =
        R.layout.xbrid_activity_common_web_view

    /**
     * The view model is created lazily and scoped to this activity's own viewModelStore.
     */
    override val vm: CommonWebViewModel by ViewModelLazy(
        CommonWebViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory }
    )

    override fun initView() {
        //  初始化页面
        val params = intent.getSerializableExtra("ParamsMap")

        // With no extra, only a toast is shown and url stays uninitialized.
        if (params == null) {
            ToastUtils.showShortSafe("需要传递pageUrl")
        } else {
            // The extra must be a HashMap, and a non-String "page_url" value would throw
            // ClassCastException here.
            val pageUrl = (params as HashMap<*, *>)["page_url"] as String?
            if (pageUrl.isNullOrBlank()) {
                ToastUtils.showShortSafe("pageUrl不能为空")
            } else {
                url = pageUrl
                Timber.e("页面的URL ： $pageUrl")
                // Any other page name leaves webView uninitialized, so nothing is loaded.
                when (XBridHolder.getXBrid().getXBridPageName(pageUrl)) {

                    "xbrid_coupon_publish" -> {
                        initPublishCommodityWebView(pageUrl)
                    }
                    else -> {
                        ToastUtils.showShortSafe("请传递pageUrl")
                    }
                }
            }
        }
    }

    /**
     * 初始化加载发布商品的ｗｅｂｖｉｅｗ
     */
    private fun initPublishCommodityWebView(webViewUrl: String) {
        // The returned XWebView is bound to the binding.webView container from the layout.
        webView = XBridHolder.getXBrid().getWebView(this,
            "testidenfier",
            binding.webView)

        //发起初始化请求
        webView.loadUrl(webViewUrl)
        Timber.tag("CommonWebView").e(" 请求地址： $webViewUrl")

        // Reaching progress 100 only writes a log entry, while a received title drives the
        // toolbar.
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                if (newProgress == 100) {
                    Timber.tag("CommonWebView").e(" CommonWebView 页面加载完成")
                }
            }

            //设置title
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // Null or blank titles are skipped, so the toolbar keeps whatever it showed
                // before.
                if (!title.isNullOrBlank()) {
                    Timber.tag("CommonWebView").e(" 页面title： $title")
                    val toolbar = binding.include.toolbar
                    val textView = binding.include.title
                    this@CommonWebViewActivity.initTitleBar(toolbar, textView, title)
                }
            }
        }
        // Remote debugging of web contents is turned on only when the app is built debuggable.
        if ((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
    }

    override fun onBackPressed() {
        // 未拿到链接时直接返回
        if (!this::url.isInitialized) {
            super.onBackPressed()
            return
        }
        when (XBridHolder.getXBrid().getXBridPageName(url)) {

            "xbrid_coupon_publish" -> {
                // For the publish page, back shows a confirmation instead of closing, and leaving
                // happens only through the right button.
                ConfirmDialog(this, "返回后，商品信息不会保存", arrayListOf("取消", "返回"),
                    ReturnConfirmListener(),
                    R.color.color_8F000000,
                    R.color.color_FF3A3A).show()
                return
            }
            else -> {
                super.onBackPressed()
            }
        }
    }

    class ReturnConfirmListener : ConfirmDialog.Listener {
        /**
         * The left button adds no action of its own.
         */
        override fun onLeftClick() {
        }

        override fun onRightClick() {
            //返回
            XPageHolder.getXPage().back(null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // webView exists only if the publish branch ran, so it is handed back only in that case.
        if (this::webView.isInitialized) {
            XBridHolder.getXBrid().backWebView(webView)
        }
    }

    // 实现[Keyed]
    override fun getXPageName(): String = "/fenralin/CommonWebViewActivity"
}
