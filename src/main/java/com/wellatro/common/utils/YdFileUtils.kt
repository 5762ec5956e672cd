/*
 * Turns views and text into bitmaps and resolves a picked image's uri to a file path. The QR path
 * encodes with ZXing and paints each module black or white; the path lookup sorts uris by scheme
 * and document authority and ends in one query of the media DATA column.
 */
package com.wellatro.common.utils

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.view.View
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

/**
 * Images for sharing and uploads: a view drawn to a bitmap, a QR code, the file path of a picked
 * image.
 */
object YdFileUtils {

    /**
     * Draws the view (already laid out) into a bitmap of its size; null while it has no size.
     */
    @JvmStatic
    fun createBitmap(view: View): Bitmap? {
        // A view that is not laid out has zero size, and Bitmap.createBitmap rejects zero, so null
        // is returned first.
        if (view.width <= 0 || view.height <= 0) {
            return null
        }
        // Four bytes a pixel: a 1080x1920 view takes 8,294,400 bytes.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * A black-on-white QR code of the content, width x height pixels; null for empty content or
     * content that does not fit a QR code.
     */
    @JvmStatic
    fun createQRCodeBitmap(content: String?, width: Int, height: Int): Bitmap? {
        if (content.isNullOrEmpty() || width <= 0 || height <= 0) {
            return null
        }
        val matrix = try {
            // UTF-8 lets non-ASCII text encode; MARGIN 1 keeps a quiet zone one module wide
            // instead of the default.
            QRCodeWriter().encode(
                content, BarcodeFormat.QR_CODE, width, height,
                mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to 1)
            )
        } catch (e: WriterException) {
            return null
        }
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            for (x in 0 until width) {
                // Row-major: with width 200, pixel (3, 2) lands at 2 * 200 + 3 = 403.
                pixels[y * width + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }

    /**
     * The file path of a picked image: file uris give their path; media documents and other
     * content uris are looked up in the media store. Null when none is known.
     */
    @JvmStatic
    fun getImageAbsolutePath(context: Context, uri: Uri?): String? {
        if (uri == null) {
            return null
        }
        if (ContentResolver.SCHEME_FILE == uri.scheme) {
            // File uris already carry the path.
            return uri.path
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            val docId = DocumentsContract.getDocumentId(uri)
            when (uri.authority) {
                "com.android.externalstorage.documents" -> {
                    // An id like "primary:DCIM/a.jpg" resolves under the external storage root to
                    // .../DCIM/a.jpg; other volumes, or ids with extra colons, fall through to
                    // null below.
                    val parts = docId.split(":")
                    if (parts.size == 2 && "primary".equals(parts[0], ignoreCase = true)) {
                        @Suppress("DEPRECATION")
                        return android.os.Environment.getExternalStorageDirectory().absolutePath + "/" + parts[1]
                    }
                }
                "com.android.providers.downloads.documents" -> {
                    // The document id must be a number, which is appended to the public downloads
                    // uri; otherwise null.
                    val id = docId.toLongOrNull() ?: return null
                    val contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), id)
                    return queryDataColumn(context, contentUri, null, null)
                }
                "com.android.providers.media.documents" -> {
                    // An id like "image:42" selects the row with _ID 42; the images table is
                    // queried whatever the prefix.
                    val parts = docId.split(":")
                    if (parts.size == 2) {
                        return queryDataColumn(
                            context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            MediaStore.Images.Media._ID + "=?", arrayOf(parts[1])
                        )
                    }
                }
            }
            // A document uri not handled above gives null without the generic content query.
            return null
        }
        if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            // Other content uris are asked for their DATA column directly.
            return queryDataColumn(context, uri, null, null)
        }
        return null
    }

    @Suppress("DEPRECATION")
    private fun queryDataColumn(context: Context, uri: Uri, selection: String?, args: Array<String>?): String? {
        // use closes the cursor; a null cursor skips straight to null.
        context.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), selection, args, null)?.use {
            if (it.moveToFirst()) {
                // First row only; getColumnIndexOrThrow throws when the provider has no DATA
                // column, and the value itself may be null.
                return it.getString(it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
            }
        }
        return null
    }
}
