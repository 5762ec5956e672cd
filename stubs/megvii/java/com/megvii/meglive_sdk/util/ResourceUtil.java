// Stand-in for ResourceUtil of the Megvii MegLive SDK (com.megvii.meglive_sdk.util): finds the
// app's resources by name.
package com.megvii.meglive_sdk.util;

import android.content.Context;

public final class ResourceUtil {
    private static ResourceUtil instance;
    private final Context context;

    private ResourceUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ResourceUtil getInstance(Context context) {
        if (instance == null) {
            instance = new ResourceUtil(context);
        }
        return instance;
    }

    /** The id of the drawable of that name, 0 when there is none. */
    public int getDrawableId(String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
