/*
 * Collects stateless helpers for posting app events, converting dp to pixels, shortening counts
 * for display, reading the device brand and manufacturer, building a device-bound token and saving
 * a bitmap to external storage. The three click-throttle helpers share the object's private
 * timestamps, but each guards its own field, so calling one never resets another's window.
 */
package com.wellatro.common.utils

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.util.Log
import android.util.TypedValue
import android.widget.Toast
import app.cache.BaseEvent
import app.device.core.FtDeviceFingerHolder
import com.wellatro.common.services.XEventService
import com.wellatro.utils.MD5Util
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.Locale

object ToolsUtil {
    /**
     * Wraps the name and params in a BaseEvent and hands it to XEventService, so receivers match
     * on the name string.
     */
    fun doAction(name: String, params: Any) {
        Log.d("song_test", "event_bus.name = ${name}")
        XEventService.postEvent(BaseEvent(name, params))
    }

    /**
     * toInt truncates the result, so 1.5 dp at density 1.5 gives 2 px, while 1 dp at density 1.5
     * gives 1 px.
     */
    fun dp2px(context: Context, dpVal: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dpVal, context.resources.displayMetrics
        ).toInt()
    }

    /**
     * Uses the system display metrics rather than a context's, so it can be called without a
     * Context.
     */
    fun dp2px(dpValue: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dpValue, Resources.getSystem().displayMetrics
        ).toInt()
    }

    fun formatShowNum(count: Int): String {
        var numStr = "$count"
        // Values below 1000, including zero and negatives, are returned unchanged as plain digits.
        if (count in 1000..9999) {
            // Keeps one rounded decimal, so 1234 gives "1.2K", but 9999 gives "10.0K" because
            // 9.999 rounds up. Likewise 12345 becomes "1.2W" and 123456789 becomes "1.2亿".
            // String.format uses the default locale, so the decimal separator can differ.
            numStr = String.format("%.1f", count / 1000.0) + "K"

        } else if (count in 10000..99999999) {
            numStr = String.format("%.1f", count / 10000.0) + "W"

        } else if (count >= 100000000) {
            numStr = String.format("%.1f", count / 100000000.0) + "亿"

        }
        return numStr
    }

    fun getDeviceBrandMask(): Int {
        val brand = Build.BRAND
        // Brand matching ignores case, the first matching branch wins, and any brand not listed
        // falls back to 64.
        return when {
            "huawei".equals(brand, true) or "honor".equals(brand, true) -> 32
            "meizu".equals(brand, true) -> 48
            "xiaomi".equals(brand, true) -> 16
            "nubia".equals(brand, true) -> 80
            "ZTE".equals(brand, true) -> 96
            "oppo".equals(brand, true) -> 112
            "vivo".equals(brand, true) -> 128
            "samsung".equals(brand, true) -> 144
            else -> 64
        }
    }

    fun getYDEncryptionToken(): String {

        Log.d("song_test", "appid = merchant-b")
        val appFinger =
            FtDeviceFingerHolder.getInstance().getDeviceFinger()
        Log.d("song_test", "getDeviceFinger = ${FtDeviceFingerHolder.getInstance().getDeviceFinger()}")
        // The token is a fixed prefix followed by the uppercase 32-character MD5 of the fixed id
        // joined to the device fingerprint, so it stays the same for a device as long as its
        // fingerprint does.
        return "UMPPTYKO" + MD5Util.md5Encrypt32Upper("merchant-b" + appFinger)
    }

    fun isCustomFastClick(timeNum: Long): Boolean {
        val time = System.currentTimeMillis()
        // Returns false when called within timeNum ms of the last accepted call. For example, with
        // timeNum 500 and a last stamp of 1000, a call at 1300 is refused and one at 1600 is
        // accepted.
        if ((time - currentLastClickTime) < timeNum) {
            return false
        }
        // The stamp moves only on accepted calls, so repeated refused calls never extend the
        // window.
        currentLastClickTime = time
        return true
    }

    /**
     * Same check as isCustomFastClick, but against its own timestamp.
     */
    fun isCustomFastStatus(timeNum: Long): Boolean {
        val time = System.currentTimeMillis()
        if ((time - tempLastClickTime) < timeNum) {
            return false
        }
        tempLastClickTime = time
        return true
    }

    /**
     * Reads as true when at least 500 ms have passed since the last true result. Reading it
     * updates the stamp, so check it only once per click.
     */
    val isFastClick: Boolean
        get() {
            val time = System.currentTimeMillis()
            if ((time - lastClickTime) < 500) {
                return false
            }
            lastClickTime = time
            return true
        }

    fun judgePhone(): Boolean {
        val mManufacturer = Build.MANUFACTURER
        val pm = mManufacturer.lowercase(Locale.ROOT)
        // Lowercasing with Locale.ROOT keeps the comparison independent of the device language.
        return pm == "oppo" || pm == "xiaomi"
    }

    fun randomName(): String {
        // Math.random stays below 1, so the suffix runs from 0 to 999 and names can repeat.
        return "lifeCircle" + (1000 * Math.random()).toInt()
    }

    /**
     * All three stamps start at 0, so the first call to each throttle is accepted for any
     * realistic interval.
     */
    private var lastClickTime: Long = 0
    private var tempLastClickTime: Long = 0
    private var currentLastClickTime: Long = 0

    fun saveImage(bitmap: Bitmap, name: String, context: Context): Boolean {
        try {
            // The directory is the EXTERNAL_STORAGE environment variable plus a fixed subfolder,
            // created on first use.
            val path = System.getenv("EXTERNAL_STORAGE") + "/" + "life_circle_business" + "/"
            // 存储该文件的目录
            val dir = File(path)
            // 如果不存在对应的文件目录，则创建目录
            if (!dir.exists()) {
                dir.mkdirs()
            }
            val file = File("$path$name")
            // An existing file is never overwritten; instead the user sees a toast and the method
            // returns false.
            if (file.exists()) {
                Toast.makeText(context, "该图片已存在!", Toast.LENGTH_SHORT).show()
                return false
            }
            // Always written as JPEG at quality 100, whatever extension the name has; use closes
            // the stream even if compress throws.
            FileOutputStream(file).use { fileOutputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
            }
            val uri = Uri.fromFile(file)
            // Asks the media scanner to index the new file so it appears in galleries.
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
        } catch (e: FileNotFoundException) {
            // Only FileNotFoundException is turned into false; other exceptions reach the caller.
            e.printStackTrace()
            return false
        }
        return true
    }
}
