/*
 * Posts runnables to the main thread's queue; post returns at once, even when called on the main
 * thread.
 */
package app.base.util.thread;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread, after what is queued there now.
 */
public final class ThreadHelper {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ThreadHelper() {
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }
}
