/*
 * Writes debug-level messages under one fixed tag through android.util.Log.
 */
package com.wellatro.utils

import android.util.Log

/**
 * Debug log of the request layer.
 */
object LogUtil {
    private const val TAG = "WellaTro"

    @JvmStatic
    fun show(msg: String) {
        Log.d(TAG, msg)
    }
}
