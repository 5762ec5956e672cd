/*
 * Measures and empties the app's two cache directories. The size walks each directory tree and
 * sums file lengths, then formatSize picks a unit in steps of 1024. Clearing deletes each
 * top-level entry recursively.
 */
package com.wellatro.evvaza.newscontent.utils

import android.content.Context
import java.io.File
import java.util.Locale

/**
 * The app's caches: the internal cache dir and the external one. Sizes are shown as "0K",
 * "12.50K", "3.20M" or "1.05G".
 */
object DataCleanManager {

    fun getTotalCacheSizeShow(context: Context): String {
        return formatSize(cacheDirs(context).sumOf { sizeOf(it) })
    }

    /**
     * Deletes everything inside the cache dirs; the dirs themselves stay.
     */
    fun clearAllCache(context: Context) {
        cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }

    /**
     * listOfNotNull drops the external cache dir when there is none, for example when no external
     * storage is mounted.
     */
    private fun cacheDirs(context: Context): List<File> = listOfNotNull(context.cacheDir, context.externalCacheDir)

    /**
     * A directory that listFiles can't read counts as 0 bytes, so the walk never fails on it.
     */
    private fun sizeOf(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { sizeOf(it) } ?: 0L else file.length()

    private fun formatSize(size: Long): String {
        // Example: 1,536 bytes is 1.5 kb and gives "1.50K", 5,242,880 bytes gives "5.00M", and
        // anything under 1,024 bytes gives "0K". Locale.US keeps the dot as the decimal sign.
        val kb = size / 1024.0
        return when {
            kb < 1 -> "0K"
            kb < 1024 -> String.format(Locale.US, "%.2fK", kb)
            kb < 1024 * 1024 -> String.format(Locale.US, "%.2fM", kb / 1024)
            else -> String.format(Locale.US, "%.2fG", kb / 1024 / 1024)
        }
    }
}
