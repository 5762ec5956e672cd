/*
 * Builds a two-button confirmation dialog from the dialog_normal layout entirely within its
 * constructor. The init block runs initViews, which sets the content view, the owner activity and
 * the outside-touch behaviour, then looks up the three text views. Cancel only dismisses the
 * dialog. tvContent and tvDelete are public so the caller can set the message and the delete
 * action. onCreate later makes the window full width, with its height fitted to the content.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.wellatro.nightmode.widget.YdTextView

/**
 * 通用的二次提示框 --- 删除、清空
 *
 */
class DeleteConfirmDialog(private val activity: Activity, themeResId: Int) :
    Dialog(activity, themeResId) {

    companion object {
        const val TYPE_DELETE = "delete"
        const val TYPE_CLEAR = "clear"
    }

    lateinit var tvContent: YdTextView
    lateinit var tvDelete: YdTextView
    private lateinit var tvCancel: YdTextView

    private fun setupCancelListener() {
        tvCancel.setOnClickListener { dismiss() }
    }

    private fun initViews() {
        setCanceledOnTouchOutside(false)
        setContentView(com.wellatro.common.R.layout.dialog_normal)
        setOwnerActivity(activity)
        // Each lookup is cast to YdTextView, so a missing id or a different view type throws while
        // the dialog is being constructed.
        tvContent = findViewById<View>(com.wellatro.common.R.id.tv_content) as YdTextView
        tvDelete = findViewById<View>(com.wellatro.common.R.id.tv_delete) as YdTextView
        tvCancel = findViewById<View>(com.wellatro.common.R.id.tv_cancel) as YdTextView
        setupCancelListener()
    }

    init {
        initViews()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val attributes = window?.attributes
        attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = attributes
        window?.attributes?.gravity = Gravity.CENTER
    }
}
