package com.wellatro.utils

import android.util.Log

/** Debug log lines under one tag. */
class LogUtil {
    companion object {
        @JvmStatic
        fun show(message: String) {
            Log.d("WellaTro", message)
        }
    }
}
