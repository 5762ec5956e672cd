/*
 * Handles the ID card capture result for LifeAccountIDCardAuthFragmentV2. It decodes the returned
 * image bytes, shows the image on the side the fragment is capturing, writes it as a JPEG under
 * the fragment's cache path, then starts verification for that side. It runs inside the fragment
 * via with, so curFace, binding, cachePath and startIDCardVerify are the fragment's own members.
 * Each side has its own fixed file name, so a retake overwrites the earlier file.
 */
package com.wellatro.evvaza.newscontent.ui.auth

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.wellatro.evvaza.newscontent.utils.BitmapUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Decoding and file writing run on Dispatchers.IO, and the views are set back on the caller's
 * context, so callers must be on the main thread.
 */
internal suspend fun captureIdCardResultTask(fragment: LifeAccountIDCardAuthFragmentV2, data: Intent?) = with(fragment) {

    var bitmap: Bitmap? = null;

    // The image arrives as the byte array extra idcardimg_bitmap; a null intent gives null bytes.
    val byes: ByteArray? = data?.getByteArrayExtra("idcardimg_bitmap");

    // face 1 is the portrait side, face 2 the national emblem side
    if (curFace != 1) {
        // Any curFace other than 1 takes this branch, so 2 and every other value are treated
        // alike.
        withContext(Dispatchers.IO) {
            // This is null when the extra is missing or the bytes cannot be decoded. The null is
            // still shown and passed to the file writer.
            bitmap = if (byes != null) BitmapFactory.decodeByteArray(byes, 0, byes.size) else null
        }
        binding.ivIdCardNationalEmblemFace.setBitmap(bitmap) // 国徽面
        withContext(Dispatchers.IO) {
            BitmapUtil.generateFileFromBitmap(
                    bitmap,
                    100,
                    "$cachePath/ocr/id_card/national_emblem_face.jpg"
            );
        }
        // The image file is written before verification starts, and IdCardVerifyCallback deletes
        // it once the OCR result arrives.
        startIDCardVerify(2)
    } else {
        withContext(Dispatchers.IO) {
            bitmap = if (byes != null) BitmapFactory.decodeByteArray(byes, 0, byes.size) else null
        }
        binding.ivIdCardPortraitFace.setBitmap(bitmap) // 人像面
        withContext(Dispatchers.IO) {
            BitmapUtil.generateFileFromBitmap(
                    bitmap,
                    100,
                    "$cachePath/ocr/id_card/portrait_face.jpg"
            );
        }
        // The portrait side passes 1, as the emblem branch passes 2.
        startIDCardVerify(1)
    }
}
