/*
 * Lets the signed-in user name a new life account and submit it. The account id arrives in the
 * "ParamsMap" intent extra, and the nickname and mobile come from Hawk for the header. Every edit
 * re-runs checkAccount, which toggles the create button and clears the red error state that the
 * length filter sets through onLengthOverrun. A click sends the name and id through
 * AccountApi.createLifeAccount with this activity as the callback. On success the page opens the
 * completion page and closes itself; on failure it shows a toast.
 */
package com.wellatro.evvaza.newscontent.ui.auth

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.view.View
import com.orhanobut.hawk.Hawk
import com.wellatro.common.base.BaseActivity
import com.wellatro.evvaza.newscontent.R
import com.wellatro.evvaza.newscontent.bean.ICreateLifeAccountCallback
import com.wellatro.evvaza.newscontent.databinding.ActivityLifeAccountCreateBinding
import com.wellatro.evvaza.newscontent.utils.InputFilterUtil
import com.wellatro.evvaza.newscontent.utils.SensitiveInfoUtil
import com.wellatro.evvaza.newscontent.utils.TextWatcherAdapter
import com.wellatro.utils.ToastUtil
import app.auth.subscribers.AccountApi
import app.xpage.XPageHolder
import androidx.core.content.ContextCompat

class LifeAccountCreateActivity : BaseActivity<ActivityLifeAccountCreateBinding>(), ICreateLifeAccountCallback, InputFilterUtil.OnLengthFilterCallback {
    /**
     * Set only from the intent in initData and never edited. It is sent unchanged in the create
     * request and forwarded to the completion page.
     */
    private var lifeAccountId : String? = null
    /**
     * Captured from the input at click time so the success callback can forward the exact name
     * that was submitted.
     */
    private var lifeAccountName: String? = null
    companion object {
        const val TAG = "LifeAccountCreate"
        const val LIFE_ACCOUNT_ID_KEY = "life_account_id"
        const val LIFE_ACCOUNT_NAME_KEY = "life_account_name"
    }

    private fun initView() {
        // The input starts empty, so the button starts dimmed and disabled, matching the empty
        // branch of checkAccount (alpha 0.32 when disabled, 1 when enabled).
        viewBind.createAccountButton.alpha = 0.32f
        viewBind.createAccountButton.isEnabled = false
    }

    private fun initListener() {
        viewBind.backIcon.setOnClickListener(CloseClickListener)
        viewBind.accountInput.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable?) {
                s?.let { checkAccount(it.toString()) }
            }
        })
        // Input is capped at 24 characters. An overrun calls back into onLengthOverrun on this
        // activity, and the second filter strips emoji.
        viewBind.accountInput.setFilters(arrayOf(InputFilterUtil.getLengthFilter(24, this), InputFilterUtil.getEmojiFilter()))
        viewBind.createAccountButton.setOnClickListener { createLifeAccount() }
    }

    private fun initData() {
        // A missing extra yields null here, so the id stays null and createLifeAccount later
        // ignores clicks.
        val paramsMap : HashMap<*, *>? = intent.getSerializableExtra("ParamsMap") as HashMap<*, *>?
        lifeAccountId = paramsMap?.get(LIFE_ACCOUNT_ID_KEY) as String?
        val nickName = Hawk.get("nickname", "")
        val mobile = Hawk.get("mobile", "")
        setUserName(nickName, mobile)
    }

    @SuppressLint("SetTextI18n")
    private fun setUserName(name: String, number: String) {
        // The mobile number is passed through SensitiveInfoUtil.mobileEncrypt before display, then
        // joined to the nickname with one space.
        val mobile = SensitiveInfoUtil.mobileEncrypt(number)
        viewBind.userNameText.text = "$name $mobile"
    }

    private object CloseClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            XPageHolder.getXPage().close(null)
        }
    }

    override fun createViewBinding(): ActivityLifeAccountCreateBinding {
        return ActivityLifeAccountCreateBinding.inflate(layoutInflater)
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // The button is disabled before the watcher is attached, and the data loads last, after
        // listeners exist.
        initView()
        initListener()
        initData()
    }

    override fun getXPageName(): String {
        return "/lifeAccountCreate"
    }

    /**
     * Turns the field, tip and divider red. The next text change runs checkAccount, which hides
     * the tip and resets the divider.
     */
    override fun onLengthOverrun(maxLength: Int) {
        viewBind.errorTipsText.visibility = View.VISIBLE
        viewBind.accountInput.setTextColor(ContextCompat.getColor(this, R.color.red_account_tips))
        viewBind.divider.setBackgroundResource(R.color.red_account_tips)
    }


    override fun createLifeAccountCallback(result: Boolean) {
        // The completion page is opened before this one closes, so going back from it does not
        // return to the form.
        if(result) {
            val params = mapOf<String, Any?>(
                LifeAccountCreateCompleteActivity.LIVE_ACCOUNT_NAME_KEY to lifeAccountName,
                LifeAccountCreateCompleteActivity.LIFE_ACCOUNT_ID_KEY to lifeAccountId
            )
            XPageHolder.getXPage().open("/lifeAccountCreateComplete", params)
            XPageHolder.getXPage().close(null)
        } else {
            ToastUtil.showToast(this, "生活号创建失败")
        }
    }

    /**
     * Both branches hide the error tip and restore the divider, so any edit clears a previous
     * length overrun.
     */
    private fun checkAccount(s: String) {
        if (s.isEmpty()) {
            viewBind.createAccountButton.alpha = 0.32f
            viewBind.createAccountButton.isEnabled = false
            viewBind.errorTipsText.visibility = View.GONE
            viewBind.divider.setBackgroundResource(R.color.divider_white)
        } else {
            viewBind.createAccountButton.alpha = 1f
            viewBind.createAccountButton.isEnabled = true
            viewBind.errorTipsText.visibility = View.GONE
            viewBind.accountInput.setTextColor(resources.getColor(R.color.gray_333))
            viewBind.divider.setBackgroundResource(R.color.divider_white)
        }
    }

    private fun createLifeAccount() {
        lifeAccountName = viewBind.accountInput.text.toString()
        // Both the entered name and the id passed in are required
        if(!lifeAccountName.isNullOrEmpty() && !lifeAccountId.isNullOrEmpty()) {
            // The result comes back in createLifeAccountCallback; nothing else in this class
            // starts the request.
            AccountApi.createLifeAccount(this@LifeAccountCreateActivity, mapOf(
                LIFE_ACCOUNT_ID_KEY to lifeAccountId,
                LIFE_ACCOUNT_NAME_KEY to lifeAccountName
            ))
        }
    }

}
