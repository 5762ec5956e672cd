/*
 * Fills a card with a life account's authentication details: registration name and code, a manager
 * line with the ID number passed through SensitiveInfoUtil, an authentication-type label and a
 * coloured audit-status badge. Everything goes through fillAuthInfo, which reads the lazily built
 * binding, so the layout is inflated into the card on its first call. Each later call sets the
 * same views again.
 */
package com.wellatro.evvaza.newscontent.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.wellatro.evvaza.newscontent.R
import com.wellatro.evvaza.newscontent.databinding.ViewLifeAccountEnterpriseAuthInfoBinding
import com.wellatro.evvaza.newscontent.utils.SensitiveInfoUtil

class LifeAccountEnterpriseAuthInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : CardView(context, attrs, defStyle) {

    /**
     * The first access inflates the layout with this card as its parent and binds to the result.
     * Until then the card has no content views.
     */
    private val viewBinding by lazy {
        ViewLifeAccountEnterpriseAuthInfoBinding.bind(View.inflate(context, R.layout.view_life_account_enterprise_auth_info, this))
    }

    fun fillAuthInfo(
        authType: Int?,
        auditStatus: Int?,
        registrationName: String?,
        registrationCode: String?,
        realName: String?,
        idCardNo: String?
    ) {
        viewBinding.contentRegistrationName.text = registrationName
        viewBinding.contentRegistrationCode.text = registrationCode
        // Nulls are not filtered here. A null realName prints as the text null, and a null
        // idCardNo reaches idCardNumEncrypt as the string "null".
        viewBinding.contentManagerInfo.text = "%s %s".format(realName, SensitiveInfoUtil.idCardNumEncrypt(idCardNo.toString()))

        // Only 1 gives the individual-business label. Null or any code other than 1 and 2 shows
        // the enterprise label with the operator title, while 2 switches the title to legal
        // person.
        when (authType) {
            1 -> {
                viewBinding.authType.text = resources.getText(R.string.individual_business)
                viewBinding.titleManagerInfo.text = resources.getText(R.string.operator_information)
            }
            2 -> {
                viewBinding.authType.text = resources.getText(R.string.enterprise_auth)
                viewBinding.titleManagerInfo.text = resources.getText(R.string.legal_person_info)
            }
            else -> {
                viewBinding.authType.text = resources.getText(R.string.enterprise_auth)
                viewBinding.titleManagerInfo.text = resources.getText(R.string.operator_information)
            }
        }

        // Codes 10, 20 and 30 map to under audit, passed and rejected. Null or any other code
        // shows pending, with the same orange background and text colour as 10.
        when (auditStatus) {
            10 -> {
                viewBinding.auditStatus.text = resources.getText(R.string.under_audit)
                viewBinding.auditStatus.setBackgroundResource(R.drawable.shape_life_account_status_audit)
                viewBinding.auditStatus.setTextColor(ContextCompat.getColor(context, R.color.color_FFF26E3D))
            }
            20 -> {
                viewBinding.auditStatus.text = resources.getText(R.string.audit_pass)
                viewBinding.auditStatus.setBackgroundResource(R.drawable.shape_life_account_status_open)
                viewBinding.auditStatus.setTextColor(ContextCompat.getColor(context, R.color.color_FF6BB81F))
            }
            30 -> {
                viewBinding.auditStatus.text = resources.getText(R.string.audit_reject)
                viewBinding.auditStatus.setBackgroundResource(R.drawable.shape_life_account_status_reject)
                viewBinding.auditStatus.setTextColor(ContextCompat.getColor(context, R.color.color_FFFF3A3A))
            }
            else -> {
                viewBinding.auditStatus.text = resources.getText(R.string.pending_audit)
                viewBinding.auditStatus.setBackgroundResource(R.drawable.shape_life_account_status_audit)
                viewBinding.auditStatus.setTextColor(ContextCompat.getColor(context, R.color.color_FFF26E3D))
            }
        }
    }

}
