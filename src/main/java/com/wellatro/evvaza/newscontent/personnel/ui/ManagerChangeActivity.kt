/*
 * Runs a two-step handover in one screen, with oldVerified as the switch between steps. The same
 * requestCheckMobileCode call serves both steps and lands in onRefresh, which reads oldVerified to
 * decide whether to reveal step 2 or request the role change. codeMobile() likewise picks which
 * number each send or check uses. The current manager's number comes from the role list loaded in
 * init, and codeMobile() is empty until it arrives, so no step-1 code can be sent before then.
 * Role changes answer through changeManagerCallback instead of the activity itself.
 */
package com.wellatro.evvaza.newscontent.personnel.ui

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import app.callback.AccountCallback
import app.callback.ClickCallback
import app.callback.LifecycleCallback
import app.callback.RefreshCallback
import app.ui.extensions.initTitleBar
import app.ui.extensions.setThrottleClickListener
import com.wellatro.common.base.BaseActivity
import com.wellatro.evvaza.newscontent.R
import com.wellatro.evvaza.newscontent.databinding.ActivityManagerChangeBinding
import com.wellatro.evvaza.newscontent.personnel.bean.AccountListDto
import com.wellatro.evvaza.newscontent.utils.CountDownTimerUtils
import com.wellatro.evvaza.newscontent.utils.SensitiveInfoUtil
import com.wellatro.evvaza.newscontent.utils.StorageUtil
import com.wellatro.utils.ToastUtil
import merchant.role.api.RoleRequestManager

/**
 * 更换管理员, in two steps: 1. the current manager fills in the middle digits of their number and
 * checks an SMS code sent to it; 2. the new manager's number checks its own code, and the life
 * account's manager role passes to it.
 */
