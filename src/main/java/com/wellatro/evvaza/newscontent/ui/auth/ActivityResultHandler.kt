package com.wellatro.evvaza.newscontent.ui.auth

import android.content.Intent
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
        // Request 101 takes the picked image from the result intent, which may be null. Any other
        // code reads the fragment's stored photo URI.
        val uri = if (this@ActivityResultHandler.requestCode == 101) {
            this@ActivityResultHandler.data?.getData()
        } else {
            LifeAccountBusinessLicenseAuthFragmentV2.getPhotoUriOf(this@ActivityResultHandler.fragment)
        }
        // Decoding runs on the IO dispatcher. Only the bitmap is applied to the view, back on the
        // calling context.
        val bitmap = (withContext(Dispatchers.IO) {
            BitmapUtil.generateBitmapFromUri(this@ActivityResultHandler.fragment.activity, uri, LifeAccountBusinessLicenseAuthFragmentV2.getViewBindingOf(this@ActivityResultHandler.fragment).businessLicenseImage)
        })
        val imageView = LifeAccountBusinessLicenseAuthFragmentV2.getViewBindingOf(this@ActivityResultHandler.fragment).businessLicenseImage
        imageView.setImageBitmap(bitmap)
        val imageView2 = LifeAccountBusinessLicenseAuthFragmentV2.getViewBindingOf(this@ActivityResultHandler.fragment).clearImage
        imageView2.setVisibility(0)
        val frameLayout = LifeAccountBusinessLicenseAuthFragmentV2.getViewBindingOf(this@ActivityResultHandler.fragment).clBusinessLicenseUpload
        frameLayout.setEnabled(false)
        // withContext suspends until the copy finishes, so OCR below never starts before the file
        // exists.
        withContext(Dispatchers.IO) {
            FileUtil.generateFileFromUri(this@ActivityResultHandler.fragment.activity, uri, LifeAccountBusinessLicenseAuthFragmentV2.getCommonPathOf(this@ActivityResultHandler.fragment)
                    .plus("/ocr/business_license.jpg"))
        }
        // For 102 the camera output file is deleted, only after the copy completes.
        if (this@ActivityResultHandler.requestCode == 102) {
            val file = File(LifeAccountBusinessLicenseAuthFragmentV2.getCommonPathOf(this@ActivityResultHandler.fragment)
                    .plus("/ocr/business_license_camera.jpg"))
            file.delete()
        }
        LifeAccountBusinessLicenseAuthFragmentV2.callStartBusinessLicenseOCR(this@ActivityResultHandler.fragment)
    }
}
