/*
 * Binds a life account's name and state text into the label layout and sends taps to one detail
 * listener the host sets.
 */
package com.wellatro.evvaza.newscontent.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.wellatro.evvaza.newscontent.databinding.ViewLifeAccountLabelBinding

/**
 * The life account the merchant centre shows: its name and authentication state, and an arrow to
 * its details.
 */
class LifeAccountLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val viewBinding = ViewLifeAccountLabelBinding.inflate(LayoutInflater.from(context), this, true)

    fun setAccount(name: String?, status: String?) {
        viewBinding.accountName.text = name
        viewBinding.accountStatus.text = status
    }

    /** A tap anywhere on the label, the arrow included, opens the details. */
    fun setOnDetailClickListener(listener: OnClickListener?) {
        // Both views get the same listener, so the host cannot tell an arrow tap from a tap
        // elsewhere; passing null removes it from both.
        setOnClickListener(listener)
        viewBinding.detailIcon.setOnClickListener(listener)
    }
}
