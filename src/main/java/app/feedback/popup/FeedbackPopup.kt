/*
 * Shows a bottom feedback menu for one content item and acts on the chosen option. The constructor
 * inflates the layout, finds the four option rows and wires their clicks; show() goes through
 * showDimmedAtBottom, which dims the activity, and the dismiss listener restores full alpha. Two
 * options toast and close; the other two close this popup and open FeedbackDetailPopupWindow with
 * a mode string.
 */
package app.feedback.popup

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import com.wellatro.common.utils.YdToastUtil
import com.wellatro.nightmode.widget.YdLinearLayout
import com.wellatro.evvaza.newscontent.R
import com.wellatro.evvaza.newscontent.bean.FeedbackBean
import com.wellatro.evvaza.newscontent.ui.popwindow.FeedbackDetailPopupWindow

class FeedbackPopup(private val activity: Activity, private val parent: View, private val feedbackBean: FeedbackBean) {
    private val contentView: View = LayoutInflater.from(activity).inflate(R.layout.feedback_popup_window, null)
    private val uninterestedLayout: YdLinearLayout = contentView.findViewById<View>(R.id.lly_uninterested) as YdLinearLayout
    private val shieldLayout: YdLinearLayout = contentView.findViewById<View>(R.id.lly_shield) as YdLinearLayout
    private val inferiorLayout: YdLinearLayout = contentView.findViewById<View>(R.id.lly_inferior) as YdLinearLayout
    private val blockLayout: YdLinearLayout = contentView.findViewById<View>(R.id.lly_block) as YdLinearLayout
    /**
     * Focusable is false here, but showDimmedAtBottom sets it to true before showing.
     */
    private val popupWindow: PopupWindow = PopupWindow(contentView).apply {
        isFocusable = false
        isTouchable = true
        isOutsideTouchable = true
    }

    /**
     * Runs after the property initializers above it, so the views and popupWindow already exist
     * when listeners are attached; placed above them they would still be null.
     */
    init {
        initListeners()
    }

    private fun initListeners() {
        // popupwindow消失监听
        popupWindow.setOnDismissListener {
            // Puts window alpha back to 1f, undoing the 0.6f set on show; reassigning attributes
            // is what applies the change.
            val lp = activity.window.attributes
            lp.alpha = 1f
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            activity.window.attributes = lp
        }

        uninterestedLayout.setOnClickListener {
            YdToastUtil.showToast(activity,"将为您减少此类内容推荐","https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fpic.90sjimg.com%2Fdesign%2F01%2F40%2F17%2F07%2F58f7227f997dc.png&refer=http%3A%2F%2Fpic.90sjimg.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1614927945&t=8957cd0434852595d03de955b704416e")
            dismiss()
        }

        shieldLayout.setOnClickListener {
            // Dismissing first lets the dismiss listener reset alpha before the detail popup dims
            // the window again; in reverse order the reset would undo the new dimming.
            dismiss()
            FeedbackDetailPopupWindow(activity, parent, feedbackBean, "shield").show()
        }

        inferiorLayout.setOnClickListener {
            dismiss()
            FeedbackDetailPopupWindow(activity, parent, feedbackBean, "feedback").show()
        }

        blockLayout.setOnClickListener {
            YdToastUtil.showToast(activity,"将为您减少此类内容推荐")
            dismiss()
        }
    }

    fun dismiss(){
        // Does nothing if the popup was never shown or is already gone.
        if (popupWindow.isShowing){
            popupWindow.dismiss()
        }
    }

    fun show() {
        popupWindow.showDimmedAtBottom(activity, parent)
    }
}

/**
 * Shows the popup full width at the bottom of parent and dims the activity behind it (the popup's
 * dismiss listener sets it back). FeedbackPopup and FeedbackDetailPopupWindow show this way.
 */
internal fun PopupWindow.showDimmedAtBottom(activity: Activity, parent: View) {
    // A finishing activity gets no popup and no dimming.
    if (activity.isFinishing){
        return
    }

    width = ViewGroup.LayoutParams.MATCH_PARENT
    height = ViewGroup.LayoutParams.WRAP_CONTENT
    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    isOutsideTouchable = true
    isFocusable = true
    animationStyle = R.style.PopupWindow_anim_style
    showAtLocation(parent, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    // Alpha 0.6f darkens the whole activity window while the popup is up.
    val lp = activity.window.attributes
    lp.alpha = 0.6f
    // 背景变暗
    activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    activity.window.attributes = lp
}
