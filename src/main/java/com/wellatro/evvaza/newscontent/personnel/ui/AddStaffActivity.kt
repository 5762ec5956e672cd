/*
 * Passes itself to every RoleRequestManager call as the receiver of the answer, so the flow runs
 * as a chain of callbacks. A send-code request comes first, then a code check started from the
 * toolbar menu, then the add request fired from onRefresh. The only state kept is the countdown
 * timer, which must be cancelled when the screen goes away. The mobile number is never cached;
 * mobile() reads the text field afresh on each use.
 */
package com.wellatro.evvaza.newscontent.personnel.ui

import android.os.Bundle
import android.os.CountDownTimer
import app.callback.ActionCallback
import app.callback.ClickCallback
import app.callback.RefreshCallback
import app.ui.extensions.setThrottleClickListener
import com.wellatro.common.base.BaseActivity
import com.wellatro.evvaza.newscontent.R
import com.wellatro.evvaza.newscontent.databinding.ActivityAddStaffBinding
import com.wellatro.evvaza.newscontent.utils.CountDownTimerUtils
import com.wellatro.evvaza.newscontent.utils.StorageUtil
import com.wellatro.utils.ToastUtil
import merchant.role.api.RoleRequestManager

/**
 * 添加员工: the staff member's mobile gets an SMS code; once the code checks out, the mobile is
 * added to the current life account's staff.
 */
class AddStaffActivity : BaseActivity<ActivityAddStaffBinding>(), ClickCallback, RefreshCallback,
    ActionCallback {

    /**
     * Null until the first code is sent; kept so onDestroy can stop the running countdown.
     */
    private var countDown: CountDownTimer? = null

    override fun getXPageName(): String = "/personal/AddStaffActivity"

    override fun createViewBinding() = ActivityAddStaffBinding.inflate(layoutInflater)

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        viewBind.include.tvTitle.text = getString(R.string.staff_add)
        viewBind.include.tvMenu.text = getString(R.string.staff_add_done)
        viewBind.include.ivBack.setOnClickListener { finish() }
        viewBind.tvGetCode.setThrottleClickListener { sendCode() }
        viewBind.include.tvMenu.setThrottleClickListener { checkCode() }
    }

    /**
     * Trimmed, so a number typed with a leading or trailing space still counts as 11 characters.
     */
    private fun mobile() = viewBind.etMobile.text.toString().trim()

    private fun sendCode() {
        // A number that isn't exactly 11 characters stops here with a toast, so no request is
        // sent.
        if (mobile().length != 11) {
            ToastUtil.showToast(this, getString(R.string.staff_mobile_error))
            return
        }
        RoleRequestManager.requestSendCode(this, hashMapOf("mobile" to mobile()))
    }

    /** The code was sent: the button waits 60 seconds before it can send again. */
    override fun onClick() {
        viewBind.tvGetCode.isEnabled = false
        // 60 * 1000L is 60,000 ms in 1,000 ms ticks, so the button counts down 60 times before it
        // can send again.
        countDown = CountDownTimerUtils(viewBind.tvGetCode, 60 * 1000L, 1000L).start()
    }

    private fun checkCode() {
        val code = viewBind.etSmsCode.text.toString().trim()
        // The mobile is checked before the code, so a bad number is reported first and only one
        // toast shows per tap.
        if (mobile().length != 11) {
            ToastUtil.showToast(this, getString(R.string.staff_mobile_error))
        } else if (code.isEmpty()) {
            ToastUtil.showToast(this, getString(R.string.staff_code_empty))
        } else {
            RoleRequestManager.requestCheckMobileCode(this, hashMapOf("mobile" to mobile(), "code" to code))
        }
    }

    /** The code is right: the mobile joins the staff of the stored life account. */
    override fun onRefresh() {
        val lifeAccountId = StorageUtil.getLifeAccountId()
        // With no stored life account id the add request is skipped and the screen stays open.
        if (!lifeAccountId.isNullOrBlank()) {
            RoleRequestManager.requestAddUser(this, hashMapOf("life_account_id" to lifeAccountId, "mobile" to mobile()))
        }
    }

    /** Added: back to the staff list, which reloads on resume. */
    override fun execute() {
        ToastUtil.showToast(this, getString(R.string.staff_add_success))
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling keeps a pending tick from updating the button after the activity is gone.
        countDown?.cancel()
    }
}
