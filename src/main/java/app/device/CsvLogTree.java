package app.device;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

/**
 * The trace log writer LogUtils attaches: each log line goes as one CSV row (time, level, tag,
 * message; Timber appends any stack trace) to logs_N.csv in the directory set by setLogDir, the
 * first file of that series still under MAX_FILE_SIZE. LogUtils.zipAndClearLogs collects them.
 */
public class CsvLogTree extends Timber.Tree {
    public static final long MAX_FILE_SIZE = 500 * 1024;
    private static volatile String logDir;

    public static void setLogDir(String dir) {
        logDir = dir;
    }

    @Override
    protected synchronized void log(int priority, String tag, String message, Throwable t) {
        String dir = logDir;
        if (dir == null) return;
        File folder = new File(dir);
        folder.mkdirs();
        int i = 0;
        File file = new File(folder, String.format("%s_%s.csv", "logs", i));
        while (file.exists() && file.length() >= MAX_FILE_SIZE) {
            file = new File(folder, String.format("%s_%s.csv", "logs", ++i));
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.append(time).append(',').append(level(priority)).append(',')
                    .append(csv(tag)).append(',').append(csv(message)).append('\n');
        } catch (IOException e) {
            Log.w("CsvLogTree", "log file not written: " + file, e);
        }
    }

    private static String level(int priority) {
        switch (priority) {
            case Log.VERBOSE: return "VERBOSE";
            case Log.DEBUG: return "DEBUG";
            case Log.INFO: return "INFO";
            case Log.WARN: return "WARN";
            case Log.ERROR: return "ERROR";
            default: return "ASSERT";
        }
    }

    private static String csv(String s) {
        if (s == null) return "";
        return '"' + s.replace("\"", "\"\"") + '"';
    }
}
