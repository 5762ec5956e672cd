/*
 * Shows the settings screen with a masked phone number, the app version, and rows for notification
 * settings, upgrade check, the two protocol pages, feedback, account-cancellation info and logout.
 * init attaches the click handlers and then fills the views. initView reads a config object passed
 * in the launching intent to decide whether the upgrade and feedback rows appear. Logout goes
 * through a confirm dialog whose right button calls AccountApi.logout with the shared callback,
 * which shows a toast and opens the login page.
 */
package com.wellatro.evvaza.newscontent.ui.setting

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.core.content.ContextCompat
import com.orhanobut.hawk.Hawk
import com.wellatro.common.base.BaseActivity
import com.wellatro.common.http.bean.GetCommonConfigBean
import com.wellatro.common.utils.SystemSettingUtils
import com.wellatro.evvaza.newscontent.R
import com.wellatro.evvaza.newscontent.bean.HintOptionBean
import com.wellatro.evvaza.newscontent.databinding.ActivitySystemSettingBinding
import com.wellatro.evvaza.newscontent.utils.SensitiveInfoUtil
import com.wellatro.utils.ToastUtil
import com.wellatro.xarc.xbase.utils.AppUtils
import app.auth.subscribers.AccountApi
import app.bridge.action.ActionRouteTicket
import app.dialog.InfoDialog
import app.dialog2.HintDialog
import app.ui.extensions.initTitleBar
import app.ui.extensions.setThrottleClickListener
import app.xpage.XPageHolder
import merchant.auth.callback.AuthEmptyCallback

class SystemSettingActivity : BaseActivity<ActivitySystemSettingBinding>() {
    /**
     * Read once, on first access, from the "ParamsMap" extra, which must be a HashMap. Its entry
     * under COMMON_CONFIG_KEY is cast to GetCommonConfigBean.Data. The result is null when the
     * extra or the entry is missing, and a value of any other type throws ClassCastException.
     */
    private val commonConfig by lazy {
        intent.getSerializableExtra("ParamsMap")?.let { paramsMap ->
            (paramsMap as HashMap<*, *>)[COMMON_CONFIG_KEY]?.let { it as GetCommonConfigBean.Data }
        }
    }

    /**
     * Kept as a field so every logout passes the same instance. On completion it shows a success
     * toast and then opens the login route with no params.
     */
    private val logoutCallBack = object : AuthEmptyCallback {
        override fun onComplete() {
            ToastUtil.showToast(
                this@SystemSettingActivity,
                "退出登录成功"
            )

            // 跳转登录页
            XPageHolder.getInstance().open("/loginLifeCircle", null)
        }
    }

    private fun initView() {
        initTitleBar(viewBind.include.toolbar, viewBind.include.title, resources.getString(R.string.setting))

        // Falls back to an empty string when no mobile number is stored, and that value goes to
        // mobileEncrypt unchanged.
        val phone = Hawk.get("mobile", "")
        viewBind.tvUserMobile.text = SensitiveInfoUtil.mobileEncrypt(phone)

        viewBind.tvAppVersion.text = AppUtils.getInstanceLazy().getCurrentVersionName(this)

        // The row is shown only when the config exists and the flag is exactly 1. A null config or
        // any other value, such as 0 or 2, hides it, and the feedback row below follows the same
        // rule.
        viewBind.clCheckUpgrade.visibility =
            if (commonConfig != null && commonConfig?.isShowAppUpgrade() == 1) {
                View.VISIBLE
            } else {
                View.GONE
            }

        viewBind.clFeedback.visibility =
            if (commonConfig != null && commonConfig?.isShowFeedback() == 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    private fun initClick() {
        // 消息通知
        viewBind.clNotice.setThrottleClickListener {
            SystemSettingUtils.openNotifySetting(this)
        }

        // 退出登录
        viewBind.tvLogout.setThrottleClickListener {
            showConfirmDialog()
        }

        // 检查更新
        viewBind.clCheckUpgrade.setThrottleClickListener {
            // Sends checkAppUpgrade to AppUpgradeService. Only a non-zero result code shows a
            // toast with the result's message; code 0 shows nothing here.
            ActionRouteTicket("AppUpgradeService")
                .withAction("checkAppUpgrade")
                .onResult {
                    if (it.code != 0) {
                        ToastUtil.showToast(this@SystemSettingActivity, it.message)
                    }
                }
                .ship()
        }

        // 用户协议
        viewBind.clProtocol.setThrottleClickListener {
            // Both protocol rows open the same /protocol page and differ only in the url and title
            // params.
            val paramsMap: HashMap<String, String> = hashMapOf()
            paramsMap["protocol_url"] = "http://portal.example/home/agreement"
            paramsMap["protocol_title"] = resources.getString(R.string.user_protocol)
            XPageHolder.getInstance().open("/protocol", paramsMap)
        }

        // 隐私政策
        viewBind.clPrivacy.setThrottleClickListener {
            val paramsMap: HashMap<String, String> = hashMapOf()
            paramsMap["protocol_url"] = "http://portal.example/home/policy"
            paramsMap["protocol_title"] = resources.getString(R.string.privacy_policy_statement)
            XPageHolder.getInstance().open("/protocol", paramsMap)
        }

        // 意见反馈
        viewBind.clFeedback.setThrottleClickListener {
            XPageHolder.getInstance().open("/setting/feedback", null)
        }

        // 注销账号点击
        viewBind.clLogout.setThrottleClickListener {
            // The message comes from an HTML string resource. API 24 and above use the
            // compact-mode flag, while older versions use the one-argument fromHtml. The dialog
            // has a single close button and a null callback.
            val dialog = InfoDialog(
                this,
                resources.getString(R.string.logout_account),
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(resources.getString(R.string.logout_description), Html.FROM_HTML_MODE_COMPACT) else Html.fromHtml(
                    resources.getString(
                        R.string.logout_description
                    )
                ),
                arrayListOf(resources.getString(R.string.close)),
                null,
                335
            )
            dialog.show()
        }
    }

    private fun showConfirmDialog() {
        val dialog = HintDialog(
            this,
            resources.getString(R.string.conform_logout),
            arrayListOf(HintOptionBean("取消"), HintOptionBean("确定")),
            object : HintDialog.Callback {
                // The cancel button adds no action of its own.
                override fun onLeftClick() {
                }

                override fun onRightClick() {
                    AccountApi.logout(logoutCallBack)
                }
            })
        dialog.setLeftTextColor(ContextCompat.getColor(this, R.color.color_666666))
        dialog.setRightTextColor(ContextCompat.getColor(this, R.color.color_FFFF3A3A))
        dialog.show()
    }

    override fun createViewBinding() = ActivitySystemSettingBinding.inflate(layoutInflater)

    /**
     * Listeners are attached before the views are filled. The order has no effect, since neither
     * method reads what the other sets.
     */
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        initClick()
        initView()
    }

    override fun getXPageName(): String = "/setting/SettingActivity"

    companion object {
        /**
         * commonConfig looks up this key inside the ParamsMap extra, so a launcher must put the
         * config under this exact key.
         */
        const val COMMON_CONFIG_KEY = "commonConfig"
    }
}
