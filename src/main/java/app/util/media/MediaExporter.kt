/*
 * Creates files in the device's shared media storage through MediaStore and copies data into them,
 * and reads a text file back from the Files collection. Each save first inserts a row described by
 * ContentValues into a collection Uri. It then opens an output stream on the returned Uri and
 * copies the caller's InputStream into it in fixed-size chunks. The String helpers turn text into
 * a UTF-8 stream and pass it to the stream savers. readText finds a row by relative path and
 * display name, then decodes its bytes. No state is kept between calls.
 */
package app.util.media

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import java.io.ByteArrayInputStream
import java.io.InputStream

object MediaExporter {
    /**
     * 在指定位置保存一个文件, 通过输入流写入数据
     */
    fun saveToCollection(context: Context, source: InputStream, dirName: String, dirSubName: String, suffix: String): Uri? {
        val values: ContentValues = buildValues(dirName, dirSubName, suffix)
        // The Downloads collection is used only when dirName equals DIRECTORY_DOWNLOADS and the
        // SDK is above P. On P or lower that case yields null, so nothing is inserted, the source
        // is never read and null is returned. Every other dirName goes to the external Files
        // collection.
        val saveUri: Uri? = if (TextUtils.equals(dirName, Environment.DIRECTORY_DOWNLOADS)) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                MediaStore.Downloads.EXTERNAL_CONTENT_URI
            } else null
        } else {
            MediaStore.Files.getContentUri("external")
        }
        // 没有可用的集合Uri时不插入
        val insertUri = context.contentResolver?.run { saveUri?.let { insert(it, values) } }
        if (insertUri != null) {
            // If the resolver returns no output stream, nothing is copied, but the inserted Uri is
            // still returned. The caller's InputStream is never closed here; only the output
            // stream is closed by use.
            context.contentResolver?.openOutputStream(insertUri)?.use { out ->
                val buffer = ByteArray(1024 * 2)
                var len: Int
                // The also block stores the read count before the comparison, so the loop ends
                // only on -1. A read of 0 bytes writes nothing and the loop continues.
                while (source.read(buffer).also { len = it } != -1) {
                    out.write(buffer, 0, len)
                }
            }
        }
        return insertUri
    }

    /**
     * Unlike saveToCollection, the caller chooses the target collection. Any exception thrown
     * while inserting or copying is swallowed and turned into a null result.
     */
    fun saveStream(context: Context, source: InputStream, contentUri: Uri, dirName: String, subDirName: String, fileName: String): Uri? {
        try {
            val values = ContentValues()
            values.put(MediaStore.Files.FileColumns.TITLE, "title_1")
            values.put(MediaStore.Files.FileColumns.DISPLAY_NAME, fileName)

            // DCIM and Pictures get image/jpeg, and the listed sound directories get audio/mp3.
            // Any other dirName puts no MIME_TYPE at all.
            when (dirName) {
                //这里面是图片类型
                Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES -> values.put(MediaStore.Files.FileColumns.MIME_TYPE, "image/jpeg")
                //这里面是声音类型;
                Environment.DIRECTORY_ALARMS, Environment.DIRECTORY_MUSIC, Environment.DIRECTORY_NOTIFICATIONS,
                Environment.DIRECTORY_PODCASTS, Environment.DIRECTORY_RINGTONES -> values.put(MediaStore.Files.FileColumns.MIME_TYPE, "audio/mp3")
            }
            // For example, dirName "Music" and subDirName "demo" give the relative path
            // "Music/demo".
            values.put(MediaStore.Files.FileColumns.RELATIVE_PATH, "$dirName/$subDirName")
            // When there is no resolver or insert returns null, the method returns null before
            // reading the source.
            val insertUri: Uri = context.contentResolver?.run { insert(contentUri, values) } ?: return null
            context.contentResolver?.openOutputStream(insertUri)?.use { out ->
                val buffer = ByteArray(1024 * 2)
                var len: Int
                while (source.read(buffer).also { len = it } != -1) {
                    out.write(buffer, 0, len)
                }
            }
            return insertUri
        } catch (e: Exception) {
            // 任何失败都返回null
        }
        return  null
    }

    /**
     * 在MediaStore.Audio.Media.EXTERNAL_CONTENT_URI中, 创建一个音频文件, 并写入数据
     */
    fun saveAudio(context: Context, source: InputStream, dirName: String, suffix: String): Uri? {
        val values: ContentValues = ContentValues()
        values.put(MediaStore.Audio.Media.TITLE, "title_1")
        // The name is built from the current millisecond time and the suffix. With suffix "mp3" at
        // time 123 it becomes "sample_123.mp3", the MIME type is "audio/mp3", and the file goes
        // under "$dirName/sample".
        values.put(MediaStore.Audio.Media.DISPLAY_NAME, "sample_${System.currentTimeMillis()}.$suffix")
        values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/$suffix")
        values.put(MediaStore.Audio.Media.RELATIVE_PATH, "$dirName/sample")
        // also returns the inserted Uri whether or not the stream could be opened and written.
        return context.contentResolver?.run { insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values) }?.also {
            context.contentResolver?.openOutputStream(it)?.use { out ->
                val buffer = ByteArray(1024 * 2)
                var len: Int
                while (source.read(buffer).also { len = it } != -1) {
                    out.write(buffer, 0, len)
                }
            }
        }
    }

    //<editor-fold desc="写文本">
    fun saveAudioText(context: Context, source: String, dirName: String, subDirName: String, fileName: String): Uri? {
        // The text is encoded as UTF-8 bytes and saved into the Audio collection through
        // saveStream, so the MIME type is chosen by dirName there.
        val sourceStream: InputStream = ByteArrayInputStream(source.toByteArray(charset = Charsets.UTF_8))
        return saveStream(context, sourceStream, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, dirName, subDirName, fileName)
    }

    fun saveToDcim(context: Context, source: String, dirSubName: String, suffix: String): Uri? {
        val sourceStream: InputStream = ByteArrayInputStream(source.toByteArray(charset = Charsets.UTF_8))
        // buildValues stores the suffix argument as the file's DISPLAY_NAME, so callers pass the
        // full file name here.
        return saveToCollection(context, sourceStream, Environment.DIRECTORY_DCIM, dirSubName, suffix)
    }

    /**
     * 在"文档下"创建文本文件
     */
    fun saveToDocuments(context: Context, source: String, dirSubName: String, suffix: String): Uri? {
        val sourceStream: InputStream = ByteArrayInputStream(source.toByteArray(charset = Charsets.UTF_8))
        return saveToCollection(context, sourceStream, Environment.DIRECTORY_DOCUMENTS, dirSubName, suffix)
    }

    fun saveToDownloads(context: Context, source: String, dirSubName: String, suffix: String): Uri? {
        val sourceStream: InputStream = ByteArrayInputStream(source.toByteArray(charset = Charsets.UTF_8))
        return saveToCollection(context, sourceStream, Environment.DIRECTORY_DOWNLOADS, dirSubName, suffix)
    }
    //</editor-fold>

    /**
     * 向Uri中写入数据
     * @param context
     * @param saveUri   要写入的Uri
     * @param source    要写入的数据流
     */
    fun copyToUri(context: Context, saveUri: Uri, source: InputStream) {
        // copyToUri, copyStreamToUri and writeStreamToUri use the same copy loop. They write into
        // an already existing Uri without inserting anything, and none of them returns a result.
        context.contentResolver?.openOutputStream(saveUri)?.use { out ->
            val buffer = ByteArray(1024 * 2)
            var len: Int
            while (source.read(buffer).also { len = it } != -1) {
                out.write(buffer, 0, len)
            }
        }
    }

    /**
     * 向Uri中写入数据
     * @param context
     * @param saveUri   要写入的Uri
     * @param source    要写入的数据流
     */
    fun copyStreamToUri(context: Context, saveUri: Uri, source: InputStream) {
        context.contentResolver?.openOutputStream(saveUri)?.use { out ->
            val buffer = ByteArray(1024 * 2)
            var len: Int
            while (source.read(buffer).also { len = it } != -1) {
                out.write(buffer, 0, len)
            }
        }
    }

    /**
     * 向Uri中写入数据
     * @param context
     * @param saveUri   要写入的Uri
     * @param source    要写入的数据流
     */
    fun writeStreamToUri(context: Context, saveUri: Uri, source: InputStream) {
        context.contentResolver?.openOutputStream(saveUri)?.use { out ->
            val buffer = ByteArray(2014);
            var len: Int
            while (source.read(buffer).also { len = it } != -1) {
                out.write(buffer, 0, len);
            }
        }
    }

    //<editor-fold desc="直接插入MediaStore">
    /**
     * 在MediaStore.Video.Media.EXTERNAL_CONTENT_URI中, 创建一个视频文件, 并写入数据
     */
    fun saveVideo(context: Context, source: InputStream, dirName: String, suffix: String): Uri? {
        val values: ContentValues = ContentValues()
        values.put(MediaStore.Video.Media.TITLE, "title_1")
        values.put(MediaStore.Video.Media.DISPLAY_NAME, "sample_${System.currentTimeMillis()}.$suffix")
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/$suffix")
        values.put(MediaStore.Video.Media.RELATIVE_PATH, "$dirName/sample")
        // This mirrors saveAudio, but uses the Video collection, a "video/" MIME prefix and the
        // fixed "sample" subfolder.
        return context.contentResolver?.run { insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values) }?.also {
            context.contentResolver?.openOutputStream(it)?.use { out ->
                val buffer = ByteArray(2014)
                var len: Int
                while (source.read(buffer).also { len = it } != -1) {
                    out.write(buffer, 0, len)
                }
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="读取Files的内容">
    private fun buildValues(dirName: String, relativePath: String, fileTile: String): ContentValues {
        // The values hold only a title, a display name and a relative path. No MIME type is set,
        // so the collection decides how the row is typed.
        val values = ContentValues();
        values.put(MediaStore.Files.FileColumns.TITLE, "title_1");
        values.put(MediaStore.Files.FileColumns.DISPLAY_NAME, fileTile);
        values.put(MediaStore.Files.FileColumns.RELATIVE_PATH, "$dirName/$relativePath")
        return values;
    }

    /**
     * This picks the collection by the same rule as saveToCollection, but only inserts the row and
     * writes no data. The returned Uri can later be filled with copyToUri or a similar method, and
     * null means no collection was available or the insert failed.
     */
    fun insertFile(context: Context, dirName: String, dirSubName: String, suffix: String): Uri? {
        val values = buildValues(dirName, dirSubName, suffix)
        val saveUri: Uri? = when {
            TextUtils.equals(dirName, Environment.DIRECTORY_DOWNLOADS) -> {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    MediaStore.Downloads.EXTERNAL_CONTENT_URI
                } else null
            }
            else -> {
                // 其他目录使用Files集合
                MediaStore.Files.getContentUri("external")
            }
        }
        // 返回插入的结果, 没有可用的集合Uri时不插入
        return context.contentResolver?.run { saveUri?.let { insert(it, values) } }
    }

    private fun findFile(context: Context, dirName: String, dirSubName: String, suffix: String): Uri? {
        // RELATIVE_PATH exists only from API 29; below that nothing is looked up.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return null
        val collection = MediaStore.Files.getContentUri("external")
        // The selection matches the exact relative path and display name. The path argument needs
        // a trailing slash, so "Documents" and "notes" are matched as "Documents/notes/".
        context.contentResolver?.query(
            collection,
            arrayOf(MediaStore.Files.FileColumns._ID),
            "${MediaStore.Files.FileColumns.RELATIVE_PATH}=? AND ${MediaStore.Files.FileColumns.DISPLAY_NAME}=?",
            arrayOf("$dirName/$dirSubName/", suffix),
            null
        )?.use { cursor ->
            if (cursor.moveToFirst()) return ContentUris.withAppendedId(collection, cursor.getLong(0))
        }
        return null
    }

    /**
     * 读取MediaStore.Files中的整个文本文件
     */
    fun readText(context: Context, dirName: String, dirSubName: String, suffix: String): String {
        val builder = StringBuilder()
        val uri = findFile(context, dirName, dirSubName, suffix)
        // The Uri is read only if MediaUriChecker.check accepts it. When no file is found, the
        // check fails or no input stream opens, an empty string is returned.
        if (uri != null && MediaUriChecker.check(uri, context)) {
            context.contentResolver?.openInputStream(uri).use { inStream ->
                if (inStream != null) {
                    val buffer = ByteArray(2048);
                    var len: Int
                    while (inStream.read(buffer).also { len = it } != -1) {
                        // Each chunk is decoded with the platform default charset and appended in
                        // read order.
                        builder.append(String(buffer, 0, len))
                    }
                }
            }
        }
        return builder.toString()
    }
    //</editor-fold>
}
