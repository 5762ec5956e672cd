/*
 * Runs a phone-number and SMS-code login screen and decides where the user goes after a successful
 * login. Opening the screen first wipes any stored login state. Three flags for mobile, code and
 * agreement are updated by their input listeners, and together they enable or disable the login
 * button. The code button sends an SMS request, and a successful reply starts a 60-second
 * countdown. A successful login stores the user fields in Hawk and fetches the life account list,
 * whose callback opens the next page by account count and then closes this screen.
 */
package com.wellatro.evvaza.newscontent.ui

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.dialog.PhoneTextWatcher
import app.dialog.StringCallback
import app.auth.subscribers.AccountApi
import merchant.auth.callback.LifeAccountListCallback
import app.ui.extensions.hide
import app.ui.extensions.show
import app.xpage.XPageHolder
import com.orhanobut.hawk.Hawk
import com.wellatro.common.base.BaseActivity
import com.wellatro.common.http.HttpResult
import com.wellatro.evvaza.newscontent.R
import com.wellatro.evvaza.newscontent.databinding.ActivityLoginBinding
import com.wellatro.evvaza.newscontent.http.httpbean.IMobileLoginCallback
import com.wellatro.evvaza.newscontent.http.httpbean.LifeAccountItemBean
import com.wellatro.evvaza.newscontent.http.httpbean.MobileLoginBean
import com.wellatro.evvaza.newscontent.ui.auth.LifeAccountAuthDataManagerV2
import com.wellatro.evvaza.newscontent.utils.CountDownTimerUtils
import com.wellatro.evvaza.newscontent.utils.StorageUtil
import com.wellatro.evvaza.newscontent.utils.TextWatcherAdapter
import com.wellatro.utils.ToastUtil

/**
 * Passes itself to AccountApi, so the request results come back through the callback overrides
 * further down.
 */
