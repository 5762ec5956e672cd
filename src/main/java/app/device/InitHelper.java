/*
 * Converts dp to pixels with whichever display metrics were last set, starting from the system
 * ones so conversions work before init.
 */
package app.device;

import android.app.Application;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Display metrics for pixel conversions. init takes the application's metrics (and again after a
 * configuration change); before that the system metrics are used.
 */
public class InitHelper {
    private static DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();

    public static void init(Application application) {
        displayMetrics = application.getResources().getDisplayMetrics();
    }

    /**
     * dp to whole pixels, rounded.
     */
    public static int dpToPx(float dp) {
        // Example: 16 dp at density 2.75 gives 44 px; 1 dp at density 1.5 gives 1.5, rounded to 2.
        return Math.round(dp * displayMetrics.density);
    }
}
