// Stand-in for PrefsStore of the Megvii MegLive SDK (com.megvii.meglive_sdk.util): the SDK's
// key/value store (one SharedPreferences file).
package com.megvii.meglive_sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsStore {
    static final String FILE = "meglive_sdk";

    private PrefsStore() {
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
