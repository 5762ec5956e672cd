/*
 * Each constant gives its own extension in lower case, independent of locale: APK gives apk.
 */
package com.wellatro.xarc.xbase.update

/**
 * What an update package is: an APK is saved under its file name plus extension, a ZIP is
 * unpacked into its directory.
 */
enum class FileType {
    APK,
    ZIP;

    fun extension(): String = name.lowercase()
}
