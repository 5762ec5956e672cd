/*
 * Deprecated static logging facade that forwards each call to a LogUtils method and keeps two
 * process-wide settings. The level only gates logFormatted and, through setLevel, toggles LogUtils
 * tracing. The force flag only affects isLoggable.
 */
package app.device;

import android.util.Log;

@Deprecated
public class Logger {
    public static boolean forceLogging = false;
    public static int logLevel = Log.VERBOSE;

    public static void debug(String tag, String message) {
        LogUtils.logDebug(tag, message);
    }

    public static void info(String tag, String message) {
        LogUtils.logInfo(tag, message);
    }

    /**
     * Sent at error level, not warn level.
     */
    public static void warn(String tag, String message, Throwable throwable) {
        LogUtils.logError(tag, message, throwable);
    }

    public static int getLevel() {
        return logLevel;
    }

    /**
     * Sent at warn level.
     */
    public static void log(String tag, String message) {
        LogUtils.logWarn(tag, message);
    }

    public static void logFormatted(String tag, String format, Object... args) {
        // Log.INFO is 4: after setLevel(Log.WARN), which is 5, formatted messages are dropped.
        if (logLevel <= Log.INFO) {
            // With no args the format is used as it is, so a '%' in it is never parsed.
            String message = args.length > 0 ? String.format(format, args) : format;
            log(tag, message);
        }
    }

    public static boolean isLoggable(String tag, int level) {
        return Log.isLoggable(tag, level) || forceLogging;
    }

    public static void setForceLogging(boolean enabled) {
        forceLogging = enabled;
    }

    public static void setLevel(int level) {
        logLevel = level;
        // Tracing is on only at the lowest level, VERBOSE.
        LogUtils.setTraceEnabled(level <= Log.VERBOSE);
    }

    public static void logToFile(String tag, String message) {
        LogUtils.logVerbose(tag, message);
    }

    public static void logToDisk(String tag, String message) {
        LogUtils.logWtf(tag, message);
    }

    public static void logException(String tag, String message, Throwable throwable) {
        LogUtils.logError(tag, message, throwable);
    }
}
