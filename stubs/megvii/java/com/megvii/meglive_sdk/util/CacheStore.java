// Stand-in for CacheStore of the Megvii MegLive SDK (com.megvii.meglive_sdk.util): reads the
// expiry time (ms since the epoch) kept in the SDK's store under "cache_expire"; 0 when none.
package com.megvii.meglive_sdk.util;

import android.content.Context;

public final class CacheStore {
    private CacheStore() {
    }

    public static long getCacheExpire(Context context) {
        return PrefsStore.prefs(context).getLong("cache_expire", 0L);
    }
}
