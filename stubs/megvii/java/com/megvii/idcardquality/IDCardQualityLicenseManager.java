// Stand-in for the Megvii ID-card quality SDK's licence: a cached licence is an expiry time kept
// in SharedPreferences; checkCachedLicense gives the seconds left (0 without one).
package com.megvii.idcardquality;

import android.content.Context;
import android.content.SharedPreferences;

public class IDCardQualityLicenseManager {
    private final Context context;

    public IDCardQualityLicenseManager(Context context) {
        this.context = context.getApplicationContext();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("megvii_idcard", Context.MODE_PRIVATE);
    }

    public long checkCachedLicense() {
        long left = (prefs().getLong("license_expiry", 0) - System.currentTimeMillis()) / 1000;
        return Math.max(left, 0);
    }

    /** What a licence request names: this SDK for this install. */
    public String getContext(String uuid) {
        return "idcard_quality:" + uuid;
    }

    /** Keeps a licence the licence server granted. */
    public void setLicense(long expiryMillis) {
        prefs().edit().putLong("license_expiry", expiryMillis).apply();
    }
}
