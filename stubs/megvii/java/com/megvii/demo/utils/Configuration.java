// Stand-in for the Megvii ID-card quality SDK's demo helpers: the scan settings (orientation, card
// side 1 portrait / 2 national emblem) and this install's UUID, kept in SharedPreferences.
package com.megvii.demo.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class Configuration {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("megvii_idcard", Context.MODE_PRIVATE);
    }

    public static String getUUID(Context context) {
        String uuid = prefs(context).getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs(context).edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }

    public static void setIsVertical(Context context, boolean isVertical) {
        prefs(context).edit().putBoolean("is_vertical", isVertical).apply();
    }

    public static boolean getIsVertical(Context context) {
        return prefs(context).getBoolean("is_vertical", true);
    }

    public static void setCardType(Context context, int cardType) {
        prefs(context).edit().putInt("card_type", cardType).apply();
    }

    public static int getCardType(Context context) {
        return prefs(context).getInt("card_type", 1);
    }
}
