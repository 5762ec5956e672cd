/*
 * Inflates the asset card layout and lets the host attach one wallet listener; this class only
 * wires the wallet taps.
 */
package com.wellatro.evvaza.newscontent.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.wellatro.evvaza.newscontent.databinding.ViewMerchantAssetBinding

/**
 * 商家中心的资产卡片: this month's income and the wallet balance, with an entry to the wallet.
 */
class MerchantAssetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val viewBinding = ViewMerchantAssetBinding.inflate(LayoutInflater.from(context), this, true)

    /** The wallet entry and the balance both open the wallet through this listener. */
    fun setOnWalletClickListener(listener: OnClickListener?) {
        // Calling this again replaces the listener on both views, and passing null removes it from
        // both.
        viewBinding.toWalletBalance.setOnClickListener(listener)
        viewBinding.walletBalance.setOnClickListener(listener)
    }
}
