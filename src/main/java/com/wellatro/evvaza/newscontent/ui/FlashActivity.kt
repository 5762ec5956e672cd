/*
 * A startup screen that gates entry on a stored privacy-consent flag and then routes by login
 * state. Each time the screen resumes it reads "protocolIsAgree" from Hawk; if it is unset, a
 * non-cancelable dialog appears with two tappable spans that open web pages, where Cancel closes
 * the screen and Agree stores the flag. Once consent is given, toLoginOrHome runs initialization
 * and then either opens login or requests the account list. getLifeAccountListSuccess then picks
 * the next page from the list size and a stored account id. Both routes ship an upgrade-check
 * action.
 */
package com.wellatro.evvaza.newscontent.ui

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.bridge.action.ActionRouteTicket
import app.auth.subscribers.AccountApi
import merchant.auth.callback.LifeAccountListCallback
import app.xpage.XPageHolder
import com.orhanobut.hawk.Hawk
import com.wellatro.common.BaseInitConfig
import com.wellatro.common.YdBaseApplication
import com.wellatro.common.base.BaseActivity
import com.wellatro.common.webview.PublicWebViewActivity
import com.wellatro.evvaza.newscontent.R
import com.wellatro.evvaza.newscontent.databinding.ActivityFlashBinding
import com.wellatro.evvaza.newscontent.http.httpbean.LifeAccountItemBean
import com.wellatro.evvaza.newscontent.utils.StorageUtil
import java.util.ArrayList

/**
 * Implements LifeAccountListCallback so that it can pass itself to AccountApi.getLifeAccountList
 * and receive the result in getLifeAccountListSuccess below.
 */
class FlashActivity : BaseActivity<ActivityFlashBinding>(), LifeAccountListCallback {
    /**
     * Kept as a field so onPause and both buttons can dismiss the same dialog, and it is set back
     * to null once dismissed while showing.
     */
    private var privacyDialog: AlertDialog? = null

    private fun checkPrivacyIsAgreed() {
        // Defaults to false, so a fresh install always shows the dialog; only the Agree button
        // writes true.
        val isAgree: Boolean = Hawk.get("protocolIsAgree", false)
        if (isAgree) {
            toLoginOrHome()
        } else {
            showPrivacyDialog()
        }
    }

    private fun dismissPrivacyDialog() {
        privacyDialog?.let {
            if (it.isShowing) {
                privacyDialog?.dismiss()
                privacyDialog = null
            }
        }
    }

    /**
     * The two spans use fixed character offsets 19–25 and 26–32 into the privacy_tips string, so
     * rewording or translating that resource must keep the clickable words at those positions.
     */
    private fun initUserProtocol(tvPrivacyTips: TextView) {
        val sStr = SpannableString(resources.getString(R.string.privacy_tips))
        sStr.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@FlashActivity, PublicWebViewActivity::class.java)
                intent.putExtra(
                    "url",
                    "http://merchant.example/home/agreement"
                )
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#1852F1")
                ds.isUnderlineText = false
            }
        }, 19, 25, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        sStr.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@FlashActivity, PublicWebViewActivity::class.java)
                intent.putExtra(
                    "url",
                    "http://merchant.example/home/policy"
                )
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#1852F1")
                ds.isUnderlineText = false
                ds.clearShadowLayer()
            }
        }, 26, 32, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // super.updateDrawState copies this link color into the paint, but each span then
        // overwrites it with its own color.
        tvPrivacyTips.setLinkTextColor(0)
        tvPrivacyTips.setHintTextColor(resources.getColor(R.color.transparent))
        // Appends rather than replaces, so any text already set on this view in the layout stays
        // before the spans.
        tvPrivacyTips.append(sStr)
        // Without LinkMovementMethod, taps never reach the spans' onClick.
        tvPrivacyTips.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun showPrivacyDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this, R.style.NoTitleDialog)
        val view = View.inflate(this, R.layout.dialog_privacy, null)
        val tvPrivacyTips = view.findViewById<TextView>(R.id.tv_privacy_tips)!!
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)!!
        val tvSure = view.findViewById<TextView>(R.id.tv_sure)!!
        builder.setView(view)
        // Not cancelable, so Back and outside taps cannot skip the choice; only the two buttons
        // close it.
        builder.setCancelable(false)
        privacyDialog = builder.create()
        initUserProtocol(tvPrivacyTips)
        tvCancel.setOnClickListener {
            dismissPrivacyDialog()
            // Declining closes the screen while the flag stays false, so the dialog returns on the
            // next launch.
            finish()
        }
        tvSure.setOnClickListener {
            dismissPrivacyDialog()
            Hawk.put("protocolIsAgree", true)
            toLoginOrHome()
        }
        privacyDialog?.show()
    }

    private fun toLoginOrHome() {
        // Initialization happens only after consent, before either route is taken.
        BaseInitConfig.performInitialization(YdBaseApplication.currentApplication)
        val loginStatus = Hawk.get("loginStatus", false)
        if (loginStatus) {
            // The result arrives later in getLifeAccountListSuccess, and the screen is closed
            // there through finishPage rather than here.
            AccountApi.getLifeAccountList(this)
        } else {
            startActivity(Intent(this, LoginLifeCircleActivity::class.java))
            finish()
            // 检查应用更新
            ActionRouteTicket("AppUpgradeService").withAction("checkAppUpgrade").ship()
        }
    }

    override fun createViewBinding(): ActivityFlashBinding =
        ActivityFlashBinding.inflate(layoutInflater)

    override fun getXPageName(): String = "/flash"

    /**
     * A list of 0 opens auth, and a list of 1 opens merchant center with isMulti false. A longer
     * list opens merchant center for the stored id if it is in the list, and otherwise opens the
     * identity chooser with the whole list. For example, three accounts with a stored id that
     * matches the second one open merchant center for that entry with isMulti true.
     */
    override fun getLifeAccountListSuccess(result: ArrayList<LifeAccountItemBean.Response>?) {
        if (result?.size == 0) {
            XPageHolder.getXPage().openPage("/lifeAccountAuth", null)
        } else if (result?.size == 1) {
            XPageHolder.getXPage().openPage("/merchantCenter", mapOf("lifeAccountInfo" to result[0], "isMulti" to false))
        } else {
            val lifeAccountId = StorageUtil.getLifeAccountId()
            if (lifeAccountId != null && result?.any { it.life_account_id == lifeAccountId } == true) {
                // Opens one page for every entry whose id matches. Reached only when at least one
                // entry matches.
                result?.forEach {
                    if (it.life_account_id == lifeAccountId) {
                        XPageHolder.getXPage().openPage("/merchantCenter", mapOf("lifeAccountInfo" to (it), "isMulti" to (result.size > 1)))
                    }
                }
            } else {
                XPageHolder.getXPage().openPage("/lifeAccountIdentity", mapOf("lifeAccountList" to result))
            }
        }
        XPageHolder.getXPage().finishPage(null)  // 最后关闭启动页
        ActionRouteTicket("AppUpgradeService").withAction("checkAppUpgrade").ship()
    }

    override fun getLifeAccountListFailure(message: String?) {}

    override fun onPause() {
        super.onPause()
        // Dismissed on pause because onResume builds a new dialog each time, so without this a
        // second copy would stack when the screen returns.
        dismissPrivacyDialog()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only at launch, so returning from a web page opened by a span
        // checks consent again and shows a fresh dialog.
        checkPrivacyIsAgreed()
    }
}
