package app.device.core

import android.annotation.SuppressLint
import android.provider.Settings
import com.wellatro.common.YdBaseApplication

/** The device id the signed requests carry (the system's ANDROID_ID). */
object FtDeviceFingerHolder {
    @JvmStatic
    fun getFtDeviceFinger(): FtDeviceFingerHolder = this

    @SuppressLint("HardwareIds")
    fun deviceId(): String? =
        Settings.Secure.getString(YdBaseApplication.getCurrentApplication().contentResolver, Settings.Secure.ANDROID_ID)
}
