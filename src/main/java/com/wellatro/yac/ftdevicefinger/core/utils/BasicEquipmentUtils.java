/*
 * Reads the subscriber ID and the line number from TelephonyManager, turning any exception into
 * null so callers never see one.
 */
package com.wellatro.yac.ftdevicefinger.core.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * SIM values read from the telephony service; null when there is no telephony or the app may not
 * read them.
 */
public class BasicEquipmentUtils {

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImsi(Context context) {
        // The catch also covers the SecurityException thrown when the read permission is missing;
        // a null from the manager itself passes through unchanged.
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm == null ? null : tm.getSubscriberId();
        } catch (Exception e) {
            return null;
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getPhoneNumber(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm == null ? null : tm.getLine1Number();
        } catch (Exception e) {
            return null;
        }
    }
}
