/*
 * Looks up a SIM slot's hardware id with the call that fits the Android version and turns every
 * failure into null, so callers need no permission handling.
 */
package app.device.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * Reads hardware ids from the telephony service.
 */
public class DeviceIdReader {

    /**
     * IMEI of the SIM slot (0 = first), or null when there is no telephony, the app may not read
     * phone state (always so for ordinary apps from Android 10) or the slot has none.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImeiBySlot(Context context, int slot) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null) {
                return null;
            }
            // getImei(slot) exists from Android 8.0; older versions fall back to
            // getDeviceId(slot).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return tm.getImei(slot);
            }
            return tm.getDeviceId(slot);
        } catch (Exception e) {
            return null;
        }
    }
}
