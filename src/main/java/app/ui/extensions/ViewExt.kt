/*
 * View and TextView extensions for visibility, colours from resources, clearing compound drawables
 * and a throttled click listener.
 */
package app.ui.extensions

import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Only GONE counts as hidden here, so an INVISIBLE view is switched to GONE rather than shown.
 */
fun View.toggleVisibility() {
    if (visibility == View.GONE) {
        show()
    } else {
        hide()
    }
}

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.toggleVisibility(visible: Boolean) {
    if (visible) {
        show()
    } else {
        hide()
    }
}

fun View.setBgColor(@ColorRes colorRes: Int) {
    setBackgroundColor(ContextCompat.getColor(this.context, colorRes))
}

fun TextView.setFgColor(@ColorRes colorRes: Int) {
    setTextColor(ContextCompat.getColor(this.context, colorRes))

}

fun TextView.clearDrawable() {
    setCompoundDrawables(null, null, null, null)
}

fun View?.setThrottleClickListener(interval: Long = 300L, listener: (View) -> Unit) {
    this?.run {
        // Each call keeps its own timer, which starts at 0 and resets only when a click is
        // accepted. With the 300 ms default, a click 200 ms after an accepted one is ignored.
        var lastClickTime = 0L
        setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (now - lastClickTime >= interval) {
                listener(it)
                lastClickTime = now
            }
        }
    }
}
