/*
 * Shows one transaction from a serializable map passed as the "ParamsMap" intent extra. Each field
 * is looked up by its key and shown with toString. A missing map or key leaves that TextView
 * empty.
 */
package com.wellatro.evvaza.newscontent.wallet.ui

import android.os.Bundle
import app.ui.extensions.initTitleBar
import com.wellatro.common.base.BaseActivity
import com.wellatro.evvaza.newscontent.R
import com.wellatro.evvaza.newscontent.databinding.ActivityTransactionDetailsBinding

/** 交易详情: one transaction, as the opener's "ParamsMap" gives it. */
class TransactionDetailsActivity : BaseActivity<ActivityTransactionDetailsBinding>() {

    /**
     * Read lazily on first use in init, after the intent is set. The cast accepts any HashMap, so
     * the values may be of any type.
     */
    private val params by lazy { intent.getSerializableExtra("ParamsMap") as HashMap<*, *>? }

    override fun getXPageName(): String = "/wallet/TransactionDetailsActivity"

    override fun createViewBinding() = ActivityTransactionDetailsBinding.inflate(layoutInflater)

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        initTitleBar(viewBind.include.toolbar, viewBind.include.title, getString(R.string.wallet_transaction_info))
        viewBind.tvTransactionType.text = params?.get("transactionType")?.toString()
        viewBind.tvChangeAccount.text = params?.get("changeAccount")?.toString()
        viewBind.tvTransactionDate.text = params?.get("transactionDate")?.toString()
        viewBind.tvTransactionNumber.text = params?.get("transactionNumber")?.toString()
        viewBind.tvTransactionRemarks.text = params?.get("transactionRemarks")?.toString()
    }
}
