/*
 * Gives activities a portrait-locked base that lazily builds a data binding from the subclass's
 * layoutId and vm. In onCreate it forces that binding, makes the status bar transparent with dark
 * icons, runs the subclass's initView and then subscribes the activity to the VM's UI events. The
 * binding, root view and loading dialog are each created on first access and reused afterwards.
 * Subclasses may override setStatusBarTextColor to switch the icon colour between day and night.
 */
package com.wellatro.common.mvvm

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import app.mvvm.MvvmView
import app.binding.viewBindings
import app.statusbar.StatusBarUtil
import com.wellatro.common.widget.LoadingDialog

abstract class BaseMvvmActivity<V: ViewDataBinding, VM : BaseViewModel> : AppCompatActivity(), MvvmView<VM> {

    abstract fun initView()

    abstract val layoutId: Int
    abstract val vm: VM

    override fun getLoadingDialog(): LoadingDialog {
        return loadingDialogDelegate.value
    }
    /**
     * Created on first request, so the dialog is only built if something asks for it, and the
     * activity already exists as its context.
     */
    private val loadingDialogDelegate = lazy {
        LoadingDialog(this, false)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Reading the binding here builds it, which reads layoutId and vm; both must
        // work once super.onCreate has run.
        binding.executePendingBindings()
        initStatusBar()
        // Runs after the binding exists so subclasses can reach views through binding; the VM
        // subscription comes last, after the views are set up.
        initView()
        vm.subscribeUiEvent(this)

    }

    private fun allowChangeStatusBarTextColor(): Boolean {
        return StatusBarUtil.isKitKatOrAbove() && StatusBarUtil.supportsDarkStatusBarIcon()
    }

    private fun initStatusBar() {
        StatusBarUtil.setTransparentStatusBar(window)
        StatusBarUtil.setStatusBarDark(this)
    }

    /**
     * 日夜间模式下是否需要白色状态栏字体。默认夜间是白色
     */
    private fun useWhiteStatusBarTextColorInNightMode() = true

    /**
     * 日夜间模式下是否需要黑色状态栏字体。默认日间是黑色
     */
    private fun useBlackStatusBarTextColorInDayMode() = true

    val binding: V
        get() = bindingDelegate.value

    private val bindingDelegate = lazy {
        // Built on the first read of binding, which onCreate forces, so layoutId and vm are read
        // only at that point.
        viewBindings(layoutId, vm)
    }

    fun getRootView(): View {
        return rootViewDelegate.value
    }

    private val rootViewDelegate = lazy {
        // Reading this also builds the binding if nothing has read it yet.
        binding.root
    }

    /**
     * With both flags returning true, night clears the dark icons and gives light text, while day
     * sets them.
     */
    open fun setStatusBarTextColor(isNight: Boolean) {
        if (isNight) {
            if (useWhiteStatusBarTextColorInNightMode()) {
                StatusBarUtil.clearStatusBarDark(this)
            } else {
                StatusBarUtil.setStatusBarDark(this)
            }
        } else {
            if (useBlackStatusBarTextColorInDayMode()) {
                StatusBarUtil.setStatusBarDark(this)
            } else {
                StatusBarUtil.clearStatusBarDark(this)
            }
        }
    }
}
