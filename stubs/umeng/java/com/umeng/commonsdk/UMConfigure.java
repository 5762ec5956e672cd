// Stand-in for UMConfigure of the UMeng common SDK (com.umeng.commonsdk): keeps the app key and
// channel it is given; it reports nothing to any server.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static String appKey;
    public static String channel;
    public static boolean initialized;

    public static void preInit(Context context, String appkey, String channel) {
        UMConfigure.appKey = appkey;
        UMConfigure.channel = channel;
    }

    /**
     * Ignores deviceType and pushSecret, unlike UMeng's init, which uses them to start its SDK.
     */
    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        preInit(context, appkey, channel);
        initialized = true;
    }
}
