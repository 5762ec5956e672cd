/*
 * Wires the agreement row: the checkbox reports every change to one host callback, and each
 * document link navigates the XPage router to the protocol route with a localized title and that
 * document's address. The tick state is not stored here; the host tracks it from the callbacks.
 */
package com.wellatro.evvaza.newscontent.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.xpage.XPageHolder
import com.wellatro.evvaza.newscontent.R
import com.wellatro.evvaza.newscontent.databinding.ViewPrivacyAgreementBinding
import com.wellatro.nightmode.widget.YdConstraintLayout

/**
 * "I have read and agree to the privacy policy and the user agreement": the tick is reported to the
 * host; each document opens in the protocol page.
 */
class PrivacyAgreementView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : YdConstraintLayout(context, attrs, defStyle) {

    private val viewBinding: ViewPrivacyAgreementBinding =
        ViewPrivacyAgreementBinding.bind(View.inflate(context, R.layout.view_privacy_agreement, this))

    private var callback: OnPrivacyAgreementCallback? = null

    init {
        // A tick made before setOnPrivacyAgreementCallback is not replayed later, because the
        // callback is null at that moment.
        viewBinding.cbAgree.setOnCheckedChangeListener { _, isChecked -> callback?.onCheckPrivacyAgreement(isChecked) }
        viewBinding.tvPrivacyPolicy.setOnClickListener {
            openProtocol(R.string.privacy_policy_statement, "http://portal.example/home/policy")
        }
        viewBinding.tvUserAgreement.setOnClickListener {
            openProtocol(R.string.user_protocol, "http://portal.example/home/agreement")
        }
    }

    /**
     * The title is resolved from the string resource at tap time, so it follows the current
     * locale; the route receives the title and address as protocol_title and protocol_url.
     */
    private fun openProtocol(title: Int, url: String) {
        XPageHolder.getXPage().navigate("/protocol", hashMapOf("protocol_title" to context.getString(title), "protocol_url" to url))
    }

    fun setOnPrivacyAgreementCallback(callback: OnPrivacyAgreementCallback) {
        this.callback = callback
    }

    interface OnPrivacyAgreementCallback {
        fun onCheckPrivacyAgreement(isCheck: Boolean)
    }
}
