/*
 * Tells whether shared external storage can be written now; read-only, removed or unmounted media
 * all count as unavailable.
 */
package app.device;

import android.os.Environment;

/**
 * External storage checks.
 */
public class StorageUtil2 {

    /**
     * True when external storage is mounted for reading and writing.
     */
    public static boolean isStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
