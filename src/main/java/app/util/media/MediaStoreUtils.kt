/*
 * Finds and reads media through the ContentResolver. findMediaUri picks a MediaStore collection
 * from a standard directory name and lists that collection's item Uris, newest first, with
 * listMediaIds. It then returns the first item whose name from getDisplayName equals the requested
 * file name. The other helpers open a read-only descriptor, fall back to the Uri path when no path
 * column is found, and read a Uri's text. Each query cursor is closed by use, and a missing cursor
 * or column gives null or an empty result.
 */
package app.util.media

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import java.io.BufferedReader
import java.io.FileNotFoundException
import java.io.InputStreamReader

object MediaStoreUtils {

    fun findMediaUri(context: Context, dirName: String, fileName: String): Uri? {
        // The directory name only decides which collection is searched. The query is not filtered
        // by directory, so a match can be anywhere in that collection.
        val baseUri = when {
            TextUtils.equals(dirName, Environment.DIRECTORY_NOTIFICATIONS)
                    || TextUtils.equals(dirName, Environment.DIRECTORY_ALARMS)
                    || TextUtils.equals(dirName, Environment.DIRECTORY_MUSIC)
                    || TextUtils.equals(dirName, Environment.DIRECTORY_PODCASTS)
                    || TextUtils.equals(dirName, Environment.DIRECTORY_RINGTONES) -> {
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            }
            TextUtils.equals(dirName, Environment.DIRECTORY_DCIM)
                    || TextUtils.equals(dirName, Environment.DIRECTORY_PICTURES) -> {
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }
            TextUtils.equals(dirName, Environment.DIRECTORY_DOWNLOADS) -> {
                // Before Android Q there is no Downloads collection, so the lookup returns null
                // without running a query.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    MediaStore.Downloads.EXTERNAL_CONTENT_URI
                } else {
                    null
                }
            }
            else -> {

                // Any other directory name searches the general external files collection.
                MediaStore.Files.getContentUri("external")
            }
        }
        if (baseUri != null) {
            // Each row costs one more query to read its display name. Because listMediaIds sorts
            // by DATE_MODIFIED descending, the most recently modified file with that name is
            // returned, and a null name never matches.
            listMediaIds(context, baseUri, MediaStore.MediaColumns._ID).forEach { uri ->
                val name = getDisplayName(context, uri, MediaStore.MediaColumns.DISPLAY_NAME)
                if (name.equals(fileName)) {
                    return uri
                }
            }
        }
        return null
    }

    fun listMediaIds(context: Context, queryUri: Uri, idKey: String): List<Uri> {
        val projection = arrayOf<String>()
        val selection: String? = null
        val selectionArgs = arrayOf<String>()
        val result = mutableListOf<Uri>()

        val resolver = context.contentResolver
        // Rows come back newest first by DATE_MODIFIED. A null resolver or cursor leaves the list
        // empty.
        resolver?.query(queryUri, projection, selection, selectionArgs,MediaStore.MediaColumns.DATE_MODIFIED+"  desc")?.use { cursor ->
            while (cursor.moveToNext()) {
                val idIndex = cursor.getColumnIndex(idKey)
                // Rows that lack the id column are skipped so that getLong is never called with
                // -1.
                if (idIndex == -1) {
                    continue
                }
                val id = cursor.getLong(idIndex)
                // 构造Uri
                val uri = ContentUris.withAppendedId(queryUri, id)
                result.add(uri)
            }
        }
        return result
    }

    fun openFileDescriptor(context: Context, uri: Uri): ParcelFileDescriptor? {
        try {
            // Opened read-only; null when the file is not found or the resolver is null. The
            // caller reads its fileDescriptor and closes it when done.
            return context.contentResolver?.openFileDescriptor(uri, "r")
        } catch (e: FileNotFoundException) {
            return null
        }
    }

    fun getDisplayName(
        context: Context,
        uri: Uri,
        nameKey: String
    ): String? {
        // 树形Uri直接取路径中":"之后的部分
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && DocumentsContract.isTreeUri(uri)) {
            // For a tree Uri whose path is "/tree/primary:Music", this returns "Music". When there
            // is no colon, indexOf gives -1 and the whole path is returned.
            return uri.path?.let { path ->
                val separator = path.indexOf(":")
                path.substring(separator + 1)
            }
        }
        val resolver = context.contentResolver ?: return null
        // Otherwise only the first row is read, and a missing row or column gives null.
        resolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val index = cursor.getColumnIndex(nameKey)
                if (index != -1) {
                    return cursor.getString(index)
                }
            }
        }
        return null
    }

    fun getFilePath(
        context: Context,
        uri: Uri,
        pathKey: String
    ): String? {
        val resolver = context.contentResolver
        resolver?.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val index = cursor.getColumnIndex(pathKey)
                if (index != -1) {
                    val path = cursor.getString(index)
                    // An empty column value also falls through to the Uri path below.
                    if (!TextUtils.isEmpty(path)) {
                        return path
                    }
                }
            }
        }
        // 没有取到PathKey对应的值则直接获取uri的path
        return uri.path
    }

    fun readTextContent(context: Context, uri: Uri): String {
        try {
            val sb = StringBuilder()
            // A null stream leaves the builder empty, so "" is returned, the same result as any
            // exception thrown while opening or reading.
            context.contentResolver.openInputStream(uri)?.use { inputStream ->
                BufferedReader(InputStreamReader(inputStream)).use { reader ->
                    var line = reader.readLine()
                    while (line != null) {
                        // readLine drops line breaks, so one is put back between lines.
                        sb.append(line)
                        line = reader.readLine()
                        if (line != null) {
                            sb.append('\n')
                        }
                    }
                }
            }
            return sb.toString()
        } catch (e: Exception) {
            return ""
        }
    }
}
