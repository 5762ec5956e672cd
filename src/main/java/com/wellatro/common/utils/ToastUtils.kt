/*
 * Shows toasts with AttachHelper's context; showShort must run on a looper thread, while the Safe
 * forms post to the main thread first.
 */
package com.wellatro.common.utils

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.device.AttachHelper

/**
 * Toasts on the application context. The Safe forms may be called from any thread: they show on
 * the main thread.
 */
object ToastUtils {
    /**
     * Bound to the main looper, so posted toasts run there whatever thread posts them.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun showShort(msg: CharSequence) {
        Toast.makeText(AttachHelper.getContext(), msg, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showShortSafe(msg: CharSequence) {
        mainHandler.post { showShort(msg) }
    }

    @JvmStatic
    fun showLongSafe(msg: CharSequence) {
        mainHandler.post { Toast.makeText(AttachHelper.getContext(), msg, Toast.LENGTH_LONG).show() }
    }
}
