/*
 * Reads the account once from the page params and fills three rows from it. Each row opens another
 * page with the account id captured at init. The displayed name is kept in lifeAccountName, so the
 * rename page always opens with the latest name. The page listens on EventHub for the rename
 * result, registering in init and unregistering in onDestroy.
 */
package com.wellatro.evvaza.newscontent.ui.center

import android.os.Bundle
import android.view.View
import app.cache.BaseEvent
import app.cache.EventHub
import app.xpage.XPageHolder
import com.wellatro.common.base.BaseActivity
import com.wellatro.evvaza.newscontent.R
import com.wellatro.evvaza.newscontent.databinding.ActivityMerchantInfoBinding
import com.wellatro.evvaza.newscontent.http.httpbean.LifeAccountItemBean
import com.wellatro.evvaza.newscontent.utils.LifeAccountStatus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 商户信息 ("/merchantInfo", key lifeAccountInfo): the account's authentication (opens the
 * qualification), the upgrade to enterprise auth (personal accounts only) and its name (opens the
 * rename page; the new name comes back as the "lifeAccountNameModify" event).
 */
class MerchantInfoActivity : BaseActivity<ActivityMerchantInfoBinding>() {

    private var lifeAccountInfo: LifeAccountItemBean.Response? = null
    /**
     * The name passed to the rename page; it is updated by the rename event, not only at init.
     */
    private var lifeAccountName = ""

    override fun createViewBinding(): ActivityMerchantInfoBinding {
        return ActivityMerchantInfoBinding.inflate(layoutInflater)
    }

    override fun getXPageName(): String = "/merchantInfo"

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        val params = intent.getSerializableExtra("ParamsMap") as HashMap<*, *>?
        lifeAccountInfo = params?.get(MerchantCenterActivity.LIFE_ACCOUNT_INFO_KEY) as LifeAccountItemBean.Response?
        val lifeAccountId = lifeAccountInfo?.life_account_id

        viewBind.topBarView.setPageTitle(getString(R.string.merchant_info_title))
        viewBind.authView.setInfo(
            getString(R.string.merchant_info_auth),
            LifeAccountStatus.typeText(this, lifeAccountInfo),
            LifeAccountStatus.auditText(this, lifeAccountInfo)
        )
        viewBind.authView.setOnClickListener {
            XPageHolder.xPage.openPage("/merchantAuthManagement", mapOf<String, Any?>(
                "life_account_id" to lifeAccountId,
                "life_account_tag_key" to LifeAccountStatus.tag(lifeAccountInfo)
            ))
        }

        // Shown only when id_type is 0; a null account or any other id_type hides it.
        viewBind.authUpgradeView.visibility = if (lifeAccountInfo?.id_type == 0) View.VISIBLE else View.GONE
        viewBind.authUpgradeView.setInfo(getString(R.string.upgrade_auth), getString(R.string.auth_merchant_description))
        viewBind.authUpgradeView.setOnClickListener {
            // Only life_account_id is passed, so the enterprise auth page gets no authData and
            // starts with empty data.
            XPageHolder.xPage.openPage("/lifeAccountEnterpriseAuth", mapOf<String, Any?>("life_account_id" to lifeAccountId))
        }

        // A missing name shows and passes an empty string.
        lifeAccountName = lifeAccountInfo?.life_account_name ?: ""
        viewBind.accountNameView.setInfo(getString(R.string.merchant_info_name), lifeAccountName)
        viewBind.accountNameView.setOnClickListener {
            XPageHolder.xPage.openPage("/lifeAccountModifyName", mapOf<String, Any?>(
                "life_account_id" to lifeAccountId,
                "life_account_name" to lifeAccountName
            ))
        }
        EventHub.eventManager.register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BaseEvent?) {
        if (event?.name == "lifeAccountNameModify") {
            // Updating the field, not just the row, makes the next rename start from the new name.
            lifeAccountName = event.body as String
            viewBind.accountNameView.setContent(lifeAccountName)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters so the bus no longer delivers events to a destroyed page.
        EventHub.eventManager.unRegister(this)
    }
}
