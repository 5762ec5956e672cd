package com.wellatro.common.base

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import app.prefs.NightModeConfig
import app.statusbar.StatusBarUtil
import app.xpage.Keyed
import com.wellatro.common.R
import com.wellatro.nightmode.base.NightAppCompatActivity

/**
 * Subclasses supply the binding through createViewBinding, and onCreate attaches its root, so a
 * subclass never calls setContentView itself.
 */
abstract class BaseActivity<VB : ViewBinding>  : NightAppCompatActivity(), Keyed {

    protected lateinit var viewBind: VB

    open fun extraViewBinding(){}
    protected open fun init(savedInstanceState: Bundle?) {}
    override fun getNightTheme(isNight: Boolean): Int {
        return if (isNight) R.style.subway_theme_night else R.style.subway_theme_day
    }


    override fun onNightModeApplied(isNightMode: Boolean) {

    }



    /**
     * Re-applies the status bar text color on each mode switch, only on devices where
     * allowChangeStatusBarTextColor holds.
     */
    override fun onNightModeSwitched(isNightMode: Boolean) {
        super.onNightModeSwitched(isNightMode)
        if (allowChangeStatusBarTextColor()) {
            setStatusBarTextColor(isNightMode)
        }
    }

    /**
     * With both helpers returning true, night mode clears the dark flag (light text) and day mode
     * sets it (dark text).
     */
    open fun setStatusBarTextColor(isNightMode: Boolean) {
        if (isNightMode) {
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

    private fun useWhiteStatusBarTextColorInNightMode(): Boolean {
        return true
    }


    private fun useBlackStatusBarTextColorInDayMode(): Boolean {
        return true
    }

    /**
     * Makes the status bar transparent and sets the text color before the view is attached, on
     * every setContentView(View) call.
     */
    override fun setContentView(view: View) {
        StatusBarUtil.setTransparentStatusBar(window)
        if (allowChangeStatusBarTextColor()) {
            setStatusBarTextColor(NightModeConfig.getInstance().isNightMode)
        }
        super.setContentView(view)
    }

    private fun allowChangeStatusBarTextColor(): Boolean {
        return StatusBarUtil.isKitKatOrAbove() && StatusBarUtil.supportsDarkStatusBarIcon()
    }


    abstract fun createViewBinding(): VB
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewBind must be assigned first, because extraViewBinding and setContentView both run
        // after it and may read it.
        viewBind = createViewBinding()
        // 锁定竖屏
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        extraViewBinding()
        setContentView(viewBind.root)
        // init runs last, so subclasses can use the attached views.
        init(savedInstanceState)
    }

}
