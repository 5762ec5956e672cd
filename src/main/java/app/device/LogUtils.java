/*
 * Routes app logging through the LogPrinters dispatcher. init registers a logcat printer when
 * debug is on, and a CSV file printer when the trace flag saved in private SharedPreferences is
 * set. Every log method does nothing unless debug or trace is active. setTraceEnabled adds or
 * removes the file printer at runtime and saves the choice, so it survives restarts. init must run
 * first, because setTraceEnabled reads the context and directory name that init stores.
 * zipAndClearLogs bundles the CSV files into one zip on a background thread.
 */
package app.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import logprinter.CsvFilePrinter;
import logprinter.LogPrinters;
import logprinter.LogcatPrinter;
import logprinter.Printer;

@SuppressWarnings("deprecation")
public class LogUtils {
    public static final String TAG = "LogUtils";
    public static final String PREFS_NAME = "local_log_settings";
    public static final String KEY_TRACE_ENABLED = "enabled_trace_log";
    public static Context appContext;

    public static Printer debugLogWriter;
    public static SharedPreferences prefs;
    public static Printer fileLogWriter;

    public static boolean debugEnabled;
    public static String logDirName;
    public static String logPath;

    /**
     * Trace flag, read from preferences in init and changed afterwards only by setTraceEnabled.
     */
    public static final AtomicBoolean enabled = new AtomicBoolean();

    public static void init(Context context, String logDir, boolean debug) {
        debugEnabled = debug;
        appContext = context;
        logDirName = logDir;
        if (debug) {
            debugLogWriter = new LogcatPrinter();
            LogPrinters.addPrinter(debugLogWriter);
        }

        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // A null prefs object counts as trace off.
        boolean localLog = prefs != null ? prefs.getBoolean(KEY_TRACE_ENABLED, false): false;
        enabled.set(localLog);

        // The log path is resolved only when trace is on, so getLogPath returns null until tracing
        // has been enabled once.
        if (enabled.get()) {
            logPath = LogPathUtil.getLogPath(context, logDir);
            LogPrinters.setLogDir(logPath);
            if (debugEnabled) Log.d("LogUtils", "LOG_PATH = " + logPath);

            fileLogWriter = new CsvFilePrinter();
            LogPrinters.addPrinter(fileLogWriter);
        }
    }

    public static void setTraceEnabled(boolean enable) {
        // Returns early when the state is unchanged, so an already enabled file printer is not
        // added a second time and prefs are not rewritten.
        if (enabled.get() == enable) return;
        enabled.set(enable);
        if (enable) {
            // The path is resolved once and then reused; if the app started with trace off, the
            // first enable builds it from the appContext and logDirName saved by init.
            if (TextUtils.isEmpty(logPath)) {
                logPath = LogPathUtil.getLogPath(appContext, logDirName);
                LogPrinters.setLogDir(logPath);
                if (debugEnabled) Log.d("LogUtils", "LOG_PATH = " + logPath);
            }
            // The same printer instance is kept across toggles, so removePrinter later receives
            // the object that was added.
            if (fileLogWriter == null) {
                fileLogWriter = new CsvFilePrinter();
            }
            LogPrinters.addPrinter(fileLogWriter);

        } else {
            if (fileLogWriter != null) {
                LogPrinters.removePrinter(fileLogWriter);
            }
        }

        if (prefs != null) {
            // apply writes asynchronously; the in-memory flag above has already changed.
            prefs.edit().putBoolean(KEY_TRACE_ENABLED, enable).apply();
        }
    }

    public static boolean isEnabled() {
        // Debug mode alone also enables output: with debug on and trace off, messages still reach
        // the logcat printer.
        return debugEnabled || enabled.get();
    }

    public static boolean isTraceEnabled() {
        return enabled.get();
    }


    public static void printStackTrace(Throwable e) {
        handleException(e, false);
    }

    public static void handleException(Throwable e, boolean needThrow) {
        if (e == null) return;

        // Only in debug mode does needThrow rethrow, wrapped in a RuntimeException; otherwise the
        // trace is printed and execution continues.
        if (needThrow && debugEnabled) {
            throw new RuntimeException(e);
        }
        try {
            // An OutOfMemoryError raised while printing is swallowed.
            e.printStackTrace();
        } catch (OutOfMemoryError ignore) { }
    }

