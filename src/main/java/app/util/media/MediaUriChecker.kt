/*
 * Queries the uri; true only when a cursor comes back with at least one row, and use closes it.
 */
package app.util.media

import android.content.Context
import android.net.Uri

/**
 * Whether a MediaStore Uri still names a row that can be read.
 */
object MediaUriChecker {
    fun check(uri: Uri, context: Context): Boolean {
        return context.contentResolver.query(uri, null, null, null, null)?.use { it.moveToFirst() } ?: false
    }
}
