/*
 * One shared, lazily created listener opens the coupon publish web page and passes the
 * lifeAccountId stored in Hawk as a query parameter, or an empty value when none is stored.
 */
package com.wellatro.evvaza.commodity.ui.coupon

import android.view.View
import com.orhanobut.hawk.Hawk
import app.xpage.XPageHolder

class PublishClickListener : View.OnClickListener {

    companion object {
        val instance by lazy {
            PublishClickListener()
        }
    }

    override fun onClick(v: View?) {
        val targetUrl = "xbrid_coupon_publish?life_account_id=" + Hawk.get<String>("lifeAccountId", "")

        XPageHolder.getXPage()
            .navigate("/fenralin/CommonWebViewActivity", mapOf(Pair("page_url", targetUrl)))
    }

}
