/*
 * Collects identity-card data for an account authentication flow: two card photos (the portrait
 * face and the national-emblem face), a real name, an ID number, a mobile number for one auth
 * type, and a camera-based liveness check. Input from the edit views, image views and privacy
 * checkbox is written into the shared LifeAccountAuthDataManagerV2.personalAuthData, and the
 * hosting activity's checkNextCondition is then called so it can decide again whether the flow may
 * continue. Photos return through onActivityResult as request 101 (gallery) or 103 (capture) and
 * go to coroutine tasks. Starting face auth first sends a check request through AccountApi;
 * onStepComplete or onCodeComplete then launches RenveVik.startFaceCalnoVo, whose onResult and
 * onError update the face status on the UI thread.
 */
package com.wellatro.evvaza.newscontent.ui.auth

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.wellatro.common.base.BaseFragment
import com.wellatro.framework.mobile.insight.config.IdentityCardType
import com.wellatro.framework.mobile.insight.config.ScreenOrientation
import com.wellatro.framework.mobile.insight.faceid.bean.LiveVerityResult
import com.wellatro.evvaza.newscontent.R
import com.wellatro.evvaza.newscontent.adapter.BottomSelectAdapter
import com.wellatro.evvaza.newscontent.bean.BottomSelectBean
import com.wellatro.evvaza.newscontent.bean.HintOptionBean
import com.wellatro.evvaza.newscontent.databinding.FragmentLifeAccountIdCardAuthBinding
import com.wellatro.evvaza.newscontent.http.httpbean.AuthAuthenticationBean
import com.wellatro.evvaza.newscontent.http.httpbean.AuthMerchantCheckBean
import com.wellatro.evvaza.newscontent.utils.InputFilterUtil
import com.wellatro.evvaza.newscontent.widget.LifeAccountAuthIdentityInfoEditView
import com.wellatro.evvaza.newscontent.widget.LifeAccountAuthImageView
import com.wellatro.evvaza.newscontent.widget.LifeAccountFaceAuthView
import com.wellatro.evvaza.newscontent.widget.PrivacyAgreementView
import com.wellatro.utils.ToastUtil

import com.tbruyelle.rxpermissions2.RxPermissions
import app.calnovo.CalnoVoCallback
import renvevik.api.RenveVik
import app.dialog2.BottomSelectDialog
import app.dialog2.HintDialog
import app.auth.subscribers.AccountApi
import merchant.auth.callback.AuthCodeCallback
import merchant.auth.callback.AuthSimpleCallback
import merchant.auth.callback.AuthStepCallback
import merchant.auth.callback.AuthSubmitCallback

import kotlinx.coroutines.launch

import java.io.File

/**
 * Acts as the listener for its own child views, the picker dialog, the AccountApi requests and the
 * face SDK. Several callbacks cast the host to LifeAccountPersonalAuthActivity or
 * LifeAccountEnterpriseAuthActivity, chosen by authType, so the fragment has to be hosted by the
 * matching activity.
 */
