/*
 * Sets status bar flags on a window and its decor view, each call adding or clearing only its own
 * bits of systemUiVisibility so other flags stay as they were; version checks make a call do
 * nothing where the platform lacks the feature.
 */
package app.statusbar

import android.app.Activity
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager

/**
 * Status bar helpers for the base activities: a transparent bar the content draws under, and dark
 * (day) or light (night) icons on it.
 */
object StatusBarUtil {

    @JvmStatic
    fun isKitKatOrAbove(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT

    /**
     * Dark status bar icons (SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) exist from Android 6.0.
     */
    @JvmStatic
    fun supportsDarkStatusBarIcon(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    /**
     * Lets the content draw under a transparent status bar.
     */
    @JvmStatic
    fun setTransparentStatusBar(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Translucent status is cleared because it draws a system scrim instead of
            // statusBarColor, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for statusBarColor
            // to take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            val decorView = window.decorView
            // LAYOUT_FULLSCREEN lets content extend under the bar and LAYOUT_STABLE keeps the
            // layout from jumping when bars show or hide; top content is then covered unless
            // padded, for example by getStatusBarHeight.
            decorView.systemUiVisibility = decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.statusBarColor = Color.TRANSPARENT
        } else if (isKitKatOrAbove()) {
            // Android 4.4 has only the translucent flag, which gives a tinted rather than fully
            // clear bar.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    /**
     * Dark icons and text on the status bar (for light pages).
     */
    @JvmStatic
    fun setStatusBarDark(activity: Activity) {
        if (supportsDarkStatusBarIcon()) {
            val decorView = activity.window.decorView
            // OR keeps the other visibility flags, so calling it twice changes nothing.
            decorView.systemUiVisibility =
                decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    /**
     * Light icons and text on the status bar (for dark pages).
     */
    @JvmStatic
    fun clearStatusBarDark(activity: Activity) {
        if (supportsDarkStatusBarIcon()) {
            val decorView = activity.window.decorView
            // AND with the inverted bit clears only that flag and keeps the rest.
            decorView.systemUiVisibility =
                decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    /**
     * The system's status bar height in pixels, 0 when the platform defines none.
     */
    @JvmStatic
    fun getStatusBarHeight(): Int {
        val resources = Resources.getSystem()
        // The height is looked up by resource name at run time; getIdentifier gives 0 when the
        // name is not found.
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}