class LoginLifeCircleActivity : BaseActivity<ActivityLoginBinding>(), LifeAccountListCallback,
    IMobileLoginCallback, View.OnFocusChangeListener {

    override fun createViewBinding(): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }

    override fun getXPageName(): String {
        return "/loginLifeCircle"
    }

    /**
     * Created in initView during onCreate, and cancelled in onDestroy, which relies on onCreate
     * having run first.
     */
    private lateinit var mCountDownTimerUtils: CountDownTimerUtils

    // 手机号码输入框状态
    private var mobileFinish = false

    // 验证码输入框状态
    private var codeFinish = false

    // 协议勾选状态
    private var protocolAgree = false

    /**
     * initView runs before setOnListener, so the button starts disabled and the timer exists
     * before any click can reach it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        setOnListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        mCountDownTimerUtils.cancel()
    }

    /**
     * Sets the login button's enabled state together with its look: full opacity when enabled,
     * 0.32 alpha when disabled.
     */
    private fun setLoginButtonStatus(flag: Boolean) {
        if (flag) {
            viewBind.tvLogin.alpha = 1f
            viewBind.tvLogin.isEnabled = true
        } else {
            viewBind.tvLogin.alpha = 0.32f
            viewBind.tvLogin.isEnabled = false
        }
    }

    private fun initView() {
        // Runs every time the screen is created, so the stored logged-in flag and account data are
        // reset even if the user leaves without logging in.
        cleanLocalStorage()
        setLoginButtonStatus(false)
        // Counts down 60 seconds in 1-second ticks on tvGetCode; only sendSmsCodeCallBack starts
        // it.
        mCountDownTimerUtils = CountDownTimerUtils(viewBind.tvGetCode, 60 * 1000L, 1000L)
    }

    private fun setOnListener() {
        viewBind.tvGetCode.apply {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    // Spaces are stripped before the length check, so an entry such as 138 0000
                    // 0000 (13 characters) passes as 11 digits.
                    val mobile = viewBind.etMobileNo.text.toString().replace(" ", "")
                    if (mobile.length == 11) {
                        val params = HashMap<String, String?>()
                        params["mobile"] = mobile
                        params["scene"] = "login"
                        // The outcome arrives in sendSmsCodeCallBack, which starts the countdown
                        // only on success.
                        AccountApi.sendSmsCode(
                            this@LoginLifeCircleActivity, params
                        )
                    } else {
                        ToastUtil.showToast(this@LoginLifeCircleActivity, "请输入11位手机号")
                    }
                }
            })
        }
        viewBind.etMobileNo.apply {
            addTextChangedListener(PhoneTextWatcher(viewBind.etMobileNo, object : StringCallback {
                override fun onResult(value: String) {
                    if (value.isNotEmpty()) {
                        viewBind.ivClearMobile.show()
                    } else {
                        viewBind.ivClearMobile.hide()
                    }
                    // The mobile counts as complete only at exactly 13 characters of the watcher's
                    // value; for example 138 0000 0000 is 13 characters and strips to the 11
                    // digits the send and login steps use.
                    if (value.length == 13) {
                        mobileFinish = true
                        changeLoginButtonStatus()
                    } else {
                        // The button is recomputed only when the flag drops from true, since a
                        // flag that is still false cannot enable it.
                        if (mobileFinish) {
                            mobileFinish = false
                            changeLoginButtonStatus()
                        }
                    }
                }
            }))
            // Both input fields share the activity's focus handler, which recolours their divider
            // lines.
            onFocusChangeListener = this@LoginLifeCircleActivity
        }
        viewBind.ivClearMobile.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // The code is cleared along with the mobile, so both watchers reset their flags
                // and the login button ends up disabled.
                viewBind.etCode.setText("")
                viewBind.etMobileNo.setText("")
                viewBind.etMobileNo.requestFocus()
            }
        })
        viewBind.etCode.addTextChangedListener(object : TextWatcherAdapter() {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Exactly 6 characters marks the code complete; any other length or null text
                // clears the flag.
                if (s != null && s.length == 6) {
                    codeFinish = true
                    changeLoginButtonStatus()
                } else {
                    if (codeFinish) {
                        codeFinish = false
                        changeLoginButtonStatus()
                    }
                }
            }
        })
        viewBind.etCode.onFocusChangeListener = this@LoginLifeCircleActivity
        viewBind.tvLogin.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // The inputs are not checked again here, because the button can only be clicked
                // while all three flags are true; the reply arrives in mobileLoginCallBack.
                val mobile = viewBind.etMobileNo.text.toString().replace(" ", "")
                val code = viewBind.etCode.text.toString()
                val params = HashMap<String, String?>()
                params["mobile"] = mobile
                params["code"] = code
                AccountApi.mobileLogin(
                    this@LoginLifeCircleActivity, params
                )
            }
        })
        // The agreement checkbox supplies the third flag, and toggling it recomputes the button at
        // once.
        viewBind.cbProtocol.setOnCheckedChangeListener { _, isChecked ->
            protocolAgree = isChecked
            changeLoginButtonStatus()
        }
        viewBind.tvProtocol.setOnClickListener {
            val params = HashMap<String, String?>()
            params["protocol_title"] = resources.getString(R.string.user_protocol)
            params["protocol_url"] = "http://portal.example/home/agreement"
            // Opens the shared protocol page with the user agreement's title and address; the
            // privacy link below opens the same page with its own pair.
            XPageHolder.xPage.open(
                "/protocol",
                params
            )
        }
        viewBind.tvPrivacy.setOnClickListener {
            val params = HashMap<String, String?>()
            params["protocol_title"] = resources.getString(R.string.privacy_policy_statement)
            params["protocol_url"] = "http://portal.example/home/policy"
            XPageHolder.xPage.open(
                "/protocol",
                params
            )
        }
    }

    // 只有满足以下所有条件时，登录按钮才可以点击：
    // 1.手机号码输入框输入规范 2.验证码输入框输入规范 3.协议勾选为已勾选
    private fun changeLoginButtonStatus() {
        if (mobileFinish && codeFinish && protocolAgree) {
            setLoginButtonStatus(true)
        } else {
            setLoginButtonStatus(false)
        }
    }

    // 修改Focus状态
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // Any view other than the mobile field is treated as the code field; focus turns its
        // divider dark, and losing focus turns it light again.
        if (hasFocus) {
            if (view == viewBind.etMobileNo) {
                viewBind.viewDividerMobile.setBackgroundColor(ContextCompat.getColor(this, R.color.color_333333))
            } else {
                viewBind.viewDividerPassword.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_333333
                    )
                )
            }
        } else {
            if (view == viewBind.etMobileNo) {
                viewBind.viewDividerMobile.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_FFF2F2F2
                    )
                )
            } else {
                viewBind.viewDividerPassword.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_FFF2F2F2
                    )
                )
            }
        }
    }

    override fun sendSmsCodeCallBack(result: HttpResult<Any>?) {
        // Only code 0 starts the countdown; a null result or any other code changes nothing.
        if (result?.code == 0) {
            mCountDownTimerUtils.start()
        }
    }

    override fun mobileLoginCallBack(result: HttpResult<MobileLoginBean.Response>?) {
        // The response body is read null-safely, so each stored field falls back to null if the
        // body is absent.
        val data = result?.result
        // Only an accepted login (code 0) is stored and goes on to the account list, whose
        // callback chooses the next page.
        if (result?.code == 0) {
            Hawk.put("loginStatus", true)
            Hawk.put("userId", data?.user_id)
            Hawk.put("mobile", data?.mobile)
            Hawk.put("nickname", data?.nick_name)
            Hawk.put("avatar", data?.avatar)
            AccountApi.getLifeAccountList(this)
        }
    }

    /**
     * Marks the user logged out and clears the stored life account id and both the personal and
     * merchant auth data.
     */
    private fun cleanLocalStorage() {
        Hawk.put("loginStatus", false)
        StorageUtil.deleteLifeAccountId()
        LifeAccountAuthDataManagerV2.personalAuthData.clearData()
        LifeAccountAuthDataManagerV2.merchantAuthData.clearData()
    }

    override fun getLifeAccountListSuccess(result: ArrayList<LifeAccountItemBean.Response>?) {
        // The branch is chosen by list size: zero opens authentication, one opens the merchant
        // center directly, and any other size opens the identity chooser with the whole list.
        when (result?.size) {
            0 -> {
                // 用户未认证
                XPageHolder.xPage.open(
                    "/lifeAccountAuth",
                    null
                )
            }

            1 -> {
                // 只有1个元素
                StorageUtil.putLifeAccountId(result[0].life_account_id)
                XPageHolder.xPage.open(
                    "/merchantCenter",
                    mapOf(Pair("lifeAccountInfo", result[0]), Pair("isMulti", false))
                )
            }

            else -> {
                // 有多个元素
                XPageHolder.xPage.open(
                    "/lifeAccountIdentity",
                    mapOf(Pair("lifeAccountList", result))
                )
            }
        }
        // Runs after every branch, so the login screen closes whichever page was opened.
        XPageHolder.xPage.finish(null)
    }

    override fun getLifeAccountListFailure(message: String?) {
    }
}