class LifeAccountIDCardAuthFragmentV2 : BaseFragment<FragmentLifeAccountIdCardAuthBinding>(),
    View.OnClickListener, BottomSelectAdapter.OnItemClickListener<BottomSelectBean>,
    AuthCodeCallback, AuthSubmitCallback, LifeAccountAuthImageView.OnImageCallback,
    LifeAccountAuthIdentityInfoEditView.OnLifeAccountAuthIdentityInfoEditViewCallback,
    AuthStepCallback,
    AuthSimpleCallback, LifeAccountFaceAuthView.OnFaceAuthCallback, PrivacyAgreementView.OnPrivacyAgreementCallback,
    CalnoVoCallback {
    companion object {
        const val IDCARD_BITMAP_KEY = "idcardimg_bitmap"
        /**
         * initData casts the Serializable stored under this key to AuthAuthenticationBean.Response
         * when authType is 0, and to AuthMerchantCheckBean.Response for any other type.
         */
        const val EXTRA_AUTH_DATA = "authData"
    }

    /**
     * Stays null until initView reads "auth_type". The value 2 is also handled in this class: it
     * shows the mobile field and hides the face-auth view.
     */
    internal var authType: Int? = null//0：个人认证  1：商户认证
    /**
     * Records which card side the picker was opened for: 1 is the portrait face and 2 is the
     * national-emblem face. onItemClick treats any value other than 1, including the initial -1,
     * as the national emblem.
     */
    internal var curFace = -1

    /**
     * Computed on first access and then kept. onImageClear builds the paths of the stored card
     * images under this directory.
     */
    internal val cachePath by lazy {
        activity?.externalCacheDir?.absolutePath
    }

    /** The view binding for the split-off helpers (ActivityResultFlow, StartIdCardVerify, ...). */
    internal val binding get() = viewBinding

    /**
     * The two card image views open the same two-option dialog and differ only in the curFace
     * value they set first. The choice is delivered to onItemClick because this fragment is passed
     * to the dialog as its listener.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_id_card_portrait_face -> {
                curFace = 1
                activity?.let {
                    val data = arrayListOf<BottomSelectBean>()
                    data.add(BottomSelectBean("拍照"))
                    data.add(BottomSelectBean("相册"))
                    BottomSelectDialog(it, this, data).show()
                }
            }
            R.id.iv_id_card_national_emblem_face -> {
                curFace = 2
                activity?.let {
                    val data = arrayListOf<BottomSelectBean>()
                    data.add(BottomSelectBean("拍照"))
                    data.add(BottomSelectBean("相册"))
                    BottomSelectDialog(it, this, data).show()
                }
            }
        }
    }

    /**
     * Runs from init and again each time the fragment is shown again (onHiddenChanged), so the
     * arguments are read afresh each time. The name field gets a type-specific title, and input
     * filters cap the fields at 40, 18 and 11 characters.
     */
    private fun initView() {
        // A missing argument bundle or a missing key both give 0, the personal type.
        authType = arguments?.getInt("auth_type", 0) ?: 0
        when (authType) {
            0 -> {
                viewBinding.evRealName.setTitleContent(resources.getString(R.string.real_name))
            }
            1 -> {
                viewBinding.evRealName.setTitleContent(resources.getString(R.string.individual_business_manager_name))
            }
            2 -> {
                viewBinding.evRealName.setTitleContent(resources.getString(R.string.enterprise_legal_name))
            }
        }
        viewBinding.evMobile.visibility = if (authType == 2) View.VISIBLE else View.GONE
        // Type 2 hides the liveness view, so onStartFaceAuth cannot be reached for it from this
        // screen.
        viewBinding.avFaceAuth.visibility = if (authType == 0 || authType == 1) View.VISIBLE else View.GONE
        viewBinding.evRealName.setInputFilters(InputFilterUtil.getRealNameFilter(), InputFilter.LengthFilter(40))
        // AllCaps upper-cases any letter typed into the ID number. The custom filter is applied
        // first, then the length cap.
        viewBinding.evIdCardNumber.setInputFilters(
            InputFilterUtil.getIDCardNumberFilter(), InputFilter.LengthFilter(18),
            InputFilter.AllCaps()
        )
        viewBinding.evMobile.setInputFilters(InputFilterUtil.getPhoneNumberFilter(), InputFilter.LengthFilter(11))
    }

    /**
     * initView must run before initData, because initData branches on the authType that initView
     * sets.
     */
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        initView()
        initListener()
        initData()
    }

    /**
     * Prefills the form only when the arguments carry earlier auth data. Without such data the
     * screen starts empty and the host is not notified here.
     */
    private fun initData() {
        arguments?.apply {
            val data = getSerializable(EXTRA_AUTH_DATA)
            data?.let {
                if (authType == 0)
                    fillPersonalAuthInfo(it as AuthAuthenticationBean.Response)
                else
                    fillEnterpriseAuthInfo(it as AuthMerchantCheckBean.Response)
            }
        }
    }

    /**
     * Fills the legal person's card images, name and ID. For type 1 a live_identity_status of 1
     * marks the face check as passed and locks the card fields. Type 2 fills the mobile number
     * instead. The host is then asked to re-check whether the flow may continue.
     */
    private fun fillEnterpriseAuthInfo(authData: AuthMerchantCheckBean.Response) {
        viewBinding.ivIdCardPortraitFace.fillImageContent(authData.getLegal_front_id_card_url())
        viewBinding.ivIdCardNationalEmblemFace.fillImageContent(authData.getLegal_back_id_card_url())
        viewBinding.evRealName.fillEditContent(authData.getLegal_person())
        viewBinding.evIdCardNumber.fillEditContent(authData.getLegal_id_card())
        if (authType == 1) {
            if (authData.getLive_identity_status() == 1) {
                viewBinding.avFaceAuth.updateAuthStatus(true)
            }
            if (authData.getLive_identity_status() == 1)
                lockEnterpriseAuthInfo()
        } else
            viewBinding.evMobile.fillEditContent(authData.getMobile())
        val activity = activity as LifeAccountEnterpriseAuthActivity
        activity.checkNextCondition()
    }

    /**
     * Same as the enterprise variant but with the personal field names. Status 1 means liveness
     * already passed, so the view shows success and the inputs are frozen through
     * lockPersonalAuthInfo.
     */
    private fun fillPersonalAuthInfo(authData: AuthAuthenticationBean.Response) {
        viewBinding.ivIdCardPortraitFace.fillImageContent(authData.getFront_id_card_url())
        viewBinding.ivIdCardNationalEmblemFace.fillImageContent(authData.getBack_id_card_url())
        viewBinding.evRealName.fillEditContent(authData.getFull_name())
        viewBinding.evIdCardNumber.fillEditContent(authData.getId_card())
        if (authData.getLive_identity_status() == 1)
            viewBinding.avFaceAuth.updateAuthStatus(true)
        if (authData.getLive_identity_status() == 1)
            lockPersonalAuthInfo()
        val activity = activity as LifeAccountPersonalAuthActivity
        activity.checkNextCondition()
    }

    /**
     * Freezes both card images and both text fields. For authType 0 it also asks the personal host
     * to lock the occupation choice. onResult calls this for every auth type after a passing face
     * check.
     */
    private fun lockPersonalAuthInfo() {
        viewBinding.ivIdCardPortraitFace.disableModify()
        viewBinding.ivIdCardNationalEmblemFace.disableModify()
        viewBinding.evRealName.disableModify()
        viewBinding.evIdCardNumber.disableModify()
        if (authType == 0) {
            val activity = activity as LifeAccountPersonalAuthActivity
            activity.disableModifyOccupation()
        }
    }

    private fun lockEnterpriseAuthInfo() {
        viewBinding.ivIdCardPortraitFace.disableModify()
        viewBinding.ivIdCardNationalEmblemFace.disableModify()
        viewBinding.evRealName.disableModify()
        viewBinding.evIdCardNumber.disableModify()
    }

    /**
     * The image views register twice: once as click sources for onClick, and once with their own
     * callback for onImageClear and onSuccess.
     */
    private fun initListener() {
        viewBinding.ivIdCardPortraitFace.setOnClickListener(this)
        viewBinding.ivIdCardNationalEmblemFace.setOnClickListener(this)
        viewBinding.ivIdCardPortraitFace.setOnLifeAccountAuthImageViewCallback(this)
        viewBinding.ivIdCardNationalEmblemFace.setOnLifeAccountAuthImageViewCallback(this)
        viewBinding.evRealName.setOnLifeAccountAuthIdentityInfoEditViewCallback(this)
        viewBinding.evIdCardNumber.setOnLifeAccountAuthIdentityInfoEditViewCallback(this)
        viewBinding.evMobile.setOnLifeAccountAuthIdentityInfoEditViewCallback(this)
        viewBinding.avFaceAuth.setOnLifeAccountFaceAuthCallback(this)
        viewBinding.avPrivacyAgreement.setOnPrivacyAgreementCallback(this)
    }

    /**
     * Identifies the cleared field by view identity and stores an empty string for it in
     * personalAuthData, whatever the auth type. The host then re-checks whether the flow may
     * continue.
     */
    override fun onTextClear(from: LifeAccountAuthIdentityInfoEditView) {
        when (from) {
            viewBinding.evRealName -> {
                LifeAccountAuthDataManagerV2.personalAuthData.setRealName("")
            }
            viewBinding.evIdCardNumber -> {
                LifeAccountAuthDataManagerV2.personalAuthData.setIdCardNum("")
            }
            viewBinding.evMobile -> {
                LifeAccountAuthDataManagerV2.personalAuthData.setPhoneNum("")
            }
        }
        if (authType == 0) {
            val activity = activity as LifeAccountPersonalAuthActivity
            activity.checkNextCondition()
        } else {
            (activity as LifeAccountEnterpriseAuthActivity).checkNextCondition()
        }
    }

    /**
     * Runs on every text change, so the shared data always matches the field contents, and the
     * host's next-step check runs once per change.
     */
    override fun onTextChange(from: LifeAccountAuthIdentityInfoEditView, text: String) {
        when (from) {
            viewBinding.evRealName -> {
                LifeAccountAuthDataManagerV2.personalAuthData.setRealName(text)
            }
            viewBinding.evIdCardNumber -> {
                LifeAccountAuthDataManagerV2.personalAuthData.setIdCardNum(text)
            }
            viewBinding.evMobile -> {
                LifeAccountAuthDataManagerV2.personalAuthData.setPhoneNum(text)
            }
        }
        if (authType == 0) {
            val activity = activity as LifeAccountPersonalAuthActivity
            activity.checkNextCondition()
        } else {
            (activity as LifeAccountEnterpriseAuthActivity).checkNextCondition()
        }
    }

    /**
     * attachToRoot is false, so the container only supplies layout parameters and the fragment
     * framework adds the view itself.
     */
    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentLifeAccountIdCardAuthBinding =
        FragmentLifeAccountIdCardAuthBinding.inflate(layoutInflater, container, false)

    /**
     * Requires a non-empty name and ID number and both card sides marked uploaded. The personal
     * type (0) also needs an occupation. For example, with both photos uploaded, name and ID
     * filled but no occupation, type 0 returns false and type 1 returns true.
     */
    private fun checkFaceAuthCondition(): Boolean {
        var result = false
        if (authType == 0) {//个人
            result = (!LifeAccountAuthDataManagerV2.personalAuthData.getOccupation().isNullOrEmpty()
                    && !LifeAccountAuthDataManagerV2.personalAuthData.getRealName().isNullOrEmpty()
                    && !LifeAccountAuthDataManagerV2.personalAuthData.getIdCardNum()
                .isNullOrEmpty()
                    && LifeAccountAuthDataManagerV2.personalAuthData.isIDCardPortraitFaceUpload()
                    && LifeAccountAuthDataManagerV2.personalAuthData.isIDCardNationalEmblemFaceUpload())
        } else {
            result = (!LifeAccountAuthDataManagerV2.personalAuthData.getRealName().isNullOrEmpty()
                    && !LifeAccountAuthDataManagerV2.personalAuthData.getIdCardNum()
                .isNullOrEmpty()
                    && LifeAccountAuthDataManagerV2.personalAuthData.isIDCardPortraitFaceUpload()
                    && LifeAccountAuthDataManagerV2.personalAuthData.isIDCardNationalEmblemFaceUpload())
        }
        return result
    }

    /**
     * Incomplete data shows a toast and stops here. Otherwise the camera permission is requested,
     * and once it is granted a pre-check is sent for type 0 or type 1; any other type sends
     * nothing. This fragment is passed as the request callback.
     */
    override fun onStartFaceAuth() {
        if (!checkFaceAuthCondition()) {
            ToastUtil.showToast(activity, "请补全信息后重试")
            return
        }
        RxPermissions(this).request(Manifest.permission.CAMERA)
            .subscribe { aBoolean ->
                if (aBoolean!!) {
                    if (authType == 0) {
                        AccountApi.authPersonCheck(
                            this,
                            LifeAccountAuthDataManagerV2.generateAuthPersonalCheckRequest()
                        )
                    } else if (authType == 1) {
                        AccountApi.authIndividualBusinessIdentityCommit(
                            this,
                            LifeAccountAuthDataManagerV2.generateAuthIndividualBusinessIdentityCommitRequest()
                        )
                    }
                } else {
                    ToastUtil.showToast(activity, "请在设置里同意相关权限")
                }
            }
    }

    /**
     * Launches in lifecycleScope, so the task is cancelled when the fragment's lifecycle is
     * destroyed.
     */
    internal fun startIDCardVerify(face: Int) {
        lifecycleScope.launch {
            startIdCardVerifyTask(this@LifeAccountIDCardAuthFragmentV2, face)
        }
    }

    /**
     * Results other than RESULT_OK, such as a cancelled picker, are ignored. 101 matches the
     * gallery intent and 103 the card capture, both started in onItemClick.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 101) {
                //相册回调
                lifecycleScope.launch {
                    pickImageResultTask(this@LifeAccountIDCardAuthFragmentV2, data)
                }
            } else if (requestCode == 103) {
                //拍照回调
                lifecycleScope.launch {
                    captureIdCardResultTask(this@LifeAccountIDCardAuthFragmentV2, data)
                }
            }
        }
    }

    /**
     * Only two exact messages are handled: "姓名缺失" (name missing) marks the name field, and
     * "身份证号码有误" (ID number incorrect) marks the ID field. Any other message, or null, changes
     * nothing on screen.
     */
    override fun onStepError(message: String?) {
        message?.apply {
            var showTips = ""
            when (this) {
                "姓名缺失" -> {
                    showTips = resources.getText(R.string.id_card_name_error_tips) as String
                    viewBinding.evRealName.showErrorTips(showTips)
                    viewBinding.evRealName.highLightEditContent()
                }
                "身份证号码有误" -> {
                    showTips = resources.getText(R.string.id_card_number_error_tips) as String
                    viewBinding.evIdCardNumber.showErrorTips(showTips)
                    viewBinding.evIdCardNumber.highLightEditContent()
                }
            }
        }
    }

    /**
     * Code 2103010 opens a two-option hint dialog (change, or log in again), with the host cast to
     * LifeAccountPersonalAuthActivity as its option listener. Every other code falls through to
     * the same two-message field highlighting as onStepError.
     */
    override fun onCodeError(code: Int?, message: String?) {
        when (code) {
            2103010 -> {
                activity?.let {
                    HintDialog(
                        it,
                        message.toString(),
                        arrayListOf(HintOptionBean(getResources().getString(R.string.change)), HintOptionBean(getResources().getString(R.string.login_again))),
                        it as LifeAccountPersonalAuthActivity
                    ).setRightTextColor(
                        ContextCompat.getColor(
                            it,
                            R.color.color_FF1852F1
                        )
                    ).show()
                }
            }
            else -> {
                message?.apply {
                    var showTips = ""
                    when (this) {
                        "姓名缺失" -> {
                            showTips = resources.getText(R.string.id_card_name_error_tips) as String
                            viewBinding.evRealName.showErrorTips(showTips)
                            viewBinding.evRealName.highLightEditContent()
                        }
                        "身份证号码有误" -> {
                            showTips = resources.getText(R.string.id_card_number_error_tips) as String
                            viewBinding.evIdCardNumber.showErrorTips(showTips)
                            viewBinding.evIdCardNumber.highLightEditContent()
                        }
                    }
                }
            }
        }
    }

    override fun onSubmitComplete() {

    }

    /**
     * Starts the face SDK with the ID number and name stored in personalAuthData, so those values
     * must already be filled. onStartFaceAuth ensures this through checkFaceAuthCondition. This
     * fragment is passed as the CalnoVoCallback.
     */
    override fun onStepComplete() {
        RenveVik.startFaceCalnoVo(
            activity,
            LifeAccountAuthDataManagerV2.personalAuthData.getIdCardNum(),
            LifeAccountAuthDataManagerV2.personalAuthData.getRealName(),
            "meglive",
            this@LifeAccountIDCardAuthFragmentV2
        )
    }

    /**
     * Does the same as onStepComplete for requests that report through AuthCodeCallback.
     */
    override fun onCodeComplete() {
        RenveVik.startFaceCalnoVo(
            activity,
            LifeAccountAuthDataManagerV2.personalAuthData.getIdCardNum(),
            LifeAccountAuthDataManagerV2.personalAuthData.getRealName(),
            "meglive",
            this@LifeAccountIDCardAuthFragmentV2
        )
    }

    override fun onComplete() {
    }

    override fun onError(message: String?) {
    }

    override fun onSubmitError(message: String?) {

    }

    override fun onSuccess(imageUrl: String?) {

    }

    /**
     * Stores the checkbox state in the shared data and then lets the matching host re-check
     * whether the flow may continue.
     */
    override fun onCheckPrivacyAgreement(isCheck: Boolean) {
        LifeAccountAuthDataManagerV2.personalAuthData.setAgreePrivacyAgreement(isCheck)
        if (authType == 0) {
            val activity = activity as LifeAccountPersonalAuthActivity
            activity.checkNextCondition()
        } else
            (activity as LifeAccountEnterpriseAuthActivity).checkNextCondition()
    }

    /**
     * Posts the work to the UI thread because it touches views, and does nothing if the fragment
     * has no activity. The face status is reset to not passed.
     */
    override fun onError(code: Int, errMsg: String?, errDomain: String?) {
        activity?.runOnUiThread(object : Runnable {
            override fun run() {
                LifeAccountAuthDataManagerV2.personalAuthData.setFaceAuthPass(false)
                viewBinding.avFaceAuth.updateAuthStatus(false)
            }
        })
    }

    /**
     * Only a non-null result whose getVerifyResult is true changes anything; a failed or null
     * result leaves the current state unchanged. On success the face flag is set and shown, the
     * fields are locked, and the liveness result is reported: type 0 through authLiveIdentity,
     * other types through authEnterpriseLiveIdentity with the merchant record id as a string.
     */
    override fun onResult(liveVerityResult: LiveVerityResult?, result: String?) {
        activity?.runOnUiThread(object : Runnable {
            override fun run() {
                if ((liveVerityResult?.getVerifyResult() ?: false)) {
                    LifeAccountAuthDataManagerV2.personalAuthData.setFaceAuthPass(true)
                    viewBinding.avFaceAuth.updateAuthStatus(true)
                    lockPersonalAuthInfo()
                    if (authType == 0) {
                        AccountApi.authLiveIdentity(this@LifeAccountIDCardAuthFragmentV2)
                        activity?.let {
                            val activity = it as LifeAccountPersonalAuthActivity
                            activity.checkNextCondition()
                        }
                    } else {
                        AccountApi.authEnterpriseLiveIdentity(
                            this@LifeAccountIDCardAuthFragmentV2,
                            mapOf("record_id" to LifeAccountAuthDataManagerV2.merchantAuthData.getAuthRecordId().toString())
                        )
                        activity?.let {
                            (it as LifeAccountEnterpriseAuthActivity).checkNextCondition()
                        }
                    }
                }
            }
        })
    }

    /**
     * Clearing the portrait image deletes its cached file, resets its upload flag, and also
     * empties the name and ID number, both in the fields and in the shared data. Any other view is
     * treated as the emblem side, which only deletes its file and resets its flag.
     */
    override fun onImageClear(from: LifeAccountAuthImageView) {
        when (from) {
            viewBinding.ivIdCardPortraitFace -> {
                // The delete is skipped when no file exists, so clearing an image that was never
                // stored only resets the state.
                File("$cachePath/ocr/id_card/portrait_face.jpg").apply {
                    if (exists()) {
                        delete()
                    }
                }
                LifeAccountAuthDataManagerV2.personalAuthData.setIDCardPortraitFaceUpload(false)
                viewBinding.evRealName.clearEditContent()
                viewBinding.evIdCardNumber.clearEditContent()
                LifeAccountAuthDataManagerV2.personalAuthData.setRealName("")
                LifeAccountAuthDataManagerV2.personalAuthData.setIdCardNum("")
            }
            else -> {
                File("$cachePath/ocr/id_card/national_emblem_face.jpg").apply {
                    if (exists()) {
                        delete()
                    }
                }
                LifeAccountAuthDataManagerV2.personalAuthData.setIDCardNationalEmblemFaceUpload(false)
            }
        }
        if (authType == 0) {
            val activity = activity as LifeAccountPersonalAuthActivity
            activity.checkNextCondition()
        } else
            (activity as LifeAccountEnterpriseAuthActivity).checkNextCondition()
    }

    /**
     * Only the change back to visible re-runs initView, which reapplies the title, the visibility
     * rules and the input filters.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            initView()
        }
    }

    /**
     * Matches the dialog labels exactly: "拍照" (take photo) starts the card capture after the
     * camera permission is granted, and "相册" (album) opens the system image picker.
     */
    override fun onItemClick(view: View, position: Int, data: BottomSelectBean) {
        when (data.item) {
            "拍照" -> {
                RxPermissions(this).request(Manifest.permission.CAMERA)
                    .subscribe { aBoolean ->
                        if (aBoolean!!) {
                            // curFace picks the card side for the capture, and request code 103
                            // sends the result to captureIdCardResultTask through
                            // onActivityResult.
                            RenveVik.startIdCardFragment(
                                this@LifeAccountIDCardAuthFragmentV2,
                                ScreenOrientation.VERTICAL,
                                if (curFace == 1) IdentityCardType.PORTRAIT
                                else IdentityCardType.NATIONAL_EMBLEM,
                                103
                            )
                        } else {
                            ToastUtil.showToast(activity, "请在设置里同意相关权限")
                        }
                    }
            }
            "相册" -> {
                var intent = Intent(Intent.ACTION_PICK).setDataAndType(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    "image/*"
                )
                startActivityForResult(intent, 101)
            }
        }
    }

}