class ManagerChangeActivity : BaseActivity<ActivityManagerChangeBinding>(), AccountCallback,
    ClickCallback, RefreshCallback {

    /** The current manager's number, from the role list. */
    private var oldMobile: String? = null

    /** Step 1 passed: codes and checks now concern the new number. */
    private var oldVerified = false

    /**
     * Toggled by tapping the protocol row; confirmChange will not go on while it is false.
     */
    private var agreed = false

    /**
     * Kept so the countdown can be cancelled both when step 2 starts and when the screen is
     * destroyed.
     */
    private var countDown: CountDownTimer? = null

    /** ChangeRoleSubscriber reports success through onStart, failure through onFinish. */
    private val changeManagerCallback = object : LifecycleCallback {
        // Success closes the screen; ManagerInfoActivity reloads the role list on resume and so
        // shows the new manager.
        override fun onStart() {
            ToastUtil.showToast(this@ManagerChangeActivity, getString(R.string.manager_changed))
            finish()
        }

        // Failure does nothing here, so the user stays on step 2 with the confirm button still
        // visible.
        override fun onFinish() {}
    }

    override fun getXPageName(): String = "/personal/ManagerChangeActivity"

    override fun createViewBinding() = ActivityManagerChangeBinding.inflate(layoutInflater)

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        initTitleBar(viewBind.include.toolbar, viewBind.include.title, getString(R.string.manager_change))
        viewBind.tvGetCode.setThrottleClickListener { sendCode() }
        viewBind.tvChangeAccount.setThrottleClickListener { verifyOld() }
        viewBind.tvConfirmChange.setThrottleClickListener { confirmChange() }
        // The checkbox state lives only in agreed; the image is swapped to mirror it on each tap.
        viewBind.llProtocol.setOnClickListener {
            agreed = !agreed
            viewBind.ivCheck.setImageResource(if (agreed) R.drawable.icon_protocol_checked else R.drawable.icon_protocol_unchecked)
        }
        // Without a stored life account id the role list is never requested, so oldMobile stays
        // null and step 1 cannot send a code.
        val lifeAccountId = StorageUtil.getLifeAccountId()
        if (!lifeAccountId.isNullOrBlank()) {
            RoleRequestManager.requestAccountRoleList(this, hashMapOf("life_account_id" to lifeAccountId))
        }
    }

    override fun onAccountLoaded(account: AccountListDto?) {
        // Only the first admin entry is used; an empty list or a null mobile leaves oldMobile and
        // the number view untouched.
        account?.admin?.firstOrNull()?.mobile?.let {
            oldMobile = it
            viewBind.ncvMobile.setNumber(it)
        }
    }

    /**
     * A failed load leaves oldMobile null, which codeMobile() turns into an empty string that
     * fails the 11-character check in sendCode.
     */
    override fun onAccountError(message: String?) {}

    /** The number the code goes to: the old one in step 1, the new one in step 2. */
    private fun codeMobile(): String =
        if (oldVerified) viewBind.etNewMobile.text.toString().trim() else oldMobile.orEmpty()

    private fun sendCode() {
        // In step 1 the hidden digits must be filled in correctly before any code goes out; in
        // step 2 this check no longer applies.
        if (!oldVerified && !viewBind.ncvMobile.isNumberMatched()) {
            ToastUtil.showToast(this, getString(R.string.manager_old_mobile_error))
        } else if (codeMobile().length != 11 || (oldVerified && codeMobile() == oldMobile)) {
            ToastUtil.showToast(this, getString(R.string.staff_mobile_error))
        } else {
            RoleRequestManager.requestSendCode(this, hashMapOf("mobile" to codeMobile()))
        }
    }

    /** The code was sent: say where, and wait 60 seconds before sending again. */
    override fun onClick() {
        // The masked number shown is whatever codeMobile() gives now: the old number in step 1,
        // the new one in step 2.
        viewBind.tvCodeShow.text = getString(R.string.manager_code_sent, SensitiveInfoUtil.mobileEncrypt(codeMobile()))
        viewBind.tvCodeShow.visibility = View.VISIBLE
        viewBind.tvGetCode.isEnabled = false
        countDown = CountDownTimerUtils(viewBind.tvGetCode, 60 * 1000L, 1000L).start()
    }

    /**
     * Cancelling alone would leave the button disabled, so it is re-enabled and given back its
     * original label.
     */
    private fun resetGetCode() {
        countDown?.cancel()
        viewBind.tvGetCode.isEnabled = true
        viewBind.tvGetCode.text = getString(R.string.staff_get_code)
    }

    private fun verifyOld() {
        val code = viewBind.etOldCode.text.toString().trim()
        // The filled-in digits are checked again here, not just when sending, so a code is checked
        // only against a matched number.
        if (!viewBind.ncvMobile.isNumberMatched()) {
            ToastUtil.showToast(this, getString(R.string.manager_old_mobile_error))
        } else if (code.isEmpty()) {
            ToastUtil.showToast(this, getString(R.string.staff_code_empty))
        } else {
            // In step 1 codeMobile() is oldMobile, so the code is checked against the current
            // manager's number.
            RoleRequestManager.requestCheckMobileCode(this, hashMapOf("mobile" to codeMobile(), "code" to code))
        }
    }

    private fun confirmChange() {
        val code = viewBind.etNewCode.text.toString().trim()
        // The comparison with oldMobile is made in sendCode, so no step-2 code is ever sent to the
        // current manager's own number.
        if (codeMobile().length != 11) {
            ToastUtil.showToast(this, getString(R.string.staff_mobile_error))
        } else if (code.isEmpty()) {
            ToastUtil.showToast(this, getString(R.string.staff_code_empty))
        } else if (!agreed) {
            ToastUtil.showToast(this, getString(R.string.manager_agree_first))
        } else {
            RoleRequestManager.requestCheckMobileCode(this, hashMapOf("mobile" to codeMobile(), "code" to code))
        }
    }

    /** A code checked out: after step 1 the new number is asked for; after step 2 the role passes. */
    override fun onRefresh() {
        // oldVerified flips only here, so the first successful check advances to step 2 exactly
        // once; every later success goes to the role change.
        if (!oldVerified) {
            oldVerified = true
            showNewStep()
        } else {
            // The role value is the text of R.string.staff_manager; the answer goes to
            // changeManagerCallback rather than to this activity.
            RoleRequestManager.requestChangeRole(changeManagerCallback, hashMapOf(
                "life_account_id" to StorageUtil.getLifeAccountId().orEmpty(),
                "mobile" to codeMobile(),
                "role" to getString(R.string.staff_manager)))
        }
    }

    private fun showNewStep() {
        // The step-1 countdown is stopped first, so the new number can get a code at once instead
        // of waiting out the old 60 seconds.
        resetGetCode()
        // Marks step 2 as current. The step-1 views are hidden and the step-2 views shown,
        // including the protocol row that confirmChange depends on.
        viewBind.tvSerialNumber2.isSelected = true
        viewBind.llOld.visibility = View.GONE
        viewBind.etOldCode.visibility = View.GONE
        viewBind.tvChangeAccount.visibility = View.GONE
        viewBind.tvCodeShow.visibility = View.GONE
        viewBind.llNew.visibility = View.VISIBLE
        viewBind.etNewCode.visibility = View.VISIBLE
        viewBind.llProtocol.visibility = View.VISIBLE
        viewBind.tvConfirmChange.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a pending tick from updating the button after the activity is gone.
        countDown?.cancel()
    }
}
