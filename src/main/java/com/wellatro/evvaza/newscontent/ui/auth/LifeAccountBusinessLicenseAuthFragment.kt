/*
 * Runs the business-license step of an enterprise auth flow: the user picks a camera shot or a
 * gallery image, which is shown, copied to a cache file, compressed and uploaded through KS3Core.
 * A successful upload requests OCR with the stored bucket and object key, and the OCR result fills
 * the registration name and code fields. LifeAccountAuthDataManager.merchantAuthData is the state
 * shared with the rest of the flow; edits, uploads, OCR and clearing all write to it. Most of
 * those paths then call refreshAuthState on the host activity. If the arguments carry earlier auth
 * data, the image and fields are prefilled and the upload area is locked until cleared.
 */
package com.wellatro.evvaza.newscontent.ui.auth

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.InputFilter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.auth.subscribers.AccountApi
import app.dialog2.BottomSelectDialog
import com.bumptech.glide.Glide
import com.tbruyelle.rxpermissions2.RxPermissions
import com.wellatro.common.base.BaseFragment
import com.wellatro.evvaza.newscontent.R
import com.wellatro.evvaza.newscontent.adapter.BottomSelectAdapter
import com.wellatro.evvaza.newscontent.bean.BottomSelectBean
import com.wellatro.evvaza.newscontent.databinding.FragmentLifeAccountBusinessLicenseAuthBinding
import com.wellatro.evvaza.newscontent.http.httpbean.AuthMerchantCheckBean
import com.wellatro.evvaza.newscontent.http.httpbean.BusinessLicenseOCRBean
import com.wellatro.evvaza.newscontent.http.httpbean.IBusinessLicenseOCRCallback
import com.wellatro.evvaza.newscontent.utils.BitmapUtil
import com.wellatro.evvaza.newscontent.utils.FileUtil
import com.wellatro.evvaza.newscontent.utils.InputFilterUtil
import com.wellatro.evvaza.newscontent.utils.KS3Core
import com.wellatro.evvaza.newscontent.widget.LifeAccountAuthBusinessInfoEditView
import com.wellatro.utils.ToastUtil
import io.reactivex.functions.Consumer
import java.io.File

/**
 * The fragment registers itself as the listener for clicks, dialog items, upload tasks, OCR
 * results and both edit views. Several paths cast activity to LifeAccountEnterpriseAuthActivity,
 * so it must be hosted by that activity.
 */
