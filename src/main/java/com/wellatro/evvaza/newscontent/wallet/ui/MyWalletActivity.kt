/*
 * Sets up the wallet screen's toolbar and two entries. Back simply finishes. Transaction details
 * opens the list route and withdraw opens the identity check, each by the path string that the
 * target returns from getXPageName.
 */
package com.wellatro.evvaza.newscontent.wallet.ui

import android.os.Bundle
import android.view.View
import app.ui.extensions.setThrottleClickListener
import app.xpage.XPageHolder
import com.wellatro.common.base.BaseActivity
import com.wellatro.evvaza.newscontent.R
import com.wellatro.evvaza.newscontent.databinding.ActivityMyWalletBinding

/**
 * 我的钱包: the balance (no wallet API exists, so it stays at its layout's 0.00), the way to the
 * transaction list and to withdrawal, which starts with an identity check.
 */
class MyWalletActivity : BaseActivity<ActivityMyWalletBinding>() {

    /**
     * The route path of this screen, in the same form as the paths opened below.
     */
    override fun getXPageName(): String = "/wallet/MyWalletActivity"

    override fun createViewBinding() = ActivityMyWalletBinding.inflate(layoutInflater)

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        viewBind.toolbarBinding.tvTitle.text = getString(R.string.wallet_my_wallet)
        viewBind.toolbarBinding.tvMenu.visibility = View.GONE
        viewBind.toolbarBinding.ivBack.setOnClickListener { finish() }
        viewBind.transactionDetailsText.setThrottleClickListener {
            XPageHolder.xPage.open("/wallet/TransactionListActivity", null)
        }
        viewBind.withdrawText.setThrottleClickListener {
            XPageHolder.xPage.open("/wallet/VerifyIdentityActivity", null)
        }
    }
}
