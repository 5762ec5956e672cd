/*
 * Declares only the binding and the route name. There is no init override, so the page sets up
 * nothing beyond what BaseActivity does with the inflated layout, and the ParamsMap values are
 * never read here.
 */
package com.wellatro.evvaza.newscontent.ui

import com.wellatro.common.base.BaseActivity
import com.wellatro.evvaza.newscontent.databinding.ActivityNewsContentBinding

/**
 * "/news": the news or video detail page that deep links open ("ParamsMap": content_type
 * text_detail|video_detail, doc_id). Its layout holds the container the detail's web page goes
 * into; the code names no address for that page, so the container stays empty.
 */
class NewsContentActivity : BaseActivity<ActivityNewsContentBinding>() {

    override fun createViewBinding(): ActivityNewsContentBinding = ActivityNewsContentBinding.inflate(layoutInflater)

    override fun getXPageName(): String = "/news"
}
