/*
 * Fills the withdrawal form from stored profile values and a fixed balance, then checks it again
 * on every amount change. onAmountChanged drives four things from the text: the clear icon, the
 * over-limit error shown in place of balance and fee, and the withdraw button's enabled state and
 * alpha. Clear and withdraw-all only set the text, so both pass through the same watcher.
 */
package com.wellatro.evvaza.newscontent.wallet.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.ui.extensions.initTitleBar
import com.bumptech.glide.Glide
import com.orhanobut.hawk.Hawk
import com.wellatro.common.base.BaseActivity
import com.wellatro.evvaza.newscontent.R
import com.wellatro.evvaza.newscontent.databinding.ActivityWithdrawBinding
import com.wellatro.evvaza.newscontent.utils.SensitiveInfoUtil
import java.math.BigDecimal

/**
 * 提现: who withdraws, the amount (checked against what may be withdrawn) and the fee. No wallet
 * API exists, so the balance is 0.00 and the withdraw button never enables.
 */
class WithdrawActivity : BaseActivity<ActivityWithdrawBinding>() {

    /**
     * Scale 2 makes toPlainString give "0.00", for both the label and the withdraw-all text.
     */
    private val availableBalance = BigDecimal.ZERO.setScale(2)

    override fun getXPageName(): String = "/wallet/WithdrawActivity"

    override fun createViewBinding() = ActivityWithdrawBinding.inflate(layoutInflater)

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        initTitleBar(viewBind.include.toolbar, viewBind.include.title, getString(R.string.wallet_withdraw))
        // The avatar URL, nickname and mobile come from Hawk, empty when absent; the placeholder
        // shows while the avatar loads.
        Glide.with(this).load(Hawk.get("avatar", "")).placeholder(R.drawable.wallet_avatar).into(viewBind.ivHeader)
        viewBind.tvName.text = Hawk.get("nickname", "")
        viewBind.tvMobile.text = SensitiveInfoUtil.mobileEncrypt(Hawk.get("mobile", ""))
        viewBind.tvAvailableBalance.text = getString(R.string.wallet_available_balance, availableBalance.toPlainString())
        viewBind.tvHandlingFee.text = getString(R.string.wallet_handling_fee, BigDecimal.ZERO.setScale(2).toPlainString())
        viewBind.ivClearAmount.setOnClickListener { viewBind.etAmount.text = null }
        // With a 0.00 balance this fills in "0.00", which onAmountChanged rejects because the
        // amount isn't above zero.
        viewBind.tvWithdrawAll.setOnClickListener { viewBind.etAmount.setText(availableBalance.toPlainString()) }
        viewBind.etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                onAmountChanged(s.toString())
            }
        })
    }

    /** Too much shows the error in place of balance and fee; only 0 < amount <= balance may go. */
    private fun onAmountChanged(text: String) {
        // Null for text that isn't a number, such as "" or "."; that hides the error and disables
        // the button.
        val amount = text.toBigDecimalOrNull()
        // BigDecimal compares by value here, so "0.0" and "0.00" are equal. Example: "12.5"
        // against 0.00 is over, so the error shows and balance and fee hide. "-1" is not over but
        // fails the sign check below.
        val over = amount != null && amount > availableBalance
        viewBind.ivClearAmount.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
        viewBind.tvEnterError.visibility = if (over) View.VISIBLE else View.GONE
        viewBind.llBalanceAndFee.visibility = if (over) View.GONE else View.VISIBLE
        val valid = amount != null && amount.signum() > 0 && !over
        viewBind.tvToWithdraw.isEnabled = valid
        viewBind.tvToWithdraw.alpha = if (valid) 1f else 0.32f
    }
}
