/*
 * Opens the withdrawal form only when WeChat is installed. The button checks for the WeChat
 * package. If it is found, the button opens the withdraw route and finishes this page; otherwise
 * the page stays and shows a toast.
 */
package com.wellatro.evvaza.newscontent.wallet.ui

import android.os.Bundle
import app.ui.extensions.initTitleBar
import app.ui.extensions.setThrottleClickListener
import app.xpage.XPageHolder
import com.wellatro.common.base.BaseActivity
import com.wellatro.common.utils.CheckApkExistUtil
import com.wellatro.evvaza.newscontent.R
import com.wellatro.evvaza.newscontent.databinding.ActivityWechatAuthBinding
import com.wellatro.utils.ToastUtil

/**
 * 微信授权: withdrawal goes to WeChat, so WeChat must be on the phone. No WeChat SDK or wallet API
 * is in the app: with WeChat present the page leads straight on to the withdrawal form.
 */
class WeChatAuthActivity : BaseActivity<ActivityWechatAuthBinding>() {

    override fun getXPageName(): String = "/wallet/WeChatAuthActivity"

    override fun createViewBinding() = ActivityWechatAuthBinding.inflate(layoutInflater)

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        initTitleBar(viewBind.include.toolbar, viewBind.include.title, getString(R.string.wallet_wechat_auth))
        viewBind.tvToAuth.setThrottleClickListener {
            if (CheckApkExistUtil.checkApkExist(this, CheckApkExistUtil.weChatPkgName)) {
                XPageHolder.xPage.open("/wallet/WithdrawActivity", null)
                // Finishing drops this page from the back stack, so back from the withdrawal form
                // skips it.
                finish()
            } else {
                ToastUtil.showToast(this, getString(R.string.wallet_wechat_missing))
            }
        }
    }
}