    /**
     * 日志目录
     */
    public static String getLogPath() {
        return logPath;
    }

    // === Debug 控制 ===
    public static boolean isDebug() { return debugEnabled; }
    /**
     * Changes only the filtering in isEnabled; it does not add or remove the logcat printer
     * registered by init.
     */
    public static void setDebug(boolean isDebug) { debugEnabled = isDebug; }

    public static void logWarn(String tag, String message) {
        if (isEnabled()) LogPrinters.w(tag, message);
    }

    public static void logWarnWithTrace(String tag, String message, boolean withTrace) {
        // The trace is appended to the message text, so it lands in the same log entry.
        if (isEnabled()) logWarn(tag, message + (withTrace ? getStackTraceString() : ""));
    }

    public static void logInfo(String tag, String message) {
        if (isEnabled()) LogPrinters.i(tag, message);
    }

    public static void logInfoWithTrace(String tag, String message, boolean withTrace) {
        if (isEnabled()) logInfo(tag, message + (withTrace ? getStackTraceString() : ""));
    }

    public static void logDebug(String tag, String message) {
        if (isEnabled()) LogPrinters.d(tag, message);
    }

    public static void logDebugWithTrace(String tag, String message, boolean withTrace) {
        if (isEnabled()) logDebug(tag, message + (withTrace ? getStackTraceString() : ""));
    }

    public static void logError(String tag, String message, Throwable tr) {
        if (isEnabled()) {
            // LogPrinters.e takes the throwable before the message.
            LogPrinters.e(tag, tr, message);
        }
    }

    @Deprecated
    public static void logErrorException(String tag, String message, Throwable tr) {
        logError(tag, message, tr);
    }

    public static void logWtf(String tag, String message) {
        if (isEnabled()) LogPrinters.wtf(tag, message);
    }

    public static void logWtfWithTrace(String tag, String message, boolean withTrace) {
        if (isEnabled()) logWtf(tag, message + (withTrace ? getStackTraceString() : ""));
    }

    public static void logVerbose(String tag, String message) {
        if (isEnabled()) LogPrinters.v(tag, message);
    }

    public static void logVerboseWithTrace(String tag, String message, boolean withTrace) {
        if (isEnabled()) logVerbose(tag, message + (withTrace ? getStackTraceString() : ""));
    }

    public static String getStackTraceString() {
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        StringBuilder stringBuilder = new StringBuilder();
        // Starts at index 4 to drop the innermost frames near the stack capture; for example, a
        // 10-element array yields 6 lines, each prefixed with a tab and "at".
        int startIndex = 4;
        for (int i = startIndex; i < stackTraceElements.length; i++) {
            stringBuilder.append("\tat ").append(stackTraceElements[i]).append('\n');
        }
        return stringBuilder.toString();
    }

    @SuppressLint("StaticFieldLeak")
    public static void zipAndClearLogs(FileCallback callback) {
        new AsyncTask<Void, Void, File>(){
            @Override
            public File doInBackground(Void... voids) {
                List<File> logFiles = new ArrayList<>();
                File zipLog = null;
                int i = 0;
                // Files are probed as logs_0.csv, logs_1.csv and so on, and scanning stops at the
                // first missing index, so files after a gap are not collected.
                File logFile = new File(getLogPath(), String.format("%s_%s.csv", "logs", i++));
                while (logFile.exists()) {
                    logFiles.add(logFile);
                    logFile = new File(getLogPath(), String.format("%s_%s.csv", "logs", i++));
                }

                // With no files, zipLog stays null and the callback receives null.
                if (!logFiles.isEmpty()) {
                    // 1. 压缩
                    zipLog = new File(getLogPath(), "log_target_" + System.currentTimeMillis() + ".zip");
                    // Originals are deleted only if zip returns without an IOException; zipLog is
                    // assigned before zipping, so the callback still receives that File after a
                    // failure.
                    try {
                        ZipUtil.zip(logFiles, zipLog);
                        for (File f : logFiles) {
                            f.delete();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return zipLog;
            }

            @Override
            public void onPostExecute(File file) {
                // onPostExecute runs on the main thread, so the callback does too.
                if (callback != null) callback.onFileReady(file);
                LogUtils.logDebug("LogUtils", "file = " + (file == null ? "": file.getAbsolutePath()));
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public interface FileCallback {
        void onFileReady(File file);
    }
}
