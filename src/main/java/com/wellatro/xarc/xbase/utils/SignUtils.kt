/*
 * Hashes a file's whole content with MD5 in fixed-size chunks, so a large package is never read
 * into memory at once, and compares the hex text with the expected digest.
 */
package com.wellatro.xarc.xbase.utils

import java.io.File
import java.security.MessageDigest

/**
 * Checks downloaded files against the digest the update service gave for them.
 */
class SignUtils private constructor() {

    companion object {
        private val instance by lazy { SignUtils() }

        @JvmStatic
        fun getInstanceLazy(): SignUtils = instance
    }

    /**
     * True when the file's MD5, in hex, equals md5 (case ignored).
     */
    fun verifyMd5(file: File, md5: String?): Boolean {
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        // Each byte becomes two lower-case hex digits, negative bytes included (-1 gives ff), for
        // 32 digits in all; a null md5 compares false, and a missing file throws from inputStream
        // instead.
        val hex = digest.digest().joinToString("") { "%02x".format(it) }
        return hex.equals(md5, ignoreCase = true)
    }
}
