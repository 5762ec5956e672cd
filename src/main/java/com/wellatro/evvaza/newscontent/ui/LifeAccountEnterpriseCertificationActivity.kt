/*
 * Lets the user choose a business-license image from the gallery or take one with the camera,
 * turns the result into a local file path, and previews a downsampled bitmap of it. When OCR is
 * triggered, the file is recompressed in place and uploaded through KS3Core.INSTANCE.uploadObject.
 * The returned bucket and object id are then sent to AccountApi.requestBusinessLicenseOCR, and the
 * recognized name and code are shown in a toast. State flows through two fields: takePhoto sets
 * photoUri and onActivityResult reads it, and onActivityResult sets imagePath and triggerOCR reads
 * it, so an image result has to arrive before OCR is started.
 */
package com.wellatro.evvaza.newscontent.ui

import android.content.ContentResolver
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.FileUtils
import android.provider.MediaStore
import android.util.Log
import androidx.core.content.FileProvider
import app.auth.subscribers.AccountApi
import com.wellatro.common.base.BaseActivity
import com.wellatro.common.utils.YdFileUtils
import com.wellatro.evvaza.newscontent.databinding.ActivityLifeAccountEnterpriseCertificationBinding
import com.wellatro.evvaza.newscontent.http.httpbean.BusinessLicenseOCRBean
import com.wellatro.evvaza.newscontent.http.httpbean.IBusinessLicenseOCRCallback
import com.wellatro.evvaza.newscontent.utils.KS3Core
import com.wellatro.utils.ToastUtil
import java.io.File
import java.io.FileOutputStream

class LifeAccountEnterpriseCertificationActivity : BaseActivity<ActivityLifeAccountEnterpriseCertificationBinding>() {

    companion object {
        const val TAG = "BusinessLicenseOCR"

        /**
         * The two request codes come out as 1001 and 1002, which lets onActivityResult tell the
         * gallery result apart from the camera result.
         */
        const val REQUEST_CODE_BASE = 1000
        const val REQUEST_PICK_IMAGE = REQUEST_CODE_BASE + 1
        const val REQUEST_CAPTURE_IMAGE = REQUEST_CODE_BASE + 2

        /**
         * Both paths are appended to externalCacheDir, so the camera output and the copy used for
         * upload live in separate files.
         */
        const val CAMERA_FILE_PATH = "/ocr/business_license_camera.jpg"
        const val UPLOAD_FILE_PATH = "/ocr/business_license.jpg"

    }

    /**
     * Assigned only in takePhoto and read when the capture result returns, because the camera
     * writes its image to this URI rather than returning it in the result intent.
     */
    private lateinit var photoUri: Uri

    /**
     * Stays null until a pick or capture result succeeds, and is overwritten by each later result.
     */
    private var imagePath: String? = null

    override fun createViewBinding() = ActivityLifeAccountEnterpriseCertificationBinding.inflate(layoutInflater)

    override fun getXPageName(): String {
        return "/lifeAccountEnterpriseCertification"
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        initListener()
    }

    private fun initListener() {
        viewBind.btnOpenAlbum.setOnClickListener {
            openAlbum()
        }

        viewBind.btnTakePhoto.setOnClickListener {
            takePhoto()
        }

        viewBind.btnOcr.setOnClickListener {
            triggerOCR()
        }
    }

    private fun openAlbum() {
        val intent = Intent()
        intent.action = Intent.ACTION_PICK

        // if you want to pick up a video, try "video/*", or "*/*" is all
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        startActivityForResult(intent, REQUEST_PICK_IMAGE)
    }

