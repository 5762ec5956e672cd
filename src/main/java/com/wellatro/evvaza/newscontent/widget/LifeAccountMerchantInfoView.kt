/*
 * Fills the created-account card: the account name, the manager's nickname as given, and the
 * mobile number passed through SensitiveInfoUtil.mobileEncrypt before it is shown.
 */
package com.wellatro.evvaza.newscontent.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.wellatro.evvaza.newscontent.R
import com.wellatro.evvaza.newscontent.databinding.ViewLifeAccountMerchantInfoBinding
import com.wellatro.evvaza.newscontent.utils.SensitiveInfoUtil

/**
 * A created life account: its name, the manager's nickname and the masked mobile number.
 */
class LifeAccountMerchantInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val viewBinding =
        ViewLifeAccountMerchantInfoBinding.bind(View.inflate(context, R.layout.view_life_account_merchant_info, this))

    /**
     * Nickname and mobile must be non-null, while a null name leaves the name field empty; the
     * view gets only the masked mobile text, never the raw number.
     */
    fun setAccountInfo(lifeAccountName: String?, nickName: String, mobile: String) {
        viewBinding.accountName.text = lifeAccountName
        viewBinding.contentManager.text = nickName
        viewBinding.contentPhoneNumber.text = SensitiveInfoUtil.mobileEncrypt(mobile)
    }
}
