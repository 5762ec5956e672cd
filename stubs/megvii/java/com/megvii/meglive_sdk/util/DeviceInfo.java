// Stand-in for DeviceInfo of the Megvii MegLive SDK (com.megvii.meglive_sdk.util): describes the
// device for the SDK's requests.
package com.megvii.meglive_sdk.util;

import android.content.Context;
import android.os.Build;

public final class DeviceInfo {
    private final Context context;

    public DeviceInfo(Context context) {
        this.context = context;
    }

    /** "Android <release>; <model>; <package>". */
    public String getUserAgent() {
        return "Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + "; " + context.getPackageName();
    }
}
