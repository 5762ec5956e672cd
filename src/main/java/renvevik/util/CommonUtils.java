/*
 * Holds the SDK's shared helpers: an init check on RenveVik's static fields, map and JSON writers
 * that skip nulls, null-to-default conversions, and file helpers under the app's storage.
 * addCommonParams builds on putMap, so config values that are absent simply leave their keys out.
 * The file helpers log the error or return null instead of throwing.
 */
package renvevik.util;

import android.content.Context;
import android.text.TextUtils;

import com.wellatro.framework.mobile.insight.config.RenvevikErrCode;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import renvevik.api.RenveVik;
import renvevik.api.SdkConfig;

public class CommonUtils {

    /** True while RenveVik.init has not been given a context, an app key, a config and a codec. */
    public static boolean hasMissingInitParams() {
        return RenveVik.appContext == null || TextUtils.isEmpty(RenveVik.appKey)
                || RenveVik.sdkConfig == null || RenveVik.cryptoProvider == null;
    }

    /** Adds the SDK's own parameters (app key, app id, channel, user id, SDK version) to params. */
    public static Map<String, Object> addCommonParams(Map<String, Object> params) {
        // Reads the config once; without a config, only appkey is added, and only if it is
        // non-null. The same map is changed and returned.
        SdkConfig config = RenveVik.sdkConfig;
        putMap(params, "appkey", RenveVik.appKey);
        if (config != null) {
            putMap(params, "appid", config.getAppId());
            putMap(params, "channel", config.getChannel());
            putMap(params, "userid", config.getUserId());
            putMap(params, "sdk_version", config.getSdkVersion());
        }
        return params;
    }

    /** Puts the pair unless the key or the value is null. */
    public static void putMap(Map<String, Object> map, String key, Object value) {
        // A null map is a no-op, so addCommonParams(null) returns null without throwing.
        if (map != null && key != null && value != null) {
            map.put(key, value);
        }
    }

    /** Puts the pair unless the value is null or empty. */
    public static void putIfNotEmpty(Map<String, Object> map, String key, String value) {
        // TextUtils.isEmpty covers both null and "", so an empty string never reaches the map.
        if (!TextUtils.isEmpty(value)) {
            putMap(map, key, value);
        }
    }

    public static void putJson(JSONObject json, String key, Object value) {
        // org.json throws for values such as a NaN or infinite double; here that is logged and the
        // key is left unset.
        try {
            json.put(key, value);
        } catch (JSONException e) {
            AppLogger.error(e);
        }
    }

    public static String safeString(String s) {
        return s == null ? "" : s;
    }

    public static String nullToEmpty(String s) {
        return safeString(s);
    }

    public static int integerToInt(Integer i) {
        // A null Integer becomes RenvevikErrCode.defaultCode instead of throwing on unboxing.
        return i == null ? RenvevikErrCode.defaultCode : i;
    }

    /** The SDK's folder of that name in the app's external files (internal files without one). */
    public static File getStorageDir(Context context, String name) {
        // getExternalFilesDir gives null when shared storage is unavailable; the fallback keeps
        // the same folder name under internal files.
        File dir = context.getExternalFilesDir(name);
        if (dir == null) {
            dir = new File(context.getFilesDir(), name);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** Writes text to files/dirName/fileName (replacing it); null when it can't be written. */
    public static File writeStringToInternalFile(Context context, String dirName, String fileName, String content) {
        File dir = new File(context.getFilesDir(), dirName);
        // Returns null only when the folder neither exists nor can be created.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, fileName);
        // FileOutputStream truncates an existing file; null content writes an empty file, and
        // try-with-resources closes the stream on both paths.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(safeString(content).getBytes(StandardCharsets.UTF_8));
            return file;
        } catch (IOException e) {
            AppLogger.error(e);
            return null;
        }
    }

    public static void deleteFile(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }
}
