/*
 * Loads or computes the device id once per process and serves it afterwards. init is the only
 * writer: it prefers the id FingerStore already keeps, else derives one from the probes, and sets
 * AppContextHolder.FLAG when the id is read back. Readers get null or an empty string until init
 * has run; the field is volatile so other threads see the id once it is set.
 */
package app.device.core

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import app.device.id.BuildInfo
import app.device.id.HookDetector
import app.device.id.MacAddressProvider
import app.device.id.Murmur64Hash
import app.device.id.ProbeValues.ProbeKeys
import app.device.storage.FingerStore
import com.wellatro.yac.ftdevicefinger.core.storage.FingerStorage

/**
 * The device fingerprint. init reads the device id kept on storage (FingerStorage); when none is
 * kept, it collects the app.device.id probes that stay the same on one device, hashes them
 * (Murmur64Hash, 16 hex digits) into the id and has FingerStorage keep it. Afterwards every call
 * returns that id, which requests send as device_finger. getInstance and getFtDeviceFinger give
 * the same holder; deviceFinger, getDeviceFinger and deviceId the same id.
 */
class FtDeviceFingerHolder {

    private val storage: FingerStore = FingerStorage()

    @Volatile
    private var deviceId: String? = null

    fun init(context: Context) {
        // Uses the application context when there is one; a context that returns null here is used
        // as it is.
        val appContext = context.applicationContext ?: context
        val stored = storage.readEncryptId(appContext)
        // A stored id wins over anything computed, so the id stays the same across restarts even
        // when a probe's value changes.
        if (!stored.isNullOrEmpty()) {
            AppContextHolder.FLAG = true
            deviceId = stored
            return
        }
        // A second init in the same process reuses the id computed earlier instead of probing
        // again, and offers it to storage once more.
        val id = deviceId ?: hash(collectProbes(appContext))
        deviceId = id
        storage.check(appContext, id)
    }

    /** The device id; null until init ran. */
    fun deviceId(): String? = deviceId

    /** The device id; "" until init ran. */
    fun deviceFinger(): String = deviceId ?: ""

    fun getDeviceFinger(): String = deviceFinger()

    companion object {
        private val instance = FtDeviceFingerHolder()

        @JvmStatic
        fun getInstance(): FtDeviceFingerHolder = instance

        @JvmStatic
        fun getFtDeviceFinger(): FtDeviceFingerHolder = instance

        /**
         * The probes the id is made of, in a fixed order; a probe that gives nothing is "".
         */
        @SuppressLint("HardwareIds")
        private fun collectProbes(context: Context): Map<String, String?> = linkedMapOf(
            ProbeKeys.ANDROID_ID to Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID),
            ProbeKeys.SERIAL to BuildInfo.getSerialNumber(context),
            ProbeKeys.IMEI to DeviceIdReader.getImeiBySlot(context, 0),
            ProbeKeys.IMEI_2 to DeviceIdReader.getImeiBySlot(context, 1),
            ProbeKeys.ABT_MAC to MacAddressProvider.getWifiMacAddress(context),
            ProbeKeys.BRAND to Build.BRAND,
            ProbeKeys.DEVICE_NAME to Build.MODEL,
            ProbeKeys.MANUFACTURER to BuildInfo.getManufacturer(),
            ProbeKeys.BOARD to BuildInfo.getBoard(),
            ProbeKeys.ABI to HookDetector.getCpuAbi(),
        )

        /** "key=value&..." of the probes, hashed to 16 lower-case hex digits. */
        private fun hash(probes: Map<String, String?>): String {
            // Entries keep insertion order and a null value is written as empty: keys a, b, c with
            // values 1, null, x give a=1&b=&c=x.
            val text = probes.entries.joinToString("&") { "${it.key}=${it.value ?: ""}" }
            // %016x left-pads the hex with zeros to 16 digits.
            return String.format("%016x", Murmur64Hash.hashString(text))
        }
    }
}
