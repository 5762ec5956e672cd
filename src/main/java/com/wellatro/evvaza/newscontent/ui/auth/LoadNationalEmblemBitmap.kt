/*
 * Builds the bitmap for the national emblem face, face code 2 in pickImageResultTask, from the
 * intent's URI on the IO dispatcher, away from the caller's thread.
 */
package com.wellatro.evvaza.newscontent.ui.auth

import android.content.Intent
import android.graphics.Bitmap
import com.wellatro.evvaza.newscontent.utils.BitmapUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadNationalEmblemBitmap(
    fragment: LifeAccountIDCardAuthFragmentV2,
    data: Intent?
): Bitmap? =
    withContext(Dispatchers.IO) {
        // A null intent or missing data gives a null URI, which is still passed on.
        val uri = data?.data
        BitmapUtil.generateBitmapFromUri(
            fragment.activity,
            uri,
            fragment.binding.ivIdCardNationalEmblemFace
        )
    }
