/*
 * Shows a choice between personal and enterprise authentication cards plus a logout button, and
 * reacts to results that arrive through three callback interfaces the activity implements. Each
 * click starts an AccountApi request with the activity itself as listener. The two result
 * callbacks mark the matching card as selected and navigate through XPageHolder to the matching
 * auth page, passing the result and lifeAccountId. onComplete sends the user to the login page.
 * The "ParamsMap" intent extra supplies both the account id and the "from" flag that sets up the
 * top bar.
 */
package com.wellatro.evvaza.newscontent.ui.auth

import android.os.Bundle
import android.view.View
import app.auth.subscribers.AccountApi
import app.xpage.XPageHolder
import com.wellatro.common.base.BaseActivity
import com.wellatro.evvaza.newscontent.R
import com.wellatro.evvaza.newscontent.databinding.ActivityLifeAccountAuthBinding
import com.wellatro.evvaza.newscontent.http.httpbean.AuthAuthenticationBean
import com.wellatro.evvaza.newscontent.http.httpbean.AuthMerchantCheckBean
import merchant.auth.callback.AuthAuthenticationCallback
import merchant.auth.callback.AuthEmptyCallback
import merchant.auth.callback.AuthMerchantCheckCallback

class LifeAccountAuthActivity : BaseActivity<ActivityLifeAccountAuthBinding>(), 
    View.OnClickListener,
    AuthAuthenticationCallback, AuthMerchantCheckCallback, AuthEmptyCallback {

    // Read from the "ParamsMap" extra; null when the extra or the key is missing
    private val lifeAccountId: String? by lazy {
        (intent.getSerializableExtra("ParamsMap") as HashMap<*, *>?)?.get(KEY_LIFE_ACCOUNT_ID) as String?
    }

    override fun getXPageName(): String {
        return "/lifeAccountAuth"
    }

    override fun createViewBinding(): ActivityLifeAccountAuthBinding =
        ActivityLifeAccountAuthBinding.inflate(layoutInflater)

    /**
     * The base setup runs first so viewBind is ready before the views are filled and the listeners
     * are attached.
     */
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        initView()
        initListener()
    }

    private fun initView() {
        // The back button starts hidden and is shown again only on the "auth" entry path below.
        viewBind.topBar.setBackVisibility(false)

        viewBind.personalAuthCard.setContent(
            title = resources.getString(R.string.personal_auth),
            condition = resources.getString(R.string.personal_auth_condition),
            description = resources.getString(R.string.personal_auth_description),
            merchantChecked = false
        )

        viewBind.enterpriseAuthCard.setContent(
            title = resources.getString(R.string.enterprise_auth),
            condition = resources.getString(R.string.enterprise_auth_condition),
            description = resources.getString(R.string.enterprise_auth_description),
            merchantChecked = false
        )

        // For example, a ParamsMap of {"from": "auth"} gives a visible back button and a hidden
        // logout button. A missing extra or any other "from" value keeps back hidden and logout
        // visible.
        if (intent.getSerializableExtra("ParamsMap") != null) {
            val paramsMap = intent.getSerializableExtra("ParamsMap") as HashMap<*, *>
            // A missing "from" key gives null, which never equals VALUE_AUTH.
            val from = paramsMap[KEY_FROM] as String?

            if (from == VALUE_AUTH) {
                viewBind.topBar.setBackVisibility(true)
                viewBind.logoutButton.visibility = View.GONE
            }
        }
    }

    private fun initListener() {
        viewBind.joinStrategyText.setOnClickListener(this)
        viewBind.personalAuthCard.setOnClickListener(this)
        viewBind.enterpriseAuthCard.setOnClickListener(this)
        viewBind.logoutButton.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view matches no branch, so nothing happens.
        when (v?.id) {
            R.id.tv_join_strategy -> {

            }
            R.id.view_personal_auth -> {
                AccountApi.fetchConfig(this)
            }
            R.id.view_enterprise_auth -> {
                // With no account id, an empty map is sent instead of a map holding a null value.
                AccountApi.submitIdentity(this, lifeAccountId?.let {
                    hashMapOf(KEY_LIFE_ACCOUNT_ID to it)
                } ?: hashMapOf())
            }
            R.id.btn_logout -> {
                AccountApi.getUserInfo(this)
            }
        }
    }

    override fun onAuthenticationResult(result: AuthAuthenticationBean.Response?) {
        viewBind.personalAuthCard.isSelected =true
        viewBind.enterpriseAuthCard.isSelected =false
        // The map may carry a null result or a null lifeAccountId, because both are passed through
        // unchecked.
        XPageHolder.xPage.navigateTo("/lifeAccountPersonalAuth", hashMapOf(
            "authData" to result,
            KEY_LIFE_ACCOUNT_ID to lifeAccountId
        ))
    }

    override fun onMerchantCheckResult(result: AuthMerchantCheckBean.Response?) {
        // Selection state is set before navigating, so only one card appears chosen at a time.
        viewBind.personalAuthCard.isSelected =false
        viewBind.enterpriseAuthCard.isSelected =true
        XPageHolder.xPage.navigateTo("/lifeAccountEnterpriseAuth", hashMapOf(
            "authData" to result,
            KEY_LIFE_ACCOUNT_ID to lifeAccountId
        ))
    }

    override fun onAuthenticationError(message: String?) {
    }

    override fun onMerchantCheckError(message: String?) {
    }

    override fun onComplete() {
        // No parameters are passed, so the login page receives neither the account id nor any auth
        // data.
        XPageHolder.xPage.navigateTo("/loginLifeCircle",null)
    }

    companion object {
        const val KEY_LIFE_ACCOUNT_ID = "life_account_id"
        const val KEY_FROM = "from"
        const val VALUE_AUTH = "auth"
    }
}
