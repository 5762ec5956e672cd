/*
 * Callback that receives the system window insets packed into a Rect.
 */
package com.wellatro.nightmode.insets;

import android.graphics.Rect;

public interface OnFitSystemWindowsListener {
    void onFitSystemWindows(Rect systemWindowInsets);
}
