/*
 * Shows the result screen after a personal life-account authentication, filling an info view from
 * the ParamsMap extra and offering two ways on. The merchant-center button hands this activity to
 * AccountApi as the list callback, and on success the account whose id matches the passed one is
 * opened in the merchant center before this page is finished. The other button moves to enterprise
 * authentication with the same id.
 */
package com.wellatro.evvaza.newscontent.ui.auth

import android.os.Bundle
import android.view.View
import app.auth.subscribers.AccountApi
import merchant.auth.callback.LifeAccountListCallback
import app.xpage.XPageHolder
import com.wellatro.common.base.BaseActivity
import com.wellatro.evvaza.newscontent.R
import com.wellatro.evvaza.newscontent.databinding.ActivityLifeAccountPersonalAuthCompleteBinding
import com.wellatro.evvaza.newscontent.http.httpbean.LifeAccountItemBean

class LifeAccountPersonalAuthCompleteActivity : BaseActivity<ActivityLifeAccountPersonalAuthCompleteBinding>(),
    LifeAccountListCallback, View.OnClickListener{
    companion object{
        const val LIFE_ACCOUNT_NAME_KEY = "lifeAccountName"
        const val OCCUPATION_KEY = "occupation"
        const val REAL_NAME_KEY = "realName"
        const val ID_CARD_NUM_KEY = "idCardNum"
        const val PHONE_NUM_KEY = "phoneNum"
        const val LIFE_ACCOUNT_ID_KEY = "life_account_id"
    }

    /**
     * Read lazily, once; it is null when the extra is absent, and then every lookup below yields
     * null.
     */
    private val params by lazy {
        intent.getSerializableExtra("ParamsMap") as HashMap<*, *>?
    }

    private fun initView() {
        // The back button is hidden and onBackPressed swallows the system back, so the user leaves
        // through the two buttons.
        viewBind.bvTopBar.setBackVisibility(false)

    }

    private fun fillAuthInfo() {
        viewBind.ivPersonAuthInfo.setAuthInfo(
            params?.get(LIFE_ACCOUNT_NAME_KEY) as String?,
            params?.get(OCCUPATION_KEY) as String?,
            params?.get(REAL_NAME_KEY) as String?,
            params?.get(ID_CARD_NUM_KEY) as String?,
            params?.get(PHONE_NUM_KEY) as String?
        )
    }

    private fun bindClickListeners() {
        viewBind.tvEnterMerchantCenter.setOnClickListener(this)
        viewBind.tvUpgradeEnterpriseAuth.setOnClickListener(this)
    }

    /**
     * Each returned account id is compared with the one passed in. For a match, isMulti is true
     * only when the list holds more than one account: three accounts give true, one gives false.
     */
    override fun getLifeAccountListSuccess(result: ArrayList<LifeAccountItemBean.Response>?) {
        result?.forEach { item ->
            if (item.life_account_id == params?.get(LIFE_ACCOUNT_ID_KEY)) {
                XPageHolder.xPage.navigate("/merchantCenter", mapOf(
                        "isMulti" to (result.size > 1),
                        "lifeAccountInfo" to item
                    )
                )
                XPageHolder.xPage.finishPage(null)
            }
        }
    }

    /**
     * On failure the user stays on this page and sees no message.
     */
    override fun getLifeAccountListFailure(message: String?) {

    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
        bindClickListeners()
        fillAuthInfo()
    }

    override fun createViewBinding(): ActivityLifeAccountPersonalAuthCompleteBinding {
        return ActivityLifeAccountPersonalAuthCompleteBinding.inflate(layoutInflater)
    }

    override fun getXPageName(): String {
        return "/lifeAccountPersonalAuthComplete"
    }

    override fun onBackPressed() {
        // do nothing here
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.tv_enter_merchant_center) {
            AccountApi.openMerchantCenter(this)
        } else if (v?.id == R.id.tv_upgrade_enterprise_auth) {
            // The literal key equals LIFE_ACCOUNT_ID_KEY, so the id is forwarded under the same
            // name it arrived with.
            XPageHolder.xPage.navigate("/lifeAccountEnterpriseAuth",
                    mapOf("life_account_id" to params?.get("life_account_id")))
        }
    }

}
