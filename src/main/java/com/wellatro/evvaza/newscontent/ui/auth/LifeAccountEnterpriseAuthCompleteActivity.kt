/*
 * Shows the finished enterprise authorization page, driven by a parameter map passed in the
 * launching intent under "ParamsMap". init sets up the view and button text, attaches the click
 * listener, then fills the auth info view from the map. Pressing the button either opens life
 * account creation or, when the modify flag is true, fetches the life account list and, in the
 * success callback, opens the merchant center for the matching account and closes this page.
 */
package com.wellatro.evvaza.newscontent.ui.auth

import android.os.Bundle
import android.view.View
import com.wellatro.common.base.BaseActivity
import com.wellatro.evvaza.newscontent.R
import com.wellatro.evvaza.newscontent.databinding.ActivityLifeAccountEnterpriseAuthCompleteBinding
import com.wellatro.evvaza.newscontent.http.httpbean.LifeAccountItemBean
import app.auth.subscribers.AccountApi
import merchant.auth.callback.LifeAccountListCallback
import app.xpage.XPageHolder

class LifeAccountEnterpriseAuthCompleteActivity : BaseActivity<ActivityLifeAccountEnterpriseAuthCompleteBinding>(),
        View.OnClickListener, LifeAccountListCallback {

    companion object {
        const val KEY_REGISTRATION_NAME    = "registrationName"
        const val KEY_REGISTRATION_CODE    = "registrationCode"
        const val KEY_ID_CARD_NAME         = "idCardName"
        const val KEY_ID_CARD_NUM          = "idCardNum"
        const val KEY_LIFE_ACCOUNT_ID      = "life_account_id"
        const val KEY_IS_AUTH_MODIFY       = "isAuthModify"
    }

    /**
     * The map is read once, on first access through params, when the intent is available. If the
     * extra is missing this yields null, so every later lookup returns null.
     */
    private val paramsLazy = lazy { intent.getSerializableExtra("ParamsMap") as HashMap<*, *>? }

    override fun createViewBinding(): ActivityLifeAccountEnterpriseAuthCompleteBinding {
        return ActivityLifeAccountEnterpriseAuthCompleteBinding.inflate(layoutInflater)
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        initView()
        initListener()
        initData()
    }

    private fun initView() {
        viewBind.bvTopBar.setBackVisibility(false)
        // A missing flag casts to null and falls into else, so an absent or false flag shows the
        // create text.
        viewBind.tvCreateLifeAccount.text =  when (params?.get(KEY_IS_AUTH_MODIFY) as Boolean?) {
            true ->  resources.getText(R.string.enter_life_account)
            else -> resources.getText(R.string.create_life_account)
        }

    }

    private fun initData() {
        // The four map values are passed as nullable strings, so a missing key arrives as null.
        viewBind.ivEnterpriseAuthInfo.fillAuthInfo(
                -1,
                -1,
                params?.get(KEY_REGISTRATION_NAME) as String?,
                params?.get(KEY_REGISTRATION_CODE) as String?,
                params?.get(KEY_ID_CARD_NAME)      as String?,
                params?.get(KEY_ID_CARD_NUM)       as String?)
    }

    private fun initListener() {
        viewBind.tvCreateLifeAccount.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_create_life_account -> {
                // This uses the same flag as initView, so the button's action always matches its
                // label.
                when (params?.get(KEY_IS_AUTH_MODIFY) as Boolean?) {
                    true ->  AccountApi.getLifeAccountList(this)
                    else -> {
                        XPageHolder.xPage.navigate("/lifeAccountCreate", mapOf(
                            Pair("life_account_id", params?.get(LifeAccountEnterpriseAuthCompleteActivity.KEY_LIFE_ACCOUNT_ID))
                        ))
                    }
                }
            }
        }
    }

    override fun getLifeAccountListSuccess(result: ArrayList<LifeAccountItemBean.Response>?) {
        val lifeAccountId = params?.get(LifeAccountEnterpriseAuthCompleteActivity.KEY_LIFE_ACCOUNT_ID)
        result?.forEach {
            // Matching uses equals on the stored id, so the map value and the field must agree in
            // both type and value.
            if (it.life_account_id == lifeAccountId) {
                val buddle = mapOf(
                    "isMulti"         to (result.size > 1),
                    "lifeAccountInfo" to it)
                XPageHolder.xPage.navigate("/merchantCenter", buddle)
                // Going back right after navigating removes this page, which the user cannot leave
                // with the back key.
                XPageHolder.xPage.back(null)
            }
        }
    }

    /**
     * A failed request leaves the page unchanged, so the button can be pressed again.
     */
    override fun getLifeAccountListFailure(message: String?) {
    }

    override fun getXPageName(): String {
        return "/lifeAccountEnterpriseAuthComplete"
    }

    // Back navigation is disabled on this page.
    override fun onBackPressed() { }

    /**
     * Every read goes through the same lazy value, so all lookups share one cached map.
     */
    private val params : HashMap<*, *>? get() = paramsLazy.value
}
