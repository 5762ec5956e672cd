/*
 * Writes files from an asset, a content Uri or a string; each function first deletes any file at
 * the target, creates missing parent folders and an empty file, then copies the data in.
 */
package com.wellatro.evvaza.newscontent.utils

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import kotlin.io.copyTo
import kotlin.io.writeText

object FileUtil {
    fun copyFileFromAssets(context: Context?, assetFileName: String, destPath: String) {
        val file = File(destPath)
        if (file.exists()) {
            file.delete()
        }

        if (file.parentFile != null && !file.parentFile.exists()) {
            file.parentFile.mkdirs()
        }
        file.createNewFile()
        val fos = FileOutputStream(file)
        // If the context is null, nothing is copied and an empty file remains.
        context?.assets?.open(assetFileName)?.copyTo(fos)
        fos.close()
    }

    fun generateFileFromUri(context: Context?, uri: Uri?, path: String) {
        // A null Uri returns before the target is touched, while a null context leaves an empty
        // file behind.
        if(uri == null) return
        val file = File(path)
        if (file.exists()) {
            file.delete()
        }

        if (file.parentFile != null && !file.parentFile.exists()) {
            file.parentFile.mkdirs()
        }

        file.createNewFile()
        context?.contentResolver?.openInputStream(uri).use { inputStream ->
            FileOutputStream(path).use { outputStream ->
                inputStream?.copyTo(outputStream)
            }
        }
    }

    /**
     * 根据data生成文件
     */
    fun generateFileFromString(data:String?, destPath: String){
        // Null or empty data leaves any existing file at destPath untouched.
        if (data == null || data.isEmpty()) {
            return
        }

        val file = File(destPath)
        if (file.exists()) {
            file.delete()
        }

        if (file.parentFile != null && !file.parentFile.exists()) {
            file.parentFile.mkdirs()
        }
        file.createNewFile()

        File(destPath).writeText(data)
    }
}
