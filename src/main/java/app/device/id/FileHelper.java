/*
 * Builds, reads and writes fingerprint files at fixed paths under the shared external storage
 * root, leaving the file work to FileUtils2.
 */
package app.device.id;

import android.os.Environment;

import java.io.File;

import app.device.FileUtils2;

/**
 * Files of the device fingerprint, kept under the external storage root.
 */
public class FileHelper {

    /**
     * The file name in dir, a folder given relative to the external storage root
     * (e.g. "Android/data/.yd/").
     */
    public static File getFile(String dir, String name) {
        // Only builds the path; no folder or file is created here, and the same dir and name
        // always give the same file.
        return new File(new File(Environment.getExternalStorageDirectory(), dir), name);
    }

    /**
     * The file's text, or null when it is missing or can't be read.
     */
    public static String readText(File file) {
        return FileUtils2.readFile(file);
    }

    /**
     * Writes text over the file, making it and its folders when missing.
     */
    public static boolean writeText(File file, String text) {
        return FileUtils2.writeString(file, text);
    }
}
