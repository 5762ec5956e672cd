package com.wellatro.common.widget

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import com.wellatro.common.R
import com.wellatro.common.databinding.DialogLoadingBinding

/**
 * The progress dialog of the MVVM pages (dialog_loading: spinner and message).
 */
class LoadingDialog @JvmOverloads constructor(
    context: Context,
    cancelable: Boolean = true
) : Dialog(context, R.style.base_dialog) {

    private val viewBinding = DialogLoadingBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(viewBinding.root)
        setCancelable(cancelable)
    }

    /** Shows the dialog with this message, or only updates the message when already shown. */
    fun showDialog(message: String) {
        viewBinding.tvMessage.text = message
        if (!isShowing) {
            show()
        }
    }

    fun dismissDialog() {
        if (isShowing) {
            dismiss()
        }
    }
}
