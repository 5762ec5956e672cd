/*
 * Lets a view accept an OnFitSystemWindowsListener that is told about system window insets.
 */
package com.wellatro.nightmode.insets;

public interface FitSystemWindowsListenerSetter {
    void setOnFitSystemWindowsListener(OnFitSystemWindowsListener listener);
}
