/*
 * Runs the SMS check in three steps, with the activity as the callback for both requests. The
 * get-code button asks RoleRequestManager to send a code to the stored mobile, and the answer
 * arrives at onClick, which starts a 60-second lock. When the field reaches six characters the
 * code is sent for checking. A pass arrives at onRefresh, which opens the WeChat page and closes
 * this one.
 */
package com.wellatro.evvaza.newscontent.wallet.ui

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import app.callback.ClickCallback
import app.callback.RefreshCallback
import app.ui.extensions.initTitleBar
import app.ui.extensions.setThrottleClickListener
import app.xpage.XPageHolder
import com.orhanobut.hawk.Hawk
import com.wellatro.common.base.BaseActivity
import com.wellatro.evvaza.newscontent.R
import com.wellatro.evvaza.newscontent.databinding.ActivityVerifyIdentifyBinding
import com.wellatro.evvaza.newscontent.utils.CountDownTimerUtils
import com.wellatro.evvaza.newscontent.utils.SensitiveInfoUtil
import merchant.role.api.RoleRequestManager

/**
 * 身份验证 before withdrawal: an SMS code goes to the logged-in mobile; the full code, once the
 * server accepts it, leads on to the WeChat authorisation.
 */
class VerifyIdentityActivity : BaseActivity<ActivityVerifyIdentifyBinding>(), ClickCallback,
    RefreshCallback {

    /**
     * The logged-in mobile from Hawk, empty when none is stored. It is read once and used for the
     * masked label and for both requests.
     */
    private val mobile by lazy { Hawk.get("mobile", "") }

    /**
     * Held so onDestroy can cancel it; a running timer would otherwise keep updating the button
     * after the page is gone.
     */
    private var countDown: CountDownTimer? = null

    override fun getXPageName(): String = "/wallet/VerifyIdentityActivity"

    override fun createViewBinding() = ActivityVerifyIdentifyBinding.inflate(layoutInflater)

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        initTitleBar(viewBind.include.toolbar, viewBind.include.title, getString(R.string.wallet_verify_identity))
        viewBind.tvSendMobile.text = getString(R.string.wallet_code_to, SensitiveInfoUtil.mobileEncrypt(mobile))
        viewBind.tvGetCode.setThrottleClickListener {
            RoleRequestManager.requestSendCode(this, hashMapOf("mobile" to mobile))
        }
        viewBind.etSmsCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // The code has 6 digits: the sixth one sends it for checking.
            override fun afterTextChanged(s: Editable?) {
                // Fires every time the length becomes 6, so deleting and retyping the last digit
                // sends the code again. A paste longer than six characters sends nothing.
                if (s?.length == 6) {
                    RoleRequestManager.requestCheckMobileCode(this@VerifyIdentityActivity,
                        hashMapOf("mobile" to mobile, "code" to s.toString()))
                }
            }
        })
    }

    /** The code was sent: the button waits 60 seconds before it can send again. */
    override fun onClick() {
        // Disabled at once so there is no gap before the timer's first tick. CountDownTimerUtils
        // keeps it disabled, ticking each second, and enables it again after 60 s.
        viewBind.tvGetCode.isEnabled = false
        countDown = CountDownTimerUtils(viewBind.tvGetCode, 60 * 1000L, 1000L).start()
    }

    /** Verified: on to the WeChat authorisation. */
    override fun onRefresh() {
        XPageHolder.xPage.open("/wallet/WeChatAuthActivity", null)
        // Finished so that back from the next pages doesn't return to this check.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        countDown?.cancel()
    }
}
