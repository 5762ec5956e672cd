// Stand-in for the Volley copy inside the Megvii MegLive SDK (com.megvii.meglive_sdk.volley):
// makes the request queue. The SDK's callers pass no HTTP stack (null); the queue always uses
// HttpURLConnection.
package com.megvii.meglive_sdk.volley.toolbox;

import android.content.Context;

import com.megvii.meglive_sdk.volley.RequestQueue;

public final class Volley {
    private Volley() {
    }

    public static RequestQueue newRequestQueue(Context context, Object stack) {
        // Ignores stack; Volley's version also builds a disk cache.
        return new RequestQueue();
    }
}
