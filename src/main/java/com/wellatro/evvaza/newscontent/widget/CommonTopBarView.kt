/*
 * A FrameLayout that inflates the top bar layout into itself and routes its two clicks. The back
 * click goes to the OnOptionListener if one is set, and otherwise to the hosting Activity's
 * onBackPressed. The action click goes to the TopBarActionListener. setCallbacks sets both and
 * shows or hides the action to match.
 */
package com.wellatro.evvaza.newscontent.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.wellatro.evvaza.newscontent.databinding.ViewCommonTopBarBinding

/**
 * 类描述：顶部状态栏. A back button, the page title and an action on the right. Without an
 * OnOptionListener the back button does the activity's own back; the action shows only when a
 * TopBarActionListener is given.
 */
class CommonTopBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /** Takes over the back button. */
    interface OnOptionListener {
        fun onDoBack()
    }

    /** Receives clicks on the action on the right. */
    interface TopBarActionListener {
        fun onDoAction()
    }

    /**
     * Attached to this view. It is declared above init so the binding exists when init wires the
     * clicks.
     */
    private val viewBinding = ViewCommonTopBarBinding.inflate(LayoutInflater.from(context), this, true)

    private var optionListener: OnOptionListener? = null
    private var actionListener: TopBarActionListener? = null

    init {
        viewBinding.ivBack.setOnClickListener {
            val listener = optionListener
            // Without a listener the context must be an Activity; for any other context, such as a
            // wrapper, the click does nothing.
            if (listener != null) {
                listener.onDoBack()
            } else {
                (context as? Activity)?.onBackPressed()
            }
        }
        viewBinding.tvAction.setOnClickListener { actionListener?.onDoAction() }
    }

    /**
     * Either listener may be null: no back listener keeps the default back, no action listener
     * hides the action.
     */
    fun setCallbacks(optionListener: OnOptionListener?, actionListener: TopBarActionListener?) {
        this.optionListener = optionListener
        this.actionListener = actionListener
        // The action's visibility changes only here; until setCallbacks runs, it keeps the
        // layout's own.
        viewBinding.tvAction.visibility = if (actionListener != null) View.VISIBLE else View.GONE
    }

    fun setPageTitle(title: String?) {
        viewBinding.tvTitle.text = title
    }

    fun setBackVisibility(visible: Boolean) {
        // INVISIBLE, unlike GONE, keeps the button's space in the layout.
        viewBinding.ivBack.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun setActionEnable(enable: Boolean) {
        viewBinding.tvAction.isEnabled = enable
        // A disabled action is dimmed to 40% opacity; clicks are blocked by isEnabled, not by the
        // alpha.
        viewBinding.tvAction.alpha = if (enable) 1.0f else 0.4f
    }
}
