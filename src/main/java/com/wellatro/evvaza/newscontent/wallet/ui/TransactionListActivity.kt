/*
 * Shows the transaction list screen with its title bar and a refresh layout. Load-more is off, and
 * a pull to refresh finishes at once without loading anything, so the indicator doesn't stay
 * spinning.
 */
package com.wellatro.evvaza.newscontent.wallet.ui

import android.os.Bundle
import app.ui.extensions.initTitleBar
import com.wellatro.common.base.BaseActivity
import com.wellatro.evvaza.newscontent.R
import com.wellatro.evvaza.newscontent.databinding.ActivityTransactionListBinding

/** 交易明细: a pull-to-refresh list; no wallet API exists, so it has no rows to show. */
class TransactionListActivity : BaseActivity<ActivityTransactionListBinding>() {

    override fun getXPageName(): String = "/wallet/TransactionListActivity"

    override fun createViewBinding() = ActivityTransactionListBinding.inflate(layoutInflater)

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        initTitleBar(viewBind.include.toolbar, viewBind.include.title, getString(R.string.wallet_transaction_details))
        viewBind.smartRefreshLayout.setEnableLoadMore(false)
        viewBind.smartRefreshLayout.setOnRefreshListener { it.finishRefresh() }
    }
}
