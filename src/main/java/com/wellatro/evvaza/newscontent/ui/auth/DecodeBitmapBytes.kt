/*
 * Turns a byte array into a Bitmap, passing null input through as null.
 */
package com.wellatro.evvaza.newscontent.ui.auth

import android.graphics.Bitmap
import android.graphics.BitmapFactory

internal fun decodeBitmapBytes(bytes: ByteArray?): Bitmap? =
    bytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
