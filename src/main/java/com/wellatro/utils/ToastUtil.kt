package com.wellatro.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/** Short toasts from any thread; an empty message shows nothing. */
object ToastUtil {
    @JvmStatic
    fun showToast(context: Context?, message: String?) {
        if (context == null || message.isNullOrEmpty()) return
        val app = context.applicationContext
        Handler(Looper.getMainLooper()).post { Toast.makeText(app, message, Toast.LENGTH_SHORT).show() }
    }
}
