/*
 * Shows a toast built from an inflated layout, created on the first call and reused by every later
 * one.
 */
package com.megvii.meglive_sdk.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Toast;

public final class CenteredToast extends Toast {
    public static Toast cachedToast;

    public CenteredToast(Context context) {
        super(context);
    }

    public static void showView(Context context, int i) {
        // The first call's layout is kept, so later calls with a different layout id still show
        // the first one.
        if (cachedToast == null) {
            Toast toast = new Toast(context);
            toast.setView(((LayoutInflater) context.getSystemService("layout_inflater")).inflate(i, null));
            // Gravity 17 is Gravity.CENTER, shifted 250 px down; duration 0 is Toast.LENGTH_SHORT.
            toast.setGravity(17, 0, 250);
            toast.setDuration(0);
            cachedToast = toast;
        }
        cachedToast.show();
    }
}
