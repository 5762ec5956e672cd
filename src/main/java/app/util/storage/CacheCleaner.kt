/*
 * Deletes single files or whole directory trees, given either as File objects or as paths relative
 * to the external files directory.
 */
package app.util.storage

import android.content.Context
import java.io.File

class CacheCleaner(val context: Context) {

    val cacheDir = context.getExternalFilesDir(null).toString()

    /**
     * Depth-first: children are removed before their parent because File.delete fails on a
     * non-empty directory; failed deletions are ignored.
     */
    private fun deleteRecursive(file: File) {
        if (!file.exists()) {
            return
        }
        val files = file.listFiles()
        // listFiles returns null for a plain file, which is then just deleted below.
        if (files != null) {
            for (f in files) {
                if (f.isFile) {
                    f.delete()
                } else {
                    deleteRecursive(f)
                }
            }
        }
        file.delete()
    }

    fun resolvePath(path: String) = "$cacheDir/$path"

    fun deleteFile(file: File) {
        deleteRecursive(file);
    }

    /**
     * Removes the named directory itself, not only its contents.
     */
    fun clearDirectory(root: String) {
        deleteRecursive(File(resolvePath(root)))
    }

}
