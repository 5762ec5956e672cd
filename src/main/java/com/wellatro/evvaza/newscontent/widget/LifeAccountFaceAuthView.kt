/*
 * Wraps the face check layout and keeps its three parts in step: the start button, the passed mark
 * and the error tip. The host registers one callback, hears each start tap, and drives the state
 * back through updateAuthStatus. Nothing here remembers the outcome.
 */
package com.wellatro.evvaza.newscontent.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.wellatro.evvaza.newscontent.R
import com.wellatro.evvaza.newscontent.databinding.ViewLifeAccountFaceAuthBinding
import com.wellatro.nightmode.widget.YdConstraintLayout

/**
 * The face check row: "start" asks the host to run the check; the host reports the outcome with
 * updateAuthStatus (passed: "start" gives way to the passed mark; failed: a tip and "start" again).
 */
class LifeAccountFaceAuthView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : YdConstraintLayout(context, attrs, defStyle) {

    private val viewBinding: ViewLifeAccountFaceAuthBinding =
        ViewLifeAccountFaceAuthBinding.bind(View.inflate(context, R.layout.view_life_account_face_auth, this))

    private var callback: OnFaceAuthCallback? = null

    /**
     * At first only the start button shows, so the row reads as not yet checked until the host
     * reports a result.
     */
    init {
        viewBinding.faceAuthResult.visibility = View.GONE
        viewBinding.faceAuthErrorTips.visibility = View.GONE
        // The callback is read at tap time, so one set after construction still works, and taps
        // before any is set do nothing.
        viewBinding.faceAuthStart.setOnClickListener { callback?.onStartFaceAuth() }
    }

    fun updateAuthStatus(pass: Boolean) {
        viewBinding.faceAuthResult.visibility = if (pass) View.VISIBLE else View.GONE
        viewBinding.faceAuthStart.visibility = if (pass) View.GONE else View.VISIBLE
        viewBinding.faceAuthErrorTips.visibility = if (pass) View.GONE else View.VISIBLE
    }

    fun setOnLifeAccountFaceAuthCallback(callback: OnFaceAuthCallback) {
        this.callback = callback
    }

    interface OnFaceAuthCallback {
        fun onStartFaceAuth()
    }
}