class LifeAccountBusinessLicenseAuthFragment: BaseFragment<FragmentLifeAccountBusinessLicenseAuthBinding>(),
    View.OnClickListener, BottomSelectAdapter.OnItemClickListener<BottomSelectBean>, KS3Core.OnKS3TaskListener,
    IBusinessLicenseOCRCallback,
    LifeAccountAuthBusinessInfoEditView.OnLifeAccountAuthBusinessInfoEditViewCallback {

    companion object {
        /**
         * Argument key for a Serializable AuthMerchantCheckBean.Response; when present, initData
         * prefills the screen from it.
         */
        const val EXTRA_AUTH_DATA = "authData"
    }

    /**
     * Evaluated once on first access and kept, so every ocr file path below is built under
     * whatever directory was found then.
     */
    private val commonPath by lazy {
        activity?.externalCacheDir?.absolutePath
    }

    /**
     * Set when the camera option is chosen and read back in onActivityResult for any OK result
     * whose request code is not 101.
     */
    private var photoUri: Uri? = null

    /**
     * Input filters and listeners are installed before initData, so they are already in place when
     * prefilled content arrives.
     */
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        initView()
        initListener()
        initData()
    }

    private fun initData() {
        arguments?.getSerializable(EXTRA_AUTH_DATA)?.let {
            // The cast assumes the stored value is an AuthMerchantCheckBean.Response; any other
            // Serializable under this key throws ClassCastException.
            fillAuthInfo(it as AuthMerchantCheckBean.Response)
        }
    }

    /**
     * Prefill shows the clear button and disables the upload area, so picking a new image requires
     * clearing first.
     */
    private fun fillAuthInfo(data: AuthMerchantCheckBean.Response) {
        Glide.with(this).load(data.entterprise_image_url).into(viewBinding.businessLicenseImage)
        viewBinding.clearImage.visibility = View.VISIBLE
        viewBinding.clBusinessLicenseUpload.isEnabled = false
        viewBinding.evRegistrationName.fillEditContent(data.name)
        viewBinding.evRegistrationCode.fillEditContent(data.code)
        (activity as LifeAccountEnterpriseAuthActivity).refreshAuthState()
    }

    private fun initListener() {
        viewBinding.clBusinessLicenseUpload.setOnClickListener(this)
        viewBinding.clearImage.setOnClickListener(this)
        viewBinding.evRegistrationName.setOnLifeAccountAuthBusinessInfoEditViewCallback(this)
        viewBinding.evRegistrationCode.setOnLifeAccountAuthBusinessInfoEditViewCallback(this)
    }

    private fun initView() {
        // The name is capped at 40 characters; the code is capped at 18 and uppercased by AllCaps,
        // on top of each field's own character filter.
        viewBinding.evRegistrationName.setInputFilters(
            InputFilterUtil.getRegistrationNameFilter(),
            InputFilter.LengthFilter(40)
        )
        viewBinding.evRegistrationCode.setInputFilters(
            InputFilterUtil.getRegistrationCodeFilter(),
            InputFilter.LengthFilter(18),
            InputFilter.AllCaps()
        )
    }

    /**
     * Any view other than the name view is treated as the code view; clearing stores an empty
     * string, unlike clearBusinessLicenseInfo, which stores null.
     */
    override fun onContentCleared(from: LifeAccountAuthBusinessInfoEditView) {
        LifeAccountAuthDataManager.merchantAuthData.authInfoModify = true
        if (from == viewBinding.evRegistrationName) {
            LifeAccountAuthDataManager.merchantAuthData.registrationName = ""
        } else {
            LifeAccountAuthDataManager.merchantAuthData.registrationCode = ""
        }
        (activity as LifeAccountEnterpriseAuthActivity).refreshAuthState()
    }

    /**
     * The modified flag is only set when the text differs from what is stored. For example, stored
     * "ABC" with incoming "ABC" leaves the flag as it was, while "ABD" sets it true. Nothing here
     * resets it to false.
     */
    override fun onContentChanged(from: LifeAccountAuthBusinessInfoEditView, text: String) {
        if (from == viewBinding.evRegistrationName) {
            if (text != LifeAccountAuthDataManager.merchantAuthData.registrationName) {
                LifeAccountAuthDataManager.merchantAuthData.authInfoModify = true
            }
            LifeAccountAuthDataManager.merchantAuthData.registrationName = text
        } else {
            if (text != LifeAccountAuthDataManager.merchantAuthData.registrationCode) {
                LifeAccountAuthDataManager.merchantAuthData.authInfoModify = true
            }
            LifeAccountAuthDataManager.merchantAuthData.registrationCode = text
        }
        (activity as LifeAccountEnterpriseAuthActivity).refreshAuthState()
    }

    /**
     * The upload area opens a two-option bottom sheet whose item clicks come back to onItemClick.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.cl_business_license_upload) {
            context?.let {
                val list = arrayListOf(BottomSelectBean("拍照"), BottomSelectBean("相册"))
                val bottomSelectDialog = BottomSelectDialog(it, this, list)
                bottomSelectDialog.show()
            }
        } else if (v?.id == R.id.iv_clear) {
            clearBusinessLicenseInfo()
            (activity as LifeAccountEnterpriseAuthActivity).refreshAuthState()
        }
    }

    override fun onItemClick(view: View, position: Int, data: BottomSelectBean) {
        // Options are matched by their exact label text: the first label starts camera capture and
        // the second opens the gallery picker.
        when (data.item) {
            "拍照" -> {
                // A fixed temp path is used; any previous file is deleted and an empty one created
                // so the camera writes to a fresh file.
                val photoFile = File("$commonPath/ocr/business_license_camera.jpg")
                if (photoFile.exists()) {
                    photoFile.delete()
                }
                photoFile.parentFile?.mkdirs()
                photoFile.createNewFile()
                photoUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    activity?.let {
                        FileProvider.getUriForFile(
                            it,
                            "com.evvaza.business.fileprovider",
                            photoFile
                        )
                    }
                } else {
                    Uri.fromFile(photoFile)
                }
                // Camera permission is requested at runtime. If granted, capture starts with
                // request code 102 and writes to photoUri; if denied, a toast is shown and no
                // capture starts.
                RxPermissions(this@LifeAccountBusinessLicenseAuthFragment)
                    .request(Manifest.permission.CAMERA).subscribe(object : Consumer<Boolean>{
                        override fun accept(t: Boolean?) {
                            if (t == true) {
                                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                                    .putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                                startActivityForResult(intent, 102)
                            } else {
                                ToastUtil.showToast(activity, "请在设置里同意相关权限")
                            }
                        }
                    })
            }
            "相册" -> {
                // Gallery picks use request code 101, which onActivityResult uses to read the
                // result URI from the returned intent.
                startActivityForResult(
                    Intent(Intent.ACTION_PICK).setDataAndType(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"
                    ), 101
                )
            }
        }
    }

    /**
     * Results other than RESULT_OK are ignored. Otherwise the image is decoded for display, copied
     * to business_license.jpg, the upload area is locked and the upload starts.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // 101 comes from the gallery picker, anything else from the camera capture
            val contentUri: Uri? = if (requestCode == 101) {
                data?.data
            } else {
                photoUri
            }
            val businessLicenseImage = BitmapUtil.generateBitmapFromUri(
                activity, contentUri, viewBinding.businessLicenseImage
            )
            viewBinding.businessLicenseImage.setImageBitmap(businessLicenseImage)
            // The copy gives compression and upload a plain file path, whether the source was a
            // gallery content URI or the camera file.
            FileUtil.generateFileFromUri(
                activity, contentUri, "$commonPath/ocr/business_license.jpg"
            )
            // After the copy, the camera temp file is no longer needed and is removed.
            if (requestCode == 102) {
                val file = File("$commonPath/ocr/business_license_camera.jpg")
                file.delete()
            }
            viewBinding.clearImage.visibility = View.VISIBLE
            viewBinding.clBusinessLicenseUpload.isEnabled = false
            startUpload()
        }
    }

    private fun startUpload() {
        // compressImage runs on the copied file before it is handed to uploadObject, so the upload
        // reads whatever that call leaves at the path.
        BitmapUtil.compressImage("$commonPath/ocr/business_license.jpg", 10)
        KS3Core.INSTANCE.uploadObject(
            File("$commonPath/ocr/business_license.jpg"),
            KS3Core.ObjectType.IMAGE,
            KS3Core.ScenarioType.BUSINESS_LICENSE,
            this
        )
    }

    override fun onTaskStart() {
        // nothing to do
    }

    override fun onTaskProgress(progress: Double) {
        // nothing to do
    }

    /**
     * The URL is stored as bucket, a slash, then key; for example bucket "b" and key "k" give
     * "b/k". The same string is sent to OCR.
     */
    override fun onTaskSuccess(bucket: String?, objectKey: String?) {
        LifeAccountAuthDataManager.merchantAuthData.businessLicenseUpload = true
        LifeAccountAuthDataManager.merchantAuthData.businessLicenseBucket = bucket
        LifeAccountAuthDataManager.merchantAuthData.businessLicenseObjectKey = objectKey
        LifeAccountAuthDataManager.merchantAuthData.businessLicenseUrl = bucket + "/" + objectKey
        startBusinessLicenseOCR(objectKey, bucket)
    }

    private fun startBusinessLicenseOCR(objectKey: String?, bucket: String?) {
        // OCR is only requested when both values are non-null; otherwise only an error is logged
        // and the fields stay as they are.
        if (objectKey != null && bucket != null) {
            AccountApi.requestBusinessLicenseOCR(
                this, mapOf("business_image_url" to "$bucket/$objectKey")
            )
        } else {
            Log.e("LifeAccountAuth", "business license objectKey or bucket is null, ocr suspend!")
        }
    }

    override fun onTaskFailure(statesCode: Int, message: String?) {
        // nothing to do
    }

    override fun onTaskCancel() {
        // nothing to do
    }

    override fun onTaskFinish() {
        // nothing to do
    }

    /**
     * Shared data is only regenerated for a non-null result, but both fields are filled either
     * way, with possibly null values. The cached copy is deleted, and the activity refresh runs
     * only while the fragment is attached.
     */
    override fun businessLicenseOCRSuccess(result: BusinessLicenseOCRBean.Response?) {
        result?.let {
            LifeAccountAuthDataManager.generateBusinessLicenseAuthData(result)
        }
        viewBinding.evRegistrationName.fillEditContent(result?.name)
        viewBinding.evRegistrationCode.fillEditContent(result?.code)
        File("$commonPath/ocr/business_license.jpg").delete()
        activity?.let {
            (activity as LifeAccountEnterpriseAuthActivity).refreshAuthState()
        }
    }

    /**
     * Shows the error tip and turns the divider red; clearBusinessLicenseInfo restores the grey
     * divider. Upload state set in onTaskSuccess is left unchanged here.
     */
    override fun businessLicenseOCRFailure(message: String?) {
        viewBinding.tvUploadErrorTips.visibility = View.VISIBLE
        viewBinding.tvUploadErrorTips.text = resources.getString(R.string.check_business_license_distinct)
        activity?.let {
            viewBinding.viewBusinessLicenseUploadDivider.setBackgroundColor(
                ContextCompat.getColor(it, R.color.color_FFFF3A3A)
            )
        }
    }

    /**
     * Resets the image, the error state and both fields, then re-enables the upload area and marks
     * the auth info as modified. This method does not notify the activity, so callers must call
     * refreshAuthState themselves.
     */
    fun clearBusinessLicenseInfo() {
        viewBinding.businessLicenseImage.setImageDrawable(null)
        viewBinding.tvUploadErrorTips.visibility = View.GONE
        activity?.let {
            viewBinding.viewBusinessLicenseUploadDivider.setBackgroundColor(
                ContextCompat.getColor(it, R.color.color_FFF2F2F2)
            )
        }
        viewBinding.clearImage.visibility = View.GONE
        viewBinding.evRegistrationName.clearEditContent()
        viewBinding.evRegistrationCode.clearEditContent()
        viewBinding.clBusinessLicenseUpload.isEnabled = true
        LifeAccountAuthDataManager.merchantAuthData.businessLicenseUpload = false
        LifeAccountAuthDataManager.merchantAuthData.registrationName = null
        LifeAccountAuthDataManager.merchantAuthData.registrationCode = null
        LifeAccountAuthDataManager.merchantAuthData.authInfoModify = true
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentLifeAccountBusinessLicenseAuthBinding {
        // Passing false leaves attaching the returned view to the fragment framework.
        return FragmentLifeAccountBusinessLicenseAuthBinding.inflate(inflater, container, false)
    }
}
