/*
 * Wraps a click listener so that it fires at most once per 500 ms. Clicks that arrive sooner are
 * logged and dropped, and only an accepted click resets the timer.
 */
package app.mvvm.binding

import android.view.View

class ThrottleOnClickListener(private val callback: View.OnClickListener) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()

        if ((currentTime - lastClickTime) >= throttleIntervalMs) {
            lastClickTime = currentTime
            callback.onClick(v)
        } else {
            timber.log.Timber.e("[ThrottleOnClickListener] [onClick] throttle")
        }
    }

    companion object {
        const val throttleIntervalMs: Int = 500
    }
}
