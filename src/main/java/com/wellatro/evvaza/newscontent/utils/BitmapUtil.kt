/*
 * Loads and writes JPEG images: compressImage rewrites an existing file in place at the given
 * quality, generateBitmapFromUri decodes a content Uri downsampled to fit a view, and
 * generateFileFromBitmap writes a bitmap to a fresh file, creating parent folders first.
 */
package com.wellatro.evvaza.newscontent.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

/**
 * 图片相关的工具类
 */
object BitmapUtil {

    /**
     * 压缩图片
     *
     * @param path   图片路径
     * @param quality 图片质量（0-100）
     */
    fun compressImage(path: String, quality: Int) {
        if (File(path).exists()) {
            // The decoded bitmap is compressed back into the same path, replacing the original
            // contents.
            BitmapFactory.decodeFile(path).compress(Bitmap.CompressFormat.JPEG, quality, FileOutputStream(path))
        } else {
            throw FileNotFoundException("compress file not exist!")
        }

    }

    /**
     * 通过Uri得到Bitmap
     * @param container 用来校准图片大小
     */
    fun generateBitmapFromUri(context: Context?, uri: Uri?, container: View): Bitmap? {
        if (uri == null) return null
        val parcelFileDescriptor = context?.contentResolver?.openFileDescriptor(uri, "r")

        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // This bounds-only pass fills outWidth and outHeight without allocating pixels.
        BitmapFactory.decodeFileDescriptor(parcelFileDescriptor?.fileDescriptor, null, options)

        val srcWidth = options.outWidth
        val srcHeight = options.outHeight
        options.inSampleSize = 1

        if (srcWidth > container.width || srcHeight > container.height) {
            val halfWidth = srcWidth / 2
            val halfHeight = srcHeight / 2
            // Doubles the sample size while the halved source still covers the view; for example,
            // 4000x3000 into a 1000x750 view gives 2, then 4, and stops because 500 < 1000, so the
            // image decodes at 1000x750.
            while (halfWidth / options.inSampleSize >= container.width && halfHeight / options.inSampleSize >= container.height) {
                options.inSampleSize *= 2
            }
        }

        options.inJustDecodeBounds = false
        // The second pass decodes the pixels from the same descriptor, before the descriptor is
        // closed.
        val bitmap = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor?.fileDescriptor, null, options)
        parcelFileDescriptor?.close()
        return bitmap
    }

    /**
     * 通过Bitmap生成File
     *
     * @param quality 图片质量（0-100）
     */
    fun generateFileFromBitmap(bitmap: Bitmap?, quality: Int, destPath: String) {
        val file = File(destPath)
        if (file.exists()) {
            file.delete()
        }

        if (file.parentFile != null && !file.parentFile.exists()) {
            file.parentFile.mkdirs()
        }
        file.createNewFile()
        val fos = FileOutputStream(destPath)
        // With a null bitmap the file is still created but left empty.
        bitmap?.compress(Bitmap.CompressFormat.JPEG, quality, fos)
        fos.close()
    }
}
