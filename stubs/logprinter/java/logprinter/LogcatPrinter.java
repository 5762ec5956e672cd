// Stands in for the logcat printer of the logger library that app/device/LogUtils was built
// against (obfuscated there as h.j.a.g; the library itself is unknown and no registry serves it).
package logprinter;

import android.util.Log;

public class LogcatPrinter implements Printer {
    @Override
    public void print(int priority, String tag, String message, Throwable tr) {
        String text = tr == null ? message : message + '\n' + Log.getStackTraceString(tr);
        Log.println(priority, tag, text);
    }
}
