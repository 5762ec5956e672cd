/*
 * Base for dialogs built from a view binding: a subclass supplies the binding and its own listener
 * and view setup, and onCreate fixes the order these run in.
 */
package app.base.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.viewbinding.ViewBinding

/**
 * A dialog whose content is a view binding: onCreate builds it (createBinding), sets it as the
 * content, then runs onDialogCreate, bindListeners and setupViews in that order.
 */
abstract class BaseBindingDialog<VB : ViewBinding> @JvmOverloads constructor(
    context: Context,
    themeResId: Int = 0
) : Dialog(context, themeResId) {

    /**
     * Assigned in onCreate; reading it before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var viewBinding: VB

    abstract fun createBinding(): VB

    abstract fun bindListeners()

    abstract fun setupViews()

    open fun onDialogCreate(savedInstanceState: Bundle?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView and before the hooks below, which may all
        // read viewBinding.
        viewBinding = createBinding()
        setContentView(viewBinding.root)
        onDialogCreate(savedInstanceState)
        bindListeners()
        setupViews()
    }
}
