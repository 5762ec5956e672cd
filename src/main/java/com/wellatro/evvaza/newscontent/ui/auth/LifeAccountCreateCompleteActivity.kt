/*
 * Confirms a newly created life account and leads the user into the merchant center. It shows the
 * passed account name with the stored nickname and mobile, and it blocks back navigation. The
 * button calls AccountApi.openMerchantCenter with this page, which implements
 * LifeAccountListCallback. When a list arrives, the page looks for the account whose id matches
 * the one passed in, opens the merchant center with it, and closes itself.
 */
package com.wellatro.evvaza.newscontent.ui.auth

import android.os.Bundle
import android.view.View
import com.orhanobut.hawk.Hawk
import com.wellatro.common.base.BaseActivity
import com.wellatro.evvaza.newscontent.R
import com.wellatro.evvaza.newscontent.databinding.ActivityLifeAccountCreateCompleteBinding
import com.wellatro.evvaza.newscontent.http.httpbean.LifeAccountItemBean
import app.auth.subscribers.AccountApi
import app.xpage.XPageHolder
import merchant.auth.callback.LifeAccountListCallback

class LifeAccountCreateCompleteActivity : BaseActivity<ActivityLifeAccountCreateCompleteBinding>(),
    LifeAccountListCallback, View.OnClickListener {
    companion object {
        /**
         * This name key differs from the creating activity's own key, so senders must use this
         * constant, as LifeAccountCreateActivity does.
         */
        const val LIVE_ACCOUNT_NAME_KEY = "live_account_name"
        const val LIFE_ACCOUNT_ID_KEY = "life_account_id"
    }
    /**
     * The extra is read on first access from initData or the list callback, and it is null if the
     * extra is absent.
     */
    private val params by lazy { intent.getSerializableExtra("ParamsMap") as HashMap<*, *>? }


    private fun initView() {
        // With the back arrow hidden and onBackPressed empty, the merchant center button is the
        // only way off this page.
        viewBind.bvTopBar.setBackVisibility(false)
    }
    private fun initListener() {
        viewBind.tvEnterMerchantCenter.setOnClickListener(this)
    }

    private fun initData() {
        val name = params?.get(LIVE_ACCOUNT_NAME_KEY) as String?
        viewBind.ivMerchantInfo.setAccountInfo(name, Hawk.get("nickname", ""), Hawk.get("mobile", ""))
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        initView()
        initListener()
        initData()
    }

    override fun createViewBinding(): ActivityLifeAccountCreateCompleteBinding {
        return ActivityLifeAccountCreateCompleteBinding.inflate(layoutInflater)
    }

    override fun getXPageName(): String {
        return "/lifeAccountCreateComplete"
    }

    /**
     * A null list, or one without the matching id, leaves the page open with no feedback.
     */
    override fun getLifeAccountListSuccess(result: ArrayList<LifeAccountItemBean.Response>?) {
        val resultId = params?.get(LIFE_ACCOUNT_ID_KEY) as String?
        result?.let {
            for (item in result) {
                if(item.life_account_id == resultId) {
                    val params = mapOf<String, Any>(
                        "isMulti" to (result.size > 1),
                        "lifeAccountInfo" to item
                    )
                    XPageHolder.getXPage().open("/merchantCenter", params)
                    XPageHolder.getXPage().close(null)
                }
            }
        }
    }

    override fun getLifeAccountListFailure(message: String?) {

    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.tv_enter_merchant_center -> {
                AccountApi.openMerchantCenter(this)
            }
        }
    }

    // Back navigation is disabled on this page
    override fun onBackPressed() {

    }
}
