/*
 * Copies files into the app's external files directory, from either bundled assets or paths
 * already under that directory. AssetCopier walks the asset tree by creating a new AssetCopier for
 * each child, and PathCopier copies one file or hands a directory to copyDirectory, which
 * recurses. Both catch and print exceptions, so an error ends that copy partway with nothing
 * returned to the caller.
 */
package app.util.storage

import android.content.Context
import app.update.download.CacheFile
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

class FileCopier(val context: Context) {
    val externalDir = context.getExternalFilesDir(null).toString()

    fun resolvePath(path: String) = "$externalDir/$path"

    private fun copyDirectory(srcFile: File, destFile: File) {
        // listFiles returns null for an unreadable directory and the !! then throws; PathCopier's
        // catch handles that.
        for (sourceChild in srcFile.listFiles()!!) {
            val destChild = File(destFile.absolutePath, sourceChild.name)
            // 如果是文件需要复制流
            if (sourceChild.isFile) {
                copyFile(sourceChild, destChild)
            } else {
                if (!destChild.exists()) {
                    val mkdir = destChild.mkdir()
                    if (!mkdir) {
                        // A failed mkdir returns from this level, so the remaining siblings in
                        // srcFile are not copied.
                        return
                    }
                }
                copyDirectory(sourceChild, destChild)
            }
        }
    }

    /**
     * Overwrites destFile if present; its parent directory must already exist or FileOutputStream
     * throws FileNotFoundException.
     */
    fun copyFile(srcFile: File, destFile: File) {
        val fis = FileInputStream(srcFile)
        val fos = FileOutputStream(destFile)
        fis.copyTo(fos)
        fis.close()
        fos.close()
    }

    inner class AssetCopier(val assetRoot: String) {
        fun copyAssets(targets: String) {
            val dest = resolvePath(targets)
            try {
                // An empty list is treated as meaning assetRoot is a single file.
                val list = context.assets.list(assetRoot) ?: return //得到assets目录下的所有文件列表, 无法列出时略过
                if (list.isEmpty()) { //如果是文件 创建该文件
                    val ins = context.assets.open(assetRoot)
                    val fos1 = FileOutputStream(File(dest))
                    ins.copyTo(fos1)
                    ins.close()
                    fos1.close()
                } else { //如果是目录继续递归
                    for (childPath in list) {
                        File(dest).mkdirs()
                        // Example: assetRoot "web", targets "site" and child "index.html" copy
                        // asset "web/index.html" to externalDir/site/index.html.
                        AssetCopier("$assetRoot/$childPath")
                            .copyAssets("$targets/$childPath")
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    inner class PathCopier(val sourcePath: String) {
        fun copy(targets: String) {
            val dest = resolvePath(targets)
            try {
                //如果源文件为空略过
                val file = File(resolvePath(sourcePath))
                if (file.isFile) {
                    // Nothing is copied when ensureFile returns null.
                    val destFile = CacheFile(dest).ensureFile()
                    destFile?.let {
                        copyFile(file, it)
                    }
                } else {
                    // list is null when the source is missing or not a directory, and then the
                    // destination is not created.
                    val list = file.list() ?: return
                    File(dest).mkdirs()
                    // An empty source directory still produces an empty destination directory.
                    if (list.isNotEmpty()) { //如果是目录继续递归
                        copyDirectory(File(resolvePath(sourcePath)), File(dest))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
