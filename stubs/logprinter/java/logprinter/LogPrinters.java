// Stands in for the facade of the logger library that app/device/LogUtils was built against
// (obfuscated there as h.j.a.i; the library itself is unknown and no registry serves it): a list
// of printers, the log folder the file printer writes to, and one call per log level.
package logprinter;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LogPrinters {
    private static final List<Printer> printers = new CopyOnWriteArrayList<>();
    private static volatile String logDir;

    private LogPrinters() {
    }

    public static void addPrinter(Printer printer) {
        if (!printers.contains(printer)) printers.add(printer);
    }

    public static void removePrinter(Printer printer) {
        printers.remove(printer);
    }

    public static void setLogDir(String dir) {
        logDir = dir;
    }

    static String getLogDir() {
        return logDir;
    }

    public static void v(String tag, String message) {
        print(Log.VERBOSE, tag, message, null);
    }

    public static void d(String tag, String message) {
        print(Log.DEBUG, tag, message, null);
    }

    public static void i(String tag, String message) {
        print(Log.INFO, tag, message, null);
    }

    public static void w(String tag, String message) {
        print(Log.WARN, tag, message, null);
    }

    public static void e(String tag, Throwable tr, String message) {
        print(Log.ERROR, tag, message, tr);
    }

    public static void wtf(String tag, String message) {
        print(Log.ASSERT, tag, message, null);
    }

    private static void print(int priority, String tag, String message, Throwable tr) {
        for (Printer printer : printers) {
            printer.print(priority, tag, message, tr);
        }
    }
}
