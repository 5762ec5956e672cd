/*
 * Compresses the cached ID card photo for the requested side on the IO dispatcher, then passes it
 * to RenveVik.recognizeIdCard with the matching card type and an IdCardVerifyCallback. A face of 1
 * selects the portrait photo and PORTRAIT type. A face of 0 or any other value selects the
 * national emblem photo and NATIONAL_EMBLEM type. The fragment is the receiver, so activity and
 * cachePath come from it.
 */
package com.wellatro.evvaza.newscontent.ui.auth

import com.wellatro.common.utils.ImageCompressUtils
import com.wellatro.framework.mobile.insight.config.IdentityCardType
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import renvevik.api.RenveVik

/**
 * This must be called from a coroutine. Recognition starts only after withContext returns, back on
 * the caller's dispatcher.
 */
internal suspend fun startIdCardVerifyTask(fragment: LifeAccountIDCardAuthFragmentV2, face: Int) = with(fragment) {
    val uploadFile = withContext(Dispatchers.IO) {
        when (face) {
            0 //国徽面
                -> {
                // If the fragment has no activity, compression is skipped but the uncompressed
                // file is still returned.
                activity?.let {
                    // The same path is passed as both input and output, along with 480, 640 and
                    // 50.
                    ImageCompressUtils.compress(it,
                        File("$cachePath/ocr/id_card/national_emblem_face.jpg"),
                        File("$cachePath/ocr/id_card/national_emblem_face.jpg"),
                        480,
                        640,
                        50)
                }
                File("$cachePath/ocr/id_card/national_emblem_face.jpg")
            }
            1 //人像面
                -> {
                activity?.let {
                    ImageCompressUtils.compress(it,
                        File("$cachePath/ocr/id_card/portrait_face.jpg"),
                        File("$cachePath/ocr/id_card/portrait_face.jpg"),
                        480,
                        640,
                        50)
                }
                File("$cachePath/ocr/id_card/portrait_face.jpg")
            }
            else -> {
                activity?.let {
                    ImageCompressUtils.compress(it,
                        File("$cachePath/ocr/id_card/national_emblem_face.jpg"),
                        File("$cachePath/ocr/id_card/national_emblem_face.jpg"),
                        480,
                        640,
                        50)
                }
                File("$cachePath/ocr/id_card/national_emblem_face.jpg")
            }
        }
    }
    // For example, face 2 sends the national emblem file as NATIONAL_EMBLEM. The callback receives
    // the same face value.
    RenveVik.recognizeIdCard(
        if (face == 1) {
            IdentityCardType.PORTRAIT
        } else {
            IdentityCardType.NATIONAL_EMBLEM
        },
        uploadFile,
        IdCardVerifyCallback(this, face)
    )
}
