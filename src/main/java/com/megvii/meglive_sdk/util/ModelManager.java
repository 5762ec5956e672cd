/*
 * Helpers for setup checks and model loading: reading a cache expiry, hex MD5 digests, camera
 * permission and unpacking a model file. loadModelFile reads a length-prefixed JSON header, then
 * reads each of three model blobs in turn. It checks each blob with md5Hex against both the header
 * and a fixed expected digest, and saves it as Base64 in preferences through PrefsStore. The
 * method returns false at the first mismatch or at an I/O or JSON error.
 */
package com.megvii.meglive_sdk.util;

import android.content.Context;
import android.os.Build;
import android.util.Base64;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ModelManager {
    /**
     * Returns the stored expiry only while it is still in the future, else 0. For example, with a
     * stored expiry of 5000 ms, a current time of 4000 returns 5000, while 5000 or later returns 0
     * because the test is strict.
     */
    public static long getCacheExpireTime(Context context) {
        long cacheExpire;
        long currentTimeMillis = System.currentTimeMillis();
        Logger.log("current", String.valueOf(currentTimeMillis));
        cacheExpire = CacheStore.getCacheExpire(context);
        Logger.log("cacheExpire", String.valueOf(cacheExpire));
        if (cacheExpire > currentTimeMillis) {
            return cacheExpire;
        }
        return 0L;
    }

    /**
     * Each byte is masked with 255 to an unsigned value and written as two hex digits, so byte -1
     * gives "ff" and byte 10 gives "0a"; the 16-byte digest becomes 32 uppercase characters. If
     * MD5 is unavailable, the trace is printed and an empty string is returned.
     */
    public static String md5Hex(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            String result = "";
            for (byte b : digest) {
                String hexString = Integer.toHexString(b & 255);
                if (hexString.length() == 1) {
                    hexString = '0' + hexString;
                }
                result = result + hexString;
            }
            return result.toUpperCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    // File layout: 4-byte header length, a JSON header describing three models, then the three model blobs.
    public static boolean loadModelFile(Context context, String path) {
        try {
            FileInputStream fileInputStream = new FileInputStream(path);
            byte[] lengthBytes = new byte[4];
            fileInputStream.read(lengthBytes);
            // The header length comes from the first four bytes, decoded by
            // PermissionChecker.bytesToInt.
            byte[] headerBytes = new byte[PermissionChecker.bytesToInt(lengthBytes)];
            fileInputStream.read(headerBytes);
            JSONArray header = new JSONArray(new String(headerBytes));
            // The header must list exactly three entries, one per blob, in the order rect, lmk,
            // action.
            if (header.length() != 3) {
                return false;
            }
            Logger.log("jsonArray", header.toString());
            JSONObject rectInfo = header.getJSONObject(0);
            int i = rectInfo.getInt("length");
            String rectMd5 = rectInfo.getString("md5");
            byte[] rectModel = new byte[i];
            fileInputStream.read(rectModel);
            String md5Hex = md5Hex(rectModel);
            // A blob is accepted only if its digest equals both the header's md5 and the fixed
            // expected digest; md5Hex yields uppercase hex, so the header must use uppercase too.
            if (!md5Hex.equals(rectMd5) || !md5Hex.equals("A7C19C2CB3D42C134D934DD0505BA7E9")) {
                return false;
            }
            // Models are stored as each one passes, so a later failure returns false with the
            // earlier models already saved.
            PrefsStore.putString(context, "rect_model", Base64.encodeToString(rectModel, 0));
            JSONObject lmkInfo = header.getJSONObject(1);
            int i2 = lmkInfo.getInt("length");
            String lmkMd5 = lmkInfo.getString("md5");
            byte[] lmkModel = new byte[i2];
            fileInputStream.read(lmkModel);
            String md5Hex2 = md5Hex(lmkModel);
            if (!md5Hex2.equals(lmkMd5) || !md5Hex2.equals("C27B3F8AC13EB854F2EBEDDC38B876E6")) {
                return false;
            }
            PrefsStore.putString(context, "lmk_model", Base64.encodeToString(lmkModel, 0));
            JSONObject actionInfo = header.getJSONObject(2);
            int i3 = actionInfo.getInt("length");
            String actionMd5 = actionInfo.getString("md5");
            byte[] actionModel = new byte[i3];
            fileInputStream.read(actionModel);
            String md5Hex3 = md5Hex(actionModel);
            if (!actionMd5.equals(md5Hex3) || !md5Hex3.equals("690F1E0E99EF508D6080F6CB34FB667E")) {
                return false;
            }
            PrefsStore.putString(context, "action_model", Base64.encodeToString(actionModel, 0));
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean hasCameraPermission(Context context) {
        // From API 23 the runtime grant is checked on the context; older releases ask
        // PackageManager for the install-time grant. In both cases 0 is
        // PackageManager.PERMISSION_GRANTED.
        if (Build.VERSION.SDK_INT >= 23) {
            return context.checkSelfPermission("android.permission.CAMERA") == 0;
        }
        return context.getPackageManager().checkPermission("android.permission.CAMERA", context.getPackageName()) == 0;
    }
}
