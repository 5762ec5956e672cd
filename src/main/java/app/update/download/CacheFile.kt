/*
 * Creates the file a path names, making missing directories first, and returns it. Without
 * fileName, filePath is the file itself; with fileName, filePath is the directory and fileName the
 * file inside it.
 */
package app.update.download

import java.io.File

class CacheFile(
    private val filePath: String,
    private val fileName: String? = null
) {

    fun ensureFile(): File? {
        val file = if (fileName == null) {
            File(filePath).apply {
                if (!parentFile.exists()) {
                    parentFile.mkdirs()
                }
            }
        } else {
            val dir = File(filePath)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            File(filePath, fileName)
        }

        if (!file.exists()) {
            if (!file.parentFile.exists()) {
                file.parentFile.mkdirs()
            }
            file.createNewFile()
        }
        return file
    }

}
