/*
 * Fills the personal authentication card from five nullable values; the ID-card and mobile numbers
 * go through SensitiveInfoUtil before they are shown, and the rest are shown as given.
 */
package com.wellatro.evvaza.newscontent.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.wellatro.evvaza.newscontent.R
import com.wellatro.evvaza.newscontent.databinding.ViewLifeAccountPersonalAuthInfoBinding
import com.wellatro.evvaza.newscontent.utils.SensitiveInfoUtil

/**
 * A personally authenticated life account: its name, the occupation, the real name and the
 * masked ID-card and mobile numbers.
 */
class LifeAccountPersonalAuthInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val viewBinding =
        ViewLifeAccountPersonalAuthInfoBinding.bind(View.inflate(context, R.layout.view_life_account_personal_auth_info, this))

    fun setAuthInfo(lifeAccountName: String?, occupation: String?, realName: String?, idCardNum: String?, phoneNum: String?) {
        viewBinding.accountName.text = lifeAccountName
        viewBinding.contentOccupationLabel.text = occupation
        viewBinding.contentRealName.text = realName
        // For a null number, let returns null, so masking is skipped and setting null text leaves
        // the field empty; only numbers that are present reach the masking calls.
        viewBinding.contentIdCardNo.text = idCardNum?.let { SensitiveInfoUtil.idCardNumEncrypt(it) }
        viewBinding.contentPhoneNo.text = phoneNum?.let { SensitiveInfoUtil.mobileEncrypt(it) }
    }
}
