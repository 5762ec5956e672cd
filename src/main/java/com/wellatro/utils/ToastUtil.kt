/*
 * Wraps Toast.makeText with a guard, so callers may pass whatever a callback hands them.
 */
package com.wellatro.utils

import android.content.Context
import android.widget.Toast

/**
 * Short toasts from pages and request callbacks. Nothing is shown without a context or a message.
 */
object ToastUtil {

    @JvmStatic
    fun showToast(context: Context?, msg: String?) {
        // isNullOrEmpty also skips an empty string.
        if (context == null || msg.isNullOrEmpty()) {
            return
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}
