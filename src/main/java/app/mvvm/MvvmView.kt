/*
 * Gives screens a default way to react to a view model's loading and error events. Calling
 * subscribeUiEvent on the view model observes loadingEvent, which shows or hides the dialog from
 * getLoadingDialog, and errorEvent, which goes to one shared observer that toasts the message. The
 * observers are tied to the given lifecycle owner.
 */
package app.mvvm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.config2.ErrorCodes
import com.wellatro.common.mvvm.BaseViewModel
import com.wellatro.common.utils.ToastUtils
import com.wellatro.common.widget.LoadingDialog

interface MvvmView<VM : BaseViewModel> {

    /**
     * Does nothing unless an implementer overrides it.
     */
    fun observeViewModel(loadDataViewModel: VM, lifecycleOwner: LifecycleOwner) {}

    fun getLoadingDialog(): LoadingDialog

    /**
     * 方法默认实现，实现类不需要每次都再重复实现，除非要覆写它
     */
    fun showLoading() {
        getLoadingDialog().showDialog("努力加载中...")
    }

    fun hideLoading() {
        getLoadingDialog().dismissDialog()
    }

    fun VM.subscribeUiEvent(
        lifecycleOwner: LifecycleOwner
    ) {
        observeLoading(this, lifecycleOwner)
        observeErrorToasts(this, lifecycleOwner)
    }

    /**
     * 监听 Loading
     */
    private fun observeLoading(
        loadDataViewModel: VM,
        lifecycleOwner: LifecycleOwner
    ) {
        loadDataViewModel.loadingEvent.observe(
            lifecycleOwner,
            Observer { isLoading: Boolean ->
                if (isLoading) {
                    showLoading()
                } else {
                    hideLoading()
                }
            })
    }

    /**
     * 监听 错误弹窗
     */
    private fun observeErrorToasts(
        loadDataViewModel: VM,
        lifecycleOwner: LifecycleOwner
    ) {
        loadDataViewModel.errorEvent.observe(
            lifecycleOwner,
            ErrorToastObserver
        )
    }
}

/**
 * One stateless instance serves every view. It toasts only when the code differs from
 * ErrorCodes.successCode and the message has non-whitespace text, so a success code or a blank
 * message shows nothing.
 */
private object ErrorToastObserver : Observer<ErrorInfo> {
    override fun onChanged(errorInfo: ErrorInfo) {
        if (errorInfo.code != ErrorCodes.successCode && errorInfo.message.isNotBlank()) {
            ToastUtils.showShortSafe(errorInfo.message)
        }
    }
}
