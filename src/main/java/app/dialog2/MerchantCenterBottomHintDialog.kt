/*
 * Shows a short bottom banner in one of two styles chosen by type: an upgrade prompt or a
 * rejected-application notice. Each style has its own background, texts and action button look.
 * The same type decides which Listener method the action button triggers, so TYPE_UPGRADE leads to
 * onUpgrade and TYPE_REJECT to onModify. Any other type keeps the layout's own content and makes
 * the button do nothing. The window is pinned to the bottom at full width with a fixed height.
 */
package app.dialog2

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import app.base.dialog.BaseBindingDialog
import com.wellatro.evvaza.newscontent.R
import com.wellatro.evvaza.newscontent.databinding.DialogMerchantCenterBottomHintBinding
import com.wellatro.utils.DensityUtil

class MerchantCenterBottomHintDialog(context: Context,
                                     val type: Int,
                                     val listener: Listener? = null) :
    BaseBindingDialog<DialogMerchantCenterBottomHintBinding>(context, R.style.merchant_center_bottom_hint_dialog),
        View.OnClickListener
{
    companion object {
        /**
         * setupViews and onClick handle only these two values; any other type gets no styling and
         * no button action.
         */
        const val TYPE_UPGRADE = 1
        const val TYPE_REJECT = 2
    }

    override fun createBinding(): DialogMerchantCenterBottomHintBinding = DialogMerchantCenterBottomHintBinding.inflate(layoutInflater)

    override fun bindListeners() {
        viewBinding.tvNext.setOnClickListener(this)
    }

    override fun setupViews() {
        // Each branch sets the root background, both texts, and the button's background, text
        // color and text, so the two styles differ in all of these.
        when (type) {
            TYPE_UPGRADE -> {
                viewBinding.root.setBackgroundResource(R.drawable.shape_bg_bottom_hint)
                viewBinding.tvContent.text = context.resources.getString(R.string.upgrade_auth)
                viewBinding.tvSubContent.text = context.resources.getString(R.string.auth_merchant_description)
                viewBinding.tvNext.setBackgroundResource(R.drawable.shape_bg_common_btn)
                viewBinding.tvNext.setTextColor(context.resources.getColor(R.color.color_FFFFFFFF))
                viewBinding.tvNext.text = context.resources.getString(R.string.immediate_upgrade)
            }
            TYPE_REJECT -> {
                viewBinding.root.setBackgroundResource(R.drawable.shape_bg_bottom_warn)
                viewBinding.tvContent.text = context.resources.getString(R.string.auth_apply_reject)
                viewBinding.tvSubContent.text = context.resources.getString(R.string.apply_auth_merchant_description)
                viewBinding.tvNext.setBackgroundResource(R.drawable.shape_bg_modify_auth_btn)
                viewBinding.tvNext.setTextColor(context.resources.getColor(R.color.color_FFFF3A3A))
                viewBinding.tvNext.text = context.resources.getString(R.string.modify_auth)
            }
            else -> { }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // The button only calls the listener; this handler does not dismiss the dialog.
            R.id.tv_next -> {
                when (type) {
                    TYPE_UPGRADE -> listener?.onUpgrade()
                    TYPE_REJECT -> listener?.onModify()
                    else -> { }
                }
            }
            else -> { }
        }
    }

    override fun show() {
        super.show()
        window?.setGravity(Gravity.BOTTOM)
        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        // The height is fixed at 84 dp converted to pixels rather than following the content, and
        // the width fills the screen.
        params?.height = DensityUtil.dp2px(84f)
        window?.attributes = params
    }

    interface Listener {
        fun onUpgrade()

        fun onModify()
    }
}
