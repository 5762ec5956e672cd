/*
 * Converts dp and sp to whole pixels from one shared DisplayMetrics; init replaces it for every
 * later call.
 */
package com.wellatro.utils

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics

/**
 * Pixel sizes for dialogs and lists. init takes the application's display metrics; before that
 * the system metrics are used.
 */
object DensityUtil {
    /**
     * Adding 0.5 before toInt rounds halves up for positive input: 10dp at density 2.75 gives 27.5
     * + 0.5 = 28. toInt truncates toward zero, so negative values round differently.
     */
    private var displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics

    @JvmStatic
    fun init(context: Context) {
        displayMetrics = context.resources.displayMetrics
    }

    /** dp to pixels, rounded. */
    @JvmStatic
    fun dp2px(dpValue: Float): Int = (dpValue * displayMetrics.density + 0.5f).toInt()

    /** sp to pixels (with the user's font scale), rounded. */
    @JvmStatic
    fun sp2px(spValue: Float): Int = (spValue * displayMetrics.scaledDensity + 0.5f).toInt()

    /** Screen height in pixels. */
    @JvmStatic
    fun getScreenHeight(): Int = displayMetrics.heightPixels
}
