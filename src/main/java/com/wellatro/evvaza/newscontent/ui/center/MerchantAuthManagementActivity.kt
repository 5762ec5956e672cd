/*
 * Dispatches a merchant authentication entry to the next page and finishes itself whenever it
 * opens one. onCreate reads the account id and a tag from the "ParamsMap" extra. Tag 4 goes
 * straight to the auth page, while any other tag hands the id to AccountApi together with this
 * activity, which implements both callback interfaces used for the follow-up pages.
 */
package com.wellatro.evvaza.newscontent.ui.center

import android.app.Activity
import android.os.Bundle
import app.auth.subscribers.AccountApi
import merchant.auth.callback.AuthMerchantCheckCallback
import merchant.auth.callback.LifeAccountInfoCallback
import app.xpage.Keyed
import app.xpage.XPageHolder
import com.wellatro.evvaza.newscontent.http.httpbean.AuthMerchantCheckBean
import com.wellatro.evvaza.newscontent.http.httpbean.GetLifeAccountInfoByIdBean

class MerchantAuthManagementActivity : Activity(), Keyed, LifeAccountInfoCallback,
    AuthMerchantCheckCallback {

    companion object{
        const val LIFE_ACCOUNT_ID_KEY = "life_account_id"
        const val LIFE_ACCOUNT_TAG_KEY = "life_account_tag_key"
    }

    private val lifeAccountId: String? by lazy {
        ((intent.getSerializableExtra("ParamsMap")as HashMap<*, *>?)?.get(LIFE_ACCOUNT_ID_KEY)) as String?
    }
    /**
     * Null when the extra or key is absent, which sends onCreate to the else branch and
     * AccountApi.route.
     */
    private val lifeAccountTagKey:Int? by lazy {
        ((intent.getSerializableExtra("ParamsMap")as HashMap<*, *>?)?.get(LIFE_ACCOUNT_TAG_KEY)) as Int?
    }
    /**
     * Passes the result under the key that MerchantAuthInfoActivity's lazy property reads, so a
     * null result opens that page with neither view filled.
     */
    override fun onLifeAccountInfoResult(result: GetLifeAccountInfoByIdBean.Response?) {
        //查看资质
        XPageHolder.getXPage().openPage(
            "/merchantAuthInfo",
            mapOf(
                MerchantAuthInfoActivity.LIFE_ACCOUNT_INFO_KEY to result
            )
        )
        finish()
    }

    override fun onLifeAccountInfoError(message: String?) {

    }

    override fun onMerchantCheckResult(result: AuthMerchantCheckBean.Response?) {
        // Sends the check result as authData together with the same account id.
        XPageHolder.getXPage().openPage("/lifeAccountEnterpriseAuth"
            , mapOf(
                LIFE_ACCOUNT_ID_KEY to lifeAccountId
                ,"authData" to result
                ,"isAuthModify" to true//"修改认证信息"逻辑标识
            )
        )
        finish()
    }

    override fun onMerchantCheckError(message: String?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        when(lifeAccountTagKey){
            4->{
                //未认证
                XPageHolder.getXPage().openPage(
                    "/lifeAccountAuth",
                    mapOf("from" to "auth",
                        LIFE_ACCOUNT_ID_KEY to lifeAccountId
                    ))
                finish()
            }
            // Tag 6 uses routeAlt instead of route. Unlike tag 4, neither of these branches calls
            // finish, so finishing is left to the result callbacks.
            6->{
                AccountApi.routeAlt(this, mapOf(
                    LIFE_ACCOUNT_ID_KEY to lifeAccountId
                ))
            }
            else->{
                AccountApi.route(this, mapOf(
                    LIFE_ACCOUNT_ID_KEY to lifeAccountId
                ))
            }
        }
    }

    override fun getXPageName() = "/merchantAuthManagement"
}
