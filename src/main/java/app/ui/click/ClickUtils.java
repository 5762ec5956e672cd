package app.ui.click;

import android.os.SystemClock;
import android.view.View;

public class ClickUtils {

    public static volatile long lastClickTime;
    public static final int CLICK_INTERVAL_MS = 500;

    /**
     * Returns whether the previous call was less than the given milliseconds ago, and records this call's time.
     */
    public static boolean isWithinInterval(long millisecond) {
        // Uses wall-clock time. A zero or negative diff returns false. Every call updates the
        // time, even a rejected one.
        long now = System.currentTimeMillis();
        long diff = now - lastClickTime;
        lastClickTime = now;
        return 0 < diff && diff < millisecond;
    }

    /**
     * Wraps the listener so that clicks less than 500 ms after the last accepted one are ignored.
     */
    public static void setSafeClickListener(View view, View.OnClickListener listener) {
        if (view == null) return;
        if (listener == null) {
            view.setOnClickListener(null);
            return;
        }

        view.setOnClickListener(new View.OnClickListener() {
            // Each wrapped listener keeps its own time. Only accepted clicks update it, so a
            // steady stream of taps still passes one every 500 ms.
            public long lastClick;

            @Override
            public void onClick(View v) {
                // uptimeMillis is monotonic, so clock changes cannot block or release clicks.
                long now = SystemClock.uptimeMillis();
                if (now - lastClick < CLICK_INTERVAL_MS) {
                    return;
                }
                lastClick = now;
                listener.onClick(v);
            }
        });
    }
}
