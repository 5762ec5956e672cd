/*
 * Shows a fixed-width message dialog with one or two option buttons whose labels come from the
 * options list, and reports which button was pressed through Callback. Tapping outside does not
 * close it. Any button tap calls the matching callback and then dismisses the dialog. Button text
 * colors start from one color resource and can be changed through the chained setters, which only
 * store values that setupViews later applies.
 */
package app.dialog2

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import app.base.dialog.BaseBindingDialog
import com.wellatro.evvaza.newscontent.R
import com.wellatro.evvaza.newscontent.bean.HintOptionBean
import com.wellatro.evvaza.newscontent.databinding.DialogHintBinding
import com.wellatro.utils.DensityUtil

class HintDialog(context: Context,
                 val content: String,
                 val options: ArrayList<HintOptionBean>,
                 val listener: Callback?) :
    BaseBindingDialog<DialogHintBinding>(context), View.OnClickListener
{
    interface Callback {
        fun onLeftClick()

        fun onRightClick()
    }

    // Both colors are read only in setupViews, so a setter called after the views are set up does
    // not recolor the buttons.
    private var leftTextColor = ContextCompat.getColor(context, R.color.color_333333)
    private var rightTextColor = ContextCompat.getColor(context, R.color.color_333333)

    override fun onDialogCreate(savedInstanceState: Bundle?) {
        super.onDialogCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
    }

    override fun bindListeners() {
        viewBinding.btnLeft.setOnClickListener(this)
        viewBinding.btnRight.setOnClickListener(this)
    }

    @SuppressLint("ResourceAsColor")
    override fun setupViews() {
        viewBinding.tvContent.text = content
        // With one option, its text goes on the right button and the left button and divider are
        // hidden, so the single choice fires onRightClick. Any count other than one or two leaves
        // both buttons as the layout defines them.
        when (options.size) {
            1 -> {
                viewBinding.btnRight.text = options[0].option
                viewBinding.btnLeft.visibility = View.GONE
                viewBinding.viewVerticalDivider.visibility = View.GONE
                viewBinding.btnRight.setTextColor(rightTextColor)
            }
            2 -> {
                viewBinding.btnLeft.text = options[0].option
                viewBinding.btnRight.text = options[1].option
                viewBinding.btnLeft.setTextColor(leftTextColor)
                viewBinding.btnRight.setTextColor(rightTextColor)
            }
            else -> { }
        }
    }

    override fun createBinding(): DialogHintBinding = DialogHintBinding.inflate(layoutInflater)

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_left -> listener?.onLeftClick()
            R.id.btn_right -> listener?.onRightClick()
            else -> {

            }
        }
        // Dismissal follows every click, including when the listener is null.
        dismiss()
    }

    // Returns this dialog so that color calls can be chained before the dialog is shown.
    fun setLeftTextColor(@ColorInt color: Int) = apply { leftTextColor = color }

    fun setRightTextColor(@ColorInt color: Int) = apply { rightTextColor = color }

    override fun show() {
        super.show()
        val params = window?.attributes
        // The width is a fixed 269 dp converted to pixels regardless of screen size, while the
        // height follows the content.
        params?.width = DensityUtil.dp2px(269f)
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = params
    }
}
