// Stands in for the file printer of the logger library that app/device/LogUtils was built against
// (obfuscated there as h.j.a.b; the library itself is unknown and no registry serves it). Appends
// one CSV line per log to logs_<n>.csv in the folder set with LogPrinters.setLogDir, moving on to
// the next n when a file is full; LogUtils.zipAndClearLogs collects logs_0.csv, logs_1.csv, ...
package logprinter;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CsvFilePrinter implements Printer {
    private static final long MAX_FILE_BYTES = 500 * 1024;
    private static final String[] LEVELS = {"", "", "V", "D", "I", "W", "E", "A"};

    @Override
    public synchronized void print(int priority, String tag, String message, Throwable tr) {
        String dir = LogPrinters.getLogDir();
        if (dir == null) return;
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) return;
        String text = tr == null ? message : message + '\n' + Log.getStackTraceString(tr);
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        String line = time + ',' + LEVELS[priority] + ',' + quote(tag) + ',' + quote(text) + '\n';
        try (Writer writer = new FileWriter(currentFile(folder), true)) {
            writer.write(line);
        } catch (IOException e) {
            Log.w("CsvFilePrinter", "log file not written", e);
        }
    }

    private static File currentFile(File folder) {
        int n = 0;
        File file = new File(folder, "logs_" + n + ".csv");
        while (file.exists() && file.length() >= MAX_FILE_BYTES) {
            file = new File(folder, "logs_" + ++n + ".csv");
        }
        return file;
    }

    private static String quote(String value) {
        return '"' + String.valueOf(value).replace("\"", "\"\"") + '"';
    }
}
