/*
 * Identifies the device vendor and ROM. brand and model are lowercased once at class load, so the
 * substring checks use lowercase literals. isRomType probes system properties with getprop only on
 * its first call, guarded by romChecked, fixing one ROM label by the priority MIUI, EMUI, OPPO,
 * VIVO; later checks compare against that cached label. The vendor checks combine brand and model
 * substrings with this ROM probe.
 */
package app.device;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class RomUtils {

    public static final String TAG = "RomUtil";
    /**
     * Android版本
    */
    public static final int sdkInt = Build.VERSION.SDK_INT;
    /**
     * 获取手机型号
    */
    public static final String model = Build.MODEL.toLowerCase();
    /**
     * 获取手机品牌
     */
    public static final String brand = Build.BRAND.toLowerCase();

    public static String getBrand() {
        return brand;
    }

    public static String getModel() {
        return model;
    }

    public static final String ROM_MIUI = "MIUI";
    public static final String ROM_EMUI = "EMUI";
    public static final String ROM_OPPO = "OPPO";
    public static final String ROM_VIVO = "VIVO";

    public static final String PROP_MIUI_VERSION = "ro.miui.ui.version.name";
    public static final String PROP_EMUI_VERSION = "ro.build.version.emui";
    public static final String PROP_OPPO_VERSION = "ro.build.version.opporom";
    public static final String PROP_VIVO_ROM = "ro.vivo.rom";

    public static boolean romChecked = false;
    public static String cachedRom = null;

    /**
     * 获取系统属性值
     * @param property 属性名
     * @return 属性值，读取失败时为 null
     */
    public static String getSystemProperty(String property) {
        BufferedReader input = null;
        try {
            // Runs the getprop shell command and returns the first line of its output; an
            // IOException gives null.
            java.lang.Process p = Runtime.getRuntime().exec("getprop " + property);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            return input.readLine();
        } catch (IOException e) {
            LogUtils.logError(TAG,"Unable to read prop " + property, e);
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static boolean isRomType(String romType) {
        // Fast path once a label is known.
        if (cachedRom != null) return cachedRom.equals(romType);

        if (!romChecked) {
            // romChecked is set before probing, so when nothing matches, cachedRom stays null and
            // later calls return false without running getprop again.
            romChecked = true;
            String miuiVersion = getSystemProperty(PROP_MIUI_VERSION);
            // The first non-empty property wins; a device reporting both MIUI and EMUI properties
            // is labeled MIUI.
            if (!TextUtils.isEmpty(miuiVersion)) cachedRom = ROM_MIUI;
            else {
                String emuiVersion = getSystemProperty(PROP_EMUI_VERSION);
                if (!TextUtils.isEmpty(emuiVersion)) cachedRom = ROM_EMUI;
                else {
                    String oppoVersion = getSystemProperty(PROP_OPPO_VERSION);
                    if (!TextUtils.isEmpty(oppoVersion)) cachedRom = ROM_OPPO;
                    else {
                        String vivo = getSystemProperty(PROP_VIVO_ROM);
                        if (!TextUtils.isEmpty(vivo)) cachedRom = ROM_VIVO;
                    }
                }
            }
        }
        // romType must be non-null here, since cachedRom may still be null.
        return romType.equals(cachedRom);
    }

    public static boolean isEmui() {
        return isRomType(ROM_EMUI);
    }

    public static boolean isHuawei() {
        // Substring checks come first; because of short-circuiting, getprop runs only when none of
        // them match.
        return model.contains("huawei") || brand.contains("honor")
                || model.contains("honor")
                || brand.contains("huawei") || isEmui();
    }
    public static boolean isMiui() {
        return isRomType(ROM_MIUI);
    }
    public static boolean isOppoOrRealme() {
        // The OPPO ROM probe runs only when neither model nor brand contains "oppo".
        return model.contains("oppo") || brand.contains("oppo") || isOppo();
    }
    public static boolean isOppo() {
        return isRomType(ROM_OPPO);
    }

    public static boolean isSamsung() {
        return model.contains("samsung") || brand.contains("samsung");
    }

    public static boolean isVivoOrIqoo() {
        // The VIVO ROM probe runs only when neither model nor brand contains "vivo".
        return model.contains("vivo") || brand.contains("vivo") || isVivo();
    }
    public static boolean isVivo() {
        return isRomType(ROM_VIVO);
    }
    public static boolean isXiaomi() {
        // Only the brand is checked for "xiaomi", not the model; otherwise a MIUI ROM decides.
        return brand.contains("xiaomi") || isMiui();
    }
}
