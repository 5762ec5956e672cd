/*
 * Handles the business license step of merchant authentication: the user takes or picks a photo,
 * the app copies it into a fixed cache file, compresses it, and hands it to RenveVik with this
 * fragment as the callback. Recognition results fill the name and code fields and are stored in
 * LifeAccountAuthDataManagerV2.merchantAuthData, the state this screen shares with the host
 * activity. Every user edit or clear updates that shared data and then calls refreshAuthState on
 * the host LifeAccountEnterpriseAuthActivity. photoUri must be set before the camera launches,
 * because onActivityResult reads it later for request 102.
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
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.wellatro.common.base.BaseFragment
import com.wellatro.common.utils.ImageCompressUtils
import com.wellatro.framework.mobile.insight.ocr.BusinessLicenseResult
import com.wellatro.evvaza.newscontent.R
import com.wellatro.evvaza.newscontent.adapter.BottomSelectAdapter
import com.wellatro.evvaza.newscontent.bean.BottomSelectBean
import com.wellatro.evvaza.newscontent.databinding.FragmentLifeAccountBusinessLicenseAuthBinding
import com.wellatro.evvaza.newscontent.http.httpbean.AuthMerchantCheckBean
import com.wellatro.evvaza.newscontent.utils.InputFilterUtil
import com.wellatro.evvaza.newscontent.widget.LifeAccountAuthBusinessInfoEditView
import com.wellatro.utils.ToastUtil
import app.dialog2.BottomSelectDialog
import app.ocr.license.BusinessLicenseCallback
import renvevik.api.RenveVik
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Acts as the click listener, the bottom-dialog item listener, the edit-view callback and the
 * license callback, so all of these events end up in this one class.
 */
