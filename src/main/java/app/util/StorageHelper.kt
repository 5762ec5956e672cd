/*
 * Builds paths under the app's external files directory and unpacks zip archives into a chosen
 * directory. ZipExtractor is an inner class, so creating one needs a StorageHelper, but extract
 * uses only its own zip file and the target path. Entries are streamed in archive order:
 * directories are created, file bytes are copied, and an IOException stops extraction at the first
 * entry that would land outside the target.
 */
package app.util

import android.content.Context
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

class StorageHelper(val appContext: Context) {
    val externalDir = appContext.getExternalFilesDir(null).toString()

    fun resolvePath(path: String) = "$externalDir/$path"

    inner class ZipExtractor(val zipFile: File) {
        fun extract(desDir: String): File? {
            val des = File(desDir)
            if (!des.exists()) {
                des.mkdir()
            }
            val fis = FileInputStream(zipFile)
            val zis = ZipInputStream(fis)
            var ze: ZipEntry? = zis.nextEntry
            des.mkdir()
            // The trailing separator keeps the prefix check exact: with target "/d/out", a
            // resolved "/d/out2/x" fails the check instead of matching "/d/out".
            val desCanonical = des.canonicalPath + File.separator
            while (ze != null) {
                val strFile = des.toString() + "/" + ze.name;
                val unzipFile = File(strFile)
                if (!unzipFile.canonicalPath.startsWith(desCanonical)) {
                    zis.close()
                    throw IOException("Zip entry is outside of the target directory: " + ze.name)
                }
                if (ze.isDirectory) {
                    unzipFile.mkdirs()
                } else {
                    unzipFile.parentFile?.mkdirs()
                    // ZipInputStream reports end of stream at the current entry's boundary, so
                    // this copies only this entry; use closes the output file but leaves zis open
                    // for the next entry.
                    unzipFile.outputStream().use { zis.buffered(8192).copyTo(it) }
                }
                ze = zis.nextEntry
            }
            zis.close()
            return des
        }
    }

}
