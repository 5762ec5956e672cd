/*
 * Gives a log folder path ready to write, preferring the app-specific external folder, which needs
 * no storage permission and, like the internal one, is removed with the app.
 */
package app.device;

import android.content.Context;

import java.io.File;

/**
 * Folder of the trace log: dirName under the app's external files folder, or under its internal
 * files folder when external storage is not there. The folder is made when missing.
 */
public class LogPathUtil {

    public static String getLogPath(Context context, String dirName) {
        File dir = context.getExternalFilesDir(dirName);
        if (dir == null) {
            dir = new File(context.getFilesDir(), dirName);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
