/*
 * Writes the SDK's log lines under one tag. setDebug switches the debug, info and verbose lines on
 * or off, and the methods named log-something are aliases that route through the same checks.
 */
package renvevik.util;

import android.util.Log;

/**
 * The RenveVik SDK's log: debug, info and verbose lines only while RenveVik.init's debug flag is
 * on; errors, warnings and exceptions always.
 */
public class AppLogger {
    private static final String TAG = "RenveVik";
    /**
     * volatile so that a setDebug call on one thread is seen by logging calls on any other thread.
     */
    private static volatile boolean debug;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void verbose(String msg) {
        // String.valueOf turns a null message into the text "null" instead of passing null to Log.
        if (debug) Log.v(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        if (debug) Log.d(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        if (debug) Log.i(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }

    public static void logDebug(String msg) {
        debug(msg);
    }

    public static void logInfo(String msg) {
        info(msg);
    }

    public static void logWarn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void logError(Throwable e) {
        error(e);
    }

    public static void logException(Throwable e) {
        error(e);
    }
}
