/*
 * Shows a fixed-width message dialog with one or two text buttons and reports which one was
 * pressed. It overrides the BaseBindingDialog hooks to inflate DialogCommonHintBinding, attach
 * click handling and fill the views from the constructor's content and option labels. The colors
 * are resource ids, resolved through ContextCompat when the views are filled. Both buttons share
 * this class as their click listener, so every press goes through onClick, notifies the optional
 * Listener and then closes the dialog.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import app.base.dialog.BaseBindingDialog
import com.wellatro.common.R
import com.wellatro.common.databinding.DialogCommonHintBinding
import com.wellatro.utils.DensityUtil
import kotlin.jvm.JvmOverloads

/**
 * 通用的提示框
 */
class ConfirmDialog @JvmOverloads constructor(
    context: Context,
    val content: CharSequence,
    val options: ArrayList<String>,
    val listener: Listener?,
    private val leftColor: Int = R.color.color_8F000000,
    private val rightColor: Int = R.color.color_1852F1,
) : BaseBindingDialog<DialogCommonHintBinding>(context), View.OnClickListener {

    interface Listener {
        // 点击左侧
        fun onLeftClick()
        // 点击右侧
        fun onRightClick()
    }

    override fun createBinding(): DialogCommonHintBinding {
        return DialogCommonHintBinding.inflate(layoutInflater)
    }

    override fun bindListeners() {
        viewBinding.btnLeft.setOnClickListener(this)
        viewBinding.btnRight.setOnClickListener(this)
    }

    override fun setupViews() {
        viewBinding.tvContent.text = content
        // One option becomes the right button alone, and the left button and the divider are
        // hidden. Two options fill the left and then the right button in list order. Any other
        // count matches neither branch, so the buttons keep whatever the layout defines.
        when (options.size) {
            1 -> {
                viewBinding.btnRight.text = options[0]
                viewBinding.btnLeft.visibility = View.GONE
                viewBinding.viewVerticalDivider.visibility = View.GONE
                viewBinding.btnRight.setTextColor(ContextCompat.getColor(context, rightColor))
            }

            2 -> {
                viewBinding.btnLeft.text = options[0]
                viewBinding.btnRight.text = options[1]
                viewBinding.btnLeft.setTextColor(ContextCompat.getColor(context, leftColor))
                viewBinding.btnRight.setTextColor(ContextCompat.getColor(context, rightColor))
            }
        }
    }

    override fun onDialogCreate(savedInstanceState: Bundle?) {
        super.onDialogCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
    }

    /**
     * Buttons are told apart by view id. The listener, if present, is called before dismiss, and
     * the dialog closes on every click even when listener is null.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.btn_left) {
            listener?.onLeftClick()
        } else if (v?.id == R.id.btn_right) {
            listener?.onRightClick()
        }
        dismiss()
    }

    override fun show() {
        super.show()
        val lp = window?.attributes
        // The size is set after super.show(), with 280 dp converted to pixels by DensityUtil.
        lp?.width = DensityUtil.dp2px(280.0f)
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = lp
        window?.attributes?.gravity = Gravity.CENTER
    }
}