class LifeAccountBusinessLicenseAuthFragmentV2 : BaseFragment<FragmentLifeAccountBusinessLicenseAuthBinding>(),
	View.OnClickListener, BottomSelectAdapter.OnItemClickListener<BottomSelectBean>, LifeAccountAuthBusinessInfoEditView.OnLifeAccountAuthBusinessInfoEditViewCallback,
	BusinessLicenseCallback{

	companion object {
		/**
		 * Argument key for an AuthMerchantCheckBean.Response. When that value is present, initData
		 * pre-fills the screen with it.
		 */
		const val AUTH_DATA = "authData"

		// For the split-off ActivityResultHandler, which lives outside the class
		internal fun getPhotoUriOf(fragment: LifeAccountBusinessLicenseAuthFragmentV2) = fragment.photoUri
		internal fun getViewBindingOf(fragment: LifeAccountBusinessLicenseAuthFragmentV2) = fragment.viewBinding
		internal fun getCommonPathOf(fragment: LifeAccountBusinessLicenseAuthFragmentV2) = fragment.commonPath
		internal fun callStartBusinessLicenseOCR(fragment: LifeAccountBusinessLicenseAuthFragmentV2) = fragment.startBusinessLicenseOCR()
	}

	/**
	 * For request 102 (camera) this is set before the capture starts. For request 101 (gallery)
	 * onActivityResult replaces it with the picked image's URI.
	 */
	var photoUri: Uri? = null
	/**
	 * Evaluated once, on first use, from the attached activity. The camera file and the OCR file
	 * both live in its ocr subfolder.
	 */
	private val commonPath by lazy {
		activity?.externalCacheDir?.absolutePath
		// 外部存储的包私有缓存目录，这里将拍照获得的原图，和存储裁剪后的图都存在这个目录下
	}

	override fun createViewBinding(
		inflater: LayoutInflater,
		container: ViewGroup?
	): FragmentLifeAccountBusinessLicenseAuthBinding {
		return FragmentLifeAccountBusinessLicenseAuthBinding.inflate(inflater, container, false)
	}

	override fun init(savedInstanceState: Bundle?) {
		super.init(savedInstanceState)
		initView()
		initListener()
		initData()
	}

	private fun initView() {
		// Limits the registration name to 40 characters and the code to 18 characters, with
		// letters forced to upper case.
		viewBinding.evRegistrationName.setInputFilters(InputFilterUtil.getRegistrationNameFilter(), InputFilter.LengthFilter(40))
		viewBinding.evRegistrationCode.setInputFilters(InputFilterUtil.getRegistrationCodeFilter(), InputFilter.LengthFilter(18), InputFilter.AllCaps())
	}

	private fun initListener() {
		viewBinding.clBusinessLicenseUpload.setOnClickListener(this)
		viewBinding.clearImage.setOnClickListener(this)
		viewBinding.evRegistrationName.setOnLifeAccountAuthBusinessInfoEditViewCallback(this)
		viewBinding.evRegistrationCode.setOnLifeAccountAuthBusinessInfoEditViewCallback(this)
	}

	private fun initData() {
		val data = this.arguments
		if (data != null) {
			val authData: AuthMerchantCheckBean.Response? = data.getSerializable(AUTH_DATA) as AuthMerchantCheckBean.Response?
			if (authData != null) {
				fillAuthInfo(authData)
			}
		}
	}

	/**
	 * Shows an earlier submission and disables the upload area, so a new image can only be added
	 * after the user clears this one.
	 */
	private fun fillAuthInfo(authData: AuthMerchantCheckBean.Response) {
		Glide.with(this).load(authData.entterprise_image_url).into(viewBinding.businessLicenseImage)
		viewBinding.clearImage.visibility = View.VISIBLE
		viewBinding.clBusinessLicenseUpload.isEnabled = false
		viewBinding.evRegistrationName.fillEditContent(authData.name)
		viewBinding.evRegistrationCode.fillEditContent(authData.code)

		(activity as LifeAccountEnterpriseAuthActivity).refreshAuthState()
	}

	/**
	 * Switches to the UI thread before touching views, then shows the error tip and turns the
	 * divider red. clearBusinessLicenseInfo undoes both changes.
	 */
	override fun onFailure(errCode: Int, errMsg: String?, errDomain: String?) {
		activity?.runOnUiThread {
			viewBinding.tvUploadErrorTips.visibility = View.VISIBLE
			viewBinding.tvUploadErrorTips.text = resources.getString(R.string.check_business_license_distinct)
			activity?.apply {
				viewBinding.viewBusinessLicenseUploadDivider.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FFFF3A3A))
			}
		}
	}

	/**
	 * Records only that the upload happened and its URL in the shared data. No view changes here.
	 */
	override fun onSuccess(imageUrl: String?) {
		LifeAccountAuthDataManagerV2.merchantAuthData.businessLicenseUpload = true
		LifeAccountAuthDataManagerV2.merchantAuthData.businessLicenseUrl = imageUrl
	}

	override fun onContentChanged(
		from: LifeAccountAuthBusinessInfoEditView,
		content: String
	) {
		// Compares the text with the stored value before overwriting it, so authInfoModify becomes
		// true only on a real change. For example, if "ABC" is stored and "ABC" arrives again, the
		// flag is left as it is.
		if (from == viewBinding.evRegistrationName) {
			// 如果不一样了，修改了输入内容
			if (content != LifeAccountAuthDataManagerV2.merchantAuthData.registrationName) {
				LifeAccountAuthDataManagerV2.merchantAuthData.authInfoModify = true
			}
			LifeAccountAuthDataManagerV2.merchantAuthData.registrationName = content
		} else {
			// 如果不一样了，修改了输入内容
			if (content != LifeAccountAuthDataManagerV2.merchantAuthData.registrationCode) {
				LifeAccountAuthDataManagerV2.merchantAuthData.authInfoModify = true
			}
			LifeAccountAuthDataManagerV2.merchantAuthData.registrationCode = content
		}

		(activity as LifeAccountEnterpriseAuthActivity).refreshAuthState()
	}

	override fun onClick(v: View?) {
		when (v?.id) {
			// The two labels created here must match the strings onItemClick checks in its when,
			// or the selection does nothing.
			R.id.cl_business_license_upload -> {
				val bottomList = arrayListOf(
					BottomSelectBean("拍照"),
					BottomSelectBean("相册")
				)
				context?.let {
					BottomSelectDialog(it, this, bottomList).show()
				}
			}
			R.id.iv_clear -> {
				clearBusinessLicenseInfo()
				(activity as LifeAccountEnterpriseAuthActivity).refreshAuthState()
			}
		}
	}

	/**
	 * Resets both the views and the shared data. It sets the name and code to null and marks the
	 * info as modified, so the host activity sees that the screen needs new input.
	 */
	fun clearBusinessLicenseInfo() {
		viewBinding.businessLicenseImage.setImageDrawable(null)
		viewBinding.tvUploadErrorTips.visibility = View.GONE
		activity?.apply {
			viewBinding.viewBusinessLicenseUploadDivider.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FFF2F2F2))
		}
		viewBinding.clearImage.visibility = View.GONE
		viewBinding.evRegistrationName.clearEditContent()
		viewBinding.evRegistrationCode.clearEditContent()
		viewBinding.clBusinessLicenseUpload.isEnabled = true
		LifeAccountAuthDataManagerV2.merchantAuthData.businessLicenseUpload = false
		LifeAccountAuthDataManagerV2.merchantAuthData.registrationName = null
		LifeAccountAuthDataManagerV2.merchantAuthData.registrationCode = null
		LifeAccountAuthDataManagerV2.merchantAuthData.authInfoModify = true
	}

	override fun onItemClick(view: View, position: Int, data: BottomSelectBean) {
		when (data.item) {
			"拍照" -> {
				// Camera branch: recreates an empty file at a fixed path, builds a URI for it,
				// asks for the CAMERA permission, and on grant starts the capture with request
				// 102.
				val outputImage = File("${commonPath}/ocr/business_license_camera.jpg")

				if (outputImage.exists()) {
					outputImage.delete()
				}

				val dir = outputImage.parentFile

				if (dir != null && !dir.exists()) {
					dir.mkdirs()
				}

				outputImage.createNewFile()
				photoUri = if (Build.VERSION.SDK_INT >= 24) {
					activity?.let { FileProvider.getUriForFile(it, "com.evvaza.business.fileprovider", outputImage) }
				} else {
					Uri.fromFile(outputImage)
				}
				// The permission result arrives asynchronously. If it is denied, photoUri stays
				// set but no capture is started.
				com.tbruyelle.rxpermissions2.RxPermissions(this).request(Manifest.permission.CAMERA).subscribe {
					if (it) {
						val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
						startActivityForResult(intent, 102)
					} else {
						ToastUtil.showToast(activity, "请在设置里同意相关权限")
					}
				}
			}
			"相册" -> {
				// Gallery branch: the picked image comes back in the result data under request
				// 101.
				val intent = Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
				startActivityForResult(intent, 101)
			}
		}
	}

	/**
	 * Stores an empty string here, while clearBusinessLicenseInfo stores null for the same fields.
	 */
	override fun onContentCleared(from: LifeAccountAuthBusinessInfoEditView) {
		LifeAccountAuthDataManagerV2.merchantAuthData.authInfoModify = true
		if (from == viewBinding.evRegistrationName) {
			LifeAccountAuthDataManagerV2.merchantAuthData.registrationName = ""
		} else {
			LifeAccountAuthDataManagerV2.merchantAuthData.registrationCode = ""
		}
		(activity as LifeAccountEnterpriseAuthActivity).refreshAuthState()
	}

	/**
	 * The fields are filled even when the result is null. The OCR copy is then deleted, so a new
	 * image must be copied before another run.
	 */
	override fun onResult(businessLicenseResult: BusinessLicenseResult?, warningMsg: String?) {
		activity?.runOnUiThread {
			businessLicenseResult?.apply {
				LifeAccountAuthDataManagerV2.generateBusinessLicenseData(this)
			}
			viewBinding.evRegistrationName.fillEditContent(businessLicenseResult?.name)
			viewBinding.evRegistrationCode.fillEditContent(businessLicenseResult?.code)
			// 删除识别后的图片
			File("${commonPath}/ocr/business_license.jpg").delete()
			activity?.let { (it as LifeAccountEnterpriseAuthActivity).refreshAuthState() }
		}
	}

	/**
	 * Only RESULT_OK is handled. A cancelled capture or pick leaves the screen unchanged.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		if (resultCode == Activity.RESULT_OK) {
			lifecycleScope.launch(Dispatchers.Main) {
				// 相册选图时以所选图片为准，拍照时沿用拍照前生成的 photoUri
				if (requestCode == 101) {
					photoUri = data?.data
				}
				// If the gallery returns no data, photoUri is now null and nothing further
				// happens.
				val uri = photoUri ?: return@launch
				// 把选中的图片复制到待识别的位置
				val ocrImage = File("${commonPath}/ocr/business_license.jpg")
				ocrImage.parentFile?.mkdirs()
				// Copies the selected image, whichever source it came from, into
				// business_license.jpg, the single path that compression and recognition read.
				context?.contentResolver?.openInputStream(uri)?.use { input ->
					ocrImage.outputStream().use { output -> input.copyTo(output) }
				}
				Glide.with(this@LifeAccountBusinessLicenseAuthFragmentV2).load(uri).into(viewBinding.businessLicenseImage)
				viewBinding.clearImage.visibility = View.VISIBLE
				viewBinding.clBusinessLicenseUpload.isEnabled = false
				// Runs only after the copy has finished, because startBusinessLicenseOCR reads
				// that same file.
				startBusinessLicenseOCR()
			}
		}
	}

	/**
	 * Compresses business_license.jpg in place, since the source and target are the same file, and
	 * then passes it to RenveVik with this fragment as the callback.
	 */
	private fun startBusinessLicenseOCR() {
		lifecycleScope.launch {
			activity?.let {
				ImageCompressUtils.compress(it, File("${commonPath}/ocr/business_license.jpg"), File("${commonPath}/ocr/business_license.jpg"), 480, 640, 50)
			}
			// 识别营业执照信息
			RenveVik.uploadLogFile(File("$commonPath/ocr/business_license.jpg"), this@LifeAccountBusinessLicenseAuthFragmentV2)
		}
	}

}
