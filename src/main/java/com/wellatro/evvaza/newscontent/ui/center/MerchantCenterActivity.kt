/*
 * Shows one life account and its services. The account is held in lifeAccountInfo, which starts
 * from the page params and is replaced by entries from AccountApi.getLifeAccountList.
 * Pull-to-refresh, the rename event and the top bar's switch all make that same list request, and
 * switchRequested tells the shared success callback whether to open MerchantSwitchDialog
 * afterwards. Every list response recomputes isMulti, so the switch action appears or disappears
 * to match the current number of accounts. The page registers with EventHub in init and
 * unregisters in onDestroy.
 */
package com.wellatro.evvaza.newscontent.ui.center

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth.subscribers.AccountApi
import app.cache.BaseEvent
import app.cache.EventHub
import app.xpage.XPageHolder
import com.wellatro.common.base.BaseActivity
import com.wellatro.evvaza.newscontent.R
import com.wellatro.evvaza.newscontent.adapter.MerchantServiceGroupAdapter
import com.wellatro.evvaza.newscontent.adapter.MerchantServiceGroupAdapter.Group
import com.wellatro.evvaza.newscontent.adapter.MerchantServiceGroupAdapter.Service
import com.wellatro.evvaza.newscontent.databinding.ActivityMerchantCenterBinding
import com.wellatro.evvaza.newscontent.http.httpbean.GetConfigListBean
import com.wellatro.evvaza.newscontent.http.httpbean.LifeAccountItemBean
import com.wellatro.evvaza.newscontent.ui.setting.SystemSettingActivity
import com.wellatro.evvaza.newscontent.utils.LifeAccountStatus
import com.wellatro.evvaza.newscontent.utils.StorageUtil
import com.wellatro.evvaza.newscontent.widget.CommonTopBarView
import com.wellatro.evvaza.newscontent.ui.dialog.MerchantSwitchDialog
import merchant.auth.callback.GetConfigListCallback
import merchant.auth.callback.LifeAccountListCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 商家中心 ("/merchantCenter", keys lifeAccountInfo and isMulti): the life account entered, its
 * assets and the services (stores, goods, staff, wallet, qualification, settings). With several
 * accounts (isMulti) the top bar offers the switch. Pulling down, or a renamed account, reloads
 * the account from the account list.
 */