    private fun takePhoto() {
        // create file for save photo
        val outputImage = File("${externalCacheDir?.absolutePath}$CAMERA_FILE_PATH")
        // An existing file is deleted so the camera starts from an empty target, and a missing one
        // is created together with its parent directories.
        if (outputImage.exists()) {
            outputImage.delete()
        } else {
            outputImage.parentFile?.mkdirs()
            outputImage.createNewFile()
        }
        photoUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 7.0以上 不能直接使用FileUrl，使用FileProvide
            FileProvider.getUriForFile(this, "com.evvaza.business.fileprovider", outputImage)
        } else {
            Uri.fromFile(outputImage)
        }
        // start photo activity
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            //photoUri可以看作路径,intent用来判断以及解析路径指向的图片
            putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        }

        startActivityForResult(intent, REQUEST_CAPTURE_IMAGE)
    }

    private fun triggerOCR() {
        KS3Core.INSTANCE.uploadObject(
            generateUploadFile(imagePath),
            KS3Core.ObjectType.IMAGE,
            KS3Core.ScenarioType.BUSINESS_LICENSE,
            object : KS3Core.OnKS3TaskListener {
                override fun onTaskStart() {}

                override fun onTaskProgress(percent: Double) {}

                override fun onTaskCancel() {}

                override fun onTaskFinish() {}

                // The OCR request needs both the bucket and the object id, so a success callback
                // missing either one does nothing.
                override fun onTaskSuccess(bucket: String?, objectId: String?) {
                    if (bucket == null || objectId == null) {
                        return
                    }

                    val params = hashMapOf<String, String>()
                    params["business_image_objectid"] = objectId
                    params["business_image_bucket"] = bucket

                    AccountApi.requestBusinessLicenseOCR(
                        object : IBusinessLicenseOCRCallback {
                            // data is nullable, so a missing response shows "null" for both name
                            // and code in the log and the toast.
                            override fun businessLicenseOCRSuccess(data: BusinessLicenseOCRBean.Response?) {
                                Log.d(TAG, "name: ${data?.name}, code: ${data?.code}")
                                ToastUtil.showToast(
                                    this@LifeAccountEnterpriseCertificationActivity,
                                    "ocr result, name: ${data?.name}, code: ${data?.code}"
                                )
                            }

                            override fun businessLicenseOCRFailure(errorCode: String?) {
                            }

                        },params
                    )
                }

                override fun onTaskFailure(code: Int, info: String?) {
                }
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, so the previous imagePath and preview stay in
        // place.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUEST_PICK_IMAGE -> {
                    imagePath = getFilePathFromUri(data?.data)
                    viewBind.ivImage.setImageBitmap(generateBitmap(imagePath))
                }
                REQUEST_CAPTURE_IMAGE -> {
                    // Uses the stored photoUri because the camera wrote the image to the
                    // EXTRA_OUTPUT location.
                    imagePath = getFilePathFromUri(photoUri)
                    viewBind.ivImage.setImageBitmap(generateBitmap(imagePath))
                }
            }
        }
    }

    private fun generateBitmap(filePath: String?): Bitmap? {
        // Decodes twice: the first pass with inJustDecodeBounds only reads the image size into
        // options, and the second decodes pixels at the sample size computed from the image view's
        // current width and height.
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(filePath, options)
        options.inSampleSize = calculateInSampleSize(options, viewBind.ivImage.width, viewBind.ivImage.height)
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeFile(filePath, options)
    }

    /**
     * Returns the largest power of two that keeps both halved dimensions at or above the requested
     * size. Example: raw 4000x3000 and requested 1000x750 gives halves of 2000x1500, so the size
     * goes 1 to 2 to 4, then 500 < 1000 stops the loop and the result is 4, decoding at 1000x750.
     */
    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        val rawWith = options.outWidth
        val rawHeight = options.outHeight
        var inSampleSize = 1
        // An image that already fits within the requested size keeps a sample size of 1.
        if (rawWith > reqWidth || rawHeight > reqHeight) {
            val halfHeight = rawHeight / 2
            val halfWith = rawWith / 2
            while (halfWith / inSampleSize >= reqWidth && halfHeight / inSampleSize >= reqHeight) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    /**
     * Re-encodes the image as JPEG at quality 10 and writes it back over the same path, so the
     * file that gets uploaded is this smaller version.
     */
    private fun generateUploadFile(filePath: String?): File {
        BitmapFactory.decodeFile(filePath).
                    compress(Bitmap.CompressFormat.JPEG, 10, FileOutputStream(filePath))
        return File(filePath)
    }

    private fun getFilePathFromUri(uri: Uri?): String? {
        // On Q and later, a content URI is copied byte for byte into the cache upload file and
        // that copy's path is returned. Any other scheme falls through to return null, and older
        // versions delegate to YdFileUtils.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val imageFile = File("${externalCacheDir?.absolutePath}$UPLOAD_FILE_PATH")

            // create file for save photo
            if (imageFile.exists()) {
                imageFile.delete()
            } else {
                imageFile.parentFile?.mkdirs()
                imageFile.createNewFile()
            }
            // uri?.scheme is null when the URI is null, so a null URI also leads to the final
            // return null.
            if (uri?.scheme == ContentResolver.SCHEME_CONTENT) {
                val inputStream = contentResolver.openInputStream(uri)
                val outputStream = FileOutputStream(imageFile)
                inputStream?.let {
                    FileUtils.copy(it, outputStream)
                }
                inputStream?.close()
                outputStream.close()
                return imageFile.absolutePath
            }
        } else {
            return YdFileUtils.getImageAbsolutePath(this, uri)
        }
        return null
    }
}
