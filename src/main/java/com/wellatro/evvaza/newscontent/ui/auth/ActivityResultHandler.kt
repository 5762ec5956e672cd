/*
 * Handles the result of choosing or taking a business license photo. It finds the image URI from
 * the request code, decodes the bitmap on the IO dispatcher, shows it in the fragment's binding,
 * and copies the image to an OCR file under the fragment's common path. It then starts OCR. The
 * view updates between the IO blocks need a main-thread caller.
 */
package com.wellatro.evvaza.newscontent.ui.auth

import android.content.Intent
import android.view.View
import com.wellatro.evvaza.newscontent.utils.BitmapUtil
import com.wellatro.evvaza.newscontent.utils.FileUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 *   拍照/选照片完成回调
 */
internal class ActivityResultHandler(private var fragment: LifeAccountBusinessLicenseAuthFragmentV2, private var requestCode: Int, private var data: Intent?) {

    suspend fun invokeSuspend() {
        // Code 101 reads the URI from the returned intent. Any other code, 102 included, uses the
        // fragment's stored camera URI.
        val uri = if (requestCode == 101) {
            data?.data
        } else {
            LifeAccountBusinessLicenseAuthFragmentV2.getPhotoUriOf(fragment)
        }
        val bitmap = withContext(Dispatchers.IO) {
            BitmapUtil.generateBitmapFromUri(fragment.activity, uri, LifeAccountBusinessLicenseAuthFragmentV2.getViewBindingOf(fragment).businessLicenseImage)
        }
        LifeAccountBusinessLicenseAuthFragmentV2.getViewBindingOf(fragment).businessLicenseImage.setImageBitmap(bitmap)
        LifeAccountBusinessLicenseAuthFragmentV2.getViewBindingOf(fragment).clearImage.visibility = View.VISIBLE
        LifeAccountBusinessLicenseAuthFragmentV2.getViewBindingOf(fragment).clBusinessLicenseUpload.isEnabled = false
        withContext(Dispatchers.IO) {
            FileUtil.generateFileFromUri(fragment.activity, uri, LifeAccountBusinessLicenseAuthFragmentV2.getCommonPathOf(fragment)
                    .plus("/ocr/business_license.jpg"))
        }
        // For camera results, the separate camera file is deleted once it has been copied.
        if (requestCode == 102) {
            val file = File(LifeAccountBusinessLicenseAuthFragmentV2.getCommonPathOf(fragment)
                    .plus("/ocr/business_license_camera.jpg"))
            file.delete()
        }
        // OCR starts only after the copy finishes, so it reads the complete file.
        LifeAccountBusinessLicenseAuthFragmentV2.callStartBusinessLicenseOCR(fragment)
    }
}