class MerchantCenterActivity : BaseActivity<ActivityMerchantCenterBinding>(), LifeAccountListCallback,
    CommonTopBarView.TopBarActionListener, MerchantSwitchDialog.OnAccountSelectListener {

    companion object {
        const val LIFE_ACCOUNT_INFO_KEY = "lifeAccountInfo"
        const val IS_MULTI_KEY = "isMulti"
    }

    /**
     * The account shown; it is replaced by a list refresh or by a pick in the switch dialog.
     */
    private var lifeAccountInfo: LifeAccountItemBean.Response? = null
    /**
     * True when there is more than one account; only then does the top bar's action reach
     * onDoAction.
     */
    private var isMulti = false

    // Set while the account list is fetched to offer the switch rather than to refresh.
    private var switchRequested = false

    override fun createViewBinding(): ActivityMerchantCenterBinding {
        return ActivityMerchantCenterBinding.inflate(layoutInflater)
    }

    override fun getXPageName(): String = "/merchantCenter"

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // A missing ParamsMap leaves the page with no account and isMulti false.
        val params = intent.getSerializableExtra("ParamsMap") as HashMap<*, *>?
        lifeAccountInfo = params?.get(LIFE_ACCOUNT_INFO_KEY) as LifeAccountItemBean.Response?
        isMulti = params?.get(IS_MULTI_KEY) as Boolean? ?: false
        // The store, staff and goods pages read the account entered here from storage.
        lifeAccountInfo?.let { StorageUtil.putLifeAccountId(it.life_account_id) }

        viewBind.topBarView.setPageTitle(getString(R.string.merchant_center))
        // The centre is the first page of its task: there is nothing to go back to.
        viewBind.topBarView.setBackVisibility(false)
        // Wires the action callback and label before any list response has arrived.
        showSwitch()
        viewBind.lifeAccountLabelView.setOnDetailClickListener {
            XPageHolder.xPage.openPage("/merchantInfo", mapOf(LIFE_ACCOUNT_INFO_KEY to lifeAccountInfo))
        }
        viewBind.merchantAssetView.setOnWalletClickListener {
            XPageHolder.xPage.openPage("/wallet/MyWalletActivity", null)
        }
        // The list callbacks end the refresh animation on both success and failure.
        viewBind.refreshLayout.setOnRefreshListener { AccountApi.getLifeAccountList(this) }
        viewBind.serviceGroupList.layoutManager = LinearLayoutManager(this)
        // A service tap goes to openService, which picks the page parameters by path.
        viewBind.serviceGroupList.adapter = MerchantServiceGroupAdapter(serviceGroups()) { openService(it) }
        showAccount()
        EventHub.eventManager.register(this)
    }

    private fun serviceGroups() = listOf(
        Group(getString(R.string.merchant_center_business), listOf(
            Service(getString(R.string.merchant_center_stores), R.drawable.merchant_service_store, "/storeManagement"),
            Service(getString(R.string.merchant_center_goods), R.drawable.merchant_service_goods, "/commodity/CommodityManagement"),
            Service(getString(R.string.my_staff), R.drawable.merchant_service_staff, "/personal/myStaffActivity")
        )),
        Group(getString(R.string.merchant_center_account), listOf(
            Service(getString(R.string.merchant_center_wallet), R.drawable.merchant_service_wallet, "/wallet/MyWalletActivity"),
            Service(getString(R.string.merchant_center_qualification), R.drawable.merchant_service_qualification, "/merchantAuthManagement"),
            Service(getString(R.string.setting), R.drawable.merchant_service_setting, "/setting/SettingActivity")
        ))
    )

    private fun openService(service: Service) {
        // The settings row leaves through openSettings here, so it never reaches the openPage call
        // below. Paths other than the qualification page get no parameters.
        val params: Map<String, Any?>? = when (service.path) {
            "/merchantAuthManagement" -> mapOf(
                "life_account_id" to lifeAccountInfo?.life_account_id,
                "life_account_tag_key" to LifeAccountStatus.tag(lifeAccountInfo)
            )
            "/setting/SettingActivity" -> return openSettings()
            else -> null
        }
        XPageHolder.xPage.openPage(service.path, params)
    }

    /** Settings show the upgrade and feedback rows that the server's switches turn on. */
    private fun openSettings() = AccountApi.fetchDefaultData(object : GetConfigListCallback {
        override fun onConfigListResult(response: GetConfigListBean.Response?) {
            XPageHolder.xPage.openPage("/setting/SettingActivity", mapOf(SystemSettingActivity.COMMON_CONFIG_KEY to response))
        }

        override fun onConfigListError(message: String?) {
            XPageHolder.xPage.openPage("/setting/SettingActivity", null)
        }
    })

    private fun showAccount() {
        viewBind.lifeAccountLabelView.setAccount(
            lifeAccountInfo?.life_account_name,
            LifeAccountStatus.text(this, lifeAccountInfo)
        )
    }

    private fun showSwitch() {
        // With a single account the action callback is null, so a tap on the action does nothing.
        viewBind.topBarView.setCallbacks(null, if (isMulti) this else null)
        // The label is written whether or not the switch is wired, and only if the top bar has a
        // tv_action view.
        viewBind.topBarView.findViewById<TextView>(R.id.tv_action)?.text = getString(R.string.merchant_center_switch)
    }

    /** The top bar's switch: fetches the accounts, then offers them. */
    override fun onDoAction() {
        switchRequested = true
        AccountApi.getLifeAccountList(this)
    }

    /**
     * Replaces the account held here and redraws its label.
     */
    override fun onSelected(account: LifeAccountItemBean.Response) {
        lifeAccountInfo = account
        showAccount()
    }

    override fun getLifeAccountListSuccess(result: ArrayList<LifeAccountItemBean.Response>?) {
        viewBind.refreshLayout.finishRefresh()
        // A null list leaves the held account and isMulti as they were.
        val accounts = result ?: return
        val current = lifeAccountInfo?.life_account_id
        // Matches by id, so a renamed account picks up its new name. If the current id is not in
        // the list, the old info stays.
        accounts.firstOrNull { it.life_account_id == current }?.let { lifeAccountInfo = it }
        // For example, a list of one account clears isMulti, and showSwitch then removes the
        // action callback.
        isMulti = accounts.size > 1
        showSwitch()
        showAccount()
        if (switchRequested) {
            switchRequested = false
            MerchantSwitchDialog(this, current ?: "", accounts, this).show()
        }
    }

    override fun getLifeAccountListFailure(message: String?) {
        // Clears the flag so that a later refresh does not open the switch dialog.
        switchRequested = false
        viewBind.refreshLayout.finishRefresh(false)
    }

    /** A renamed account ("lifeAccountNameModify") is reloaded from the account list. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BaseEvent?) {
        if (event?.name == "lifeAccountNameModify") {
            AccountApi.getLifeAccountList(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters so the bus no longer delivers events to a destroyed page.
        EventHub.eventManager.unRegister(this)
    }
}
