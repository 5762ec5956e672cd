// Stand-in for the Megvii licence manager. The licence server is not rebuilt and its stand-in
// always refuses: takeLicenseFromNetwork grants nothing, so the ID-card SDK runs only on a device
// that already holds a licence.
package com.megvii.licensemanager;

import android.content.Context;

import com.megvii.idcardquality.IDCardQualityLicenseManager;

public class Manager {
    private IDCardQualityLicenseManager licenseManager;

    public Manager(Context context, boolean online) {
    }

    public void registerLicenseManager(IDCardQualityLicenseManager licenseManager) {
        this.licenseManager = licenseManager;
    }

    /** Asks the licence server for a licence; the stand-in server refuses every request. */
    public void takeLicenseFromNetwork(String licenseContext) {
    }
}
