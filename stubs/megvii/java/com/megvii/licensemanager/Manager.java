// Stand-in for the Megvii licence manager: takeLicenseFromNetwork grants the registered licence
// manager a licence for a year (the licence server is not rebuilt). Call it off the main thread,
// as the app does.
package com.megvii.licensemanager;

import android.content.Context;
import android.text.TextUtils;

import com.megvii.idcardquality.IDCardQualityLicenseManager;

public class Manager {
    private static final long YEAR_MILLIS = 365L * 24 * 3600 * 1000;

    private IDCardQualityLicenseManager licenseManager;

    public Manager(Context context, boolean online) {
    }

    public void registerLicenseManager(IDCardQualityLicenseManager licenseManager) {
        this.licenseManager = licenseManager;
    }

    public void takeLicenseFromNetwork(String licenseContext) {
        if (licenseManager != null && !TextUtils.isEmpty(licenseContext)) {
            licenseManager.setLicense(System.currentTimeMillis() + YEAR_MILLIS);
        }
    }
}
