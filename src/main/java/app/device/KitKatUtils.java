/*
 * True only when the running SDK level lies between KITKAT and KITKAT_WATCH inclusive.
 */
package app.device;

import android.os.Build;

/**
 * 安卓 4.4 相关的工具类
 */
public class KitKatUtils {
    public static boolean isKitKat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH;
    }
}
