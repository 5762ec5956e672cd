/*
 * Fills a card with the texts for one auth option and toggles the already-authenticated mark.
 * View.inflate with this as root adds the layout's views to the card, and bind then finds them.
 */
package com.wellatro.evvaza.newscontent.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import com.wellatro.evvaza.newscontent.R
import com.wellatro.evvaza.newscontent.databinding.ViewLifeAccountAuthCardBinding

/**
 * One way to authenticate a life account on the choose-auth page: its name, what it needs, whom
 * it suits, and a mark when the merchant has it already. A selected card is outlined.
 */
class LifeAccountAuthCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : CardView(context, attrs, defStyle) {

    private val viewBinding =
        ViewLifeAccountAuthCardBinding.bind(View.inflate(context, R.layout.view_life_account_auth_card, this))

    fun setContent(title: String, condition: String, description: String, merchantChecked: Boolean) {
        viewBinding.tvName.text = title
        viewBinding.tvCondition.text = condition
        viewBinding.tvDescription.text = description
        // GONE also removes the mark's space when the merchant doesn't have this auth.
        viewBinding.ivAuthenticated.visibility = if (merchantChecked) View.VISIBLE else View.GONE
    }
}
