// Stand-in for Logger of the Megvii MegLive SDK (com.megvii.meglive_sdk.util): debug log lines.
package com.megvii.meglive_sdk.util;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
