/*
 * Compresses an image file with the Compressor library's suspending compress call. It adds only
 * the constraints whose arguments are given, and it always sets the format, JPEG by default. When
 * syncOrAsync is true the work runs on Dispatchers.Main, and otherwise on Dispatchers.IO.
 */
package com.wellatro.common.utils

import android.content.Context
import android.graphics.Bitmap
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.destination
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution
import java.io.File
import kotlinx.coroutines.Dispatchers

object ImageCompressUtils {

    /**
     * 压缩图片
     *
     * @param srcFile : 原图
     * @param destFile: 输出压缩图
     * @param destWidth：图片需要压缩到的宽度
     * @param destHeight： 图片需要压缩到的高度
     */
    suspend fun compress(
        context: Context,
        srcFile: File,
        destFile: File? = null,
        destWidth: Int? = null,
        destHeight: Int? = null,
        quality: Int? = null,
        format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
        syncOrAsync: Boolean = false
    ): File =
        Compressor.compress(context, srcFile, if (syncOrAsync) Dispatchers.Main else Dispatchers.IO) {

            // Without destFile no destination constraint is set, so the library picks the output
            // location.
            destFile?.let {
                this.destination(it)
            }

            // Resolution is applied only when both width and height are given; a single dimension
            // is ignored.
            if (null != destWidth && null != destHeight) {
                this.resolution(destWidth, destHeight)
            }

            // quality
            if (null != quality) {
                // With a null quality the library's own default quality applies.
                this.quality(quality)
            }

            // format
            this.format(format)
        }
}
