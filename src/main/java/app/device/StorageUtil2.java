package app.device;

import android.os.Environment;

/**
 * Whether the shared external storage is mounted for writing.
 */
public class StorageUtil2 {

    public static boolean isStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
