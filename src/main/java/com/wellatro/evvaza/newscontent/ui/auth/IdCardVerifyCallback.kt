/*
 * Connects an ID-card recognition callback to the authentication screen for one side of the card,
 * chosen by the face flag. onSuccess records that side's uploaded image URL and upload flag in the
 * shared personalAuthData. onResult posts a Runnable on the fragment's activity UI thread. The
 * Runnable stores the parsed result, fills the name and ID-number fields for the portrait side,
 * deletes that side's cached image, and asks the host activity to re-check whether the user can go
 * on. onError does nothing.
 */
package com.wellatro.evvaza.newscontent.ui.auth

import app.idcard.IdCardCallback
import com.wellatro.framework.mobile.insight.identity.IdentityCardResult
import java.io.File

class IdCardVerifyCallback constructor(private val fragment: LifeAccountIDCardAuthFragmentV2, private val face: Int) : IdCardCallback {

    override fun onError(code: Int, err_message: String?, liveinessErrorData: String?) {
    }

    override fun onResult(result: IdentityCardResult?, imgBase64: String?) {

        // If the fragment has no activity, nothing is posted and the result is dropped.
        fragment.activity?.runOnUiThread(UiResultRunnable(result))
    }

    /**
     * This writes the shared auth data directly, without switching to the UI thread, and only the
     * URL for the configured side is kept.
     */
    override fun onSuccess(portraitFaceImgUrl: String?, emblemFaceImgUrl: String?) {
        // face 1 is the portrait side
        if (face == 1) {
            LifeAccountAuthDataManagerV2.personalAuthData.isIDCardPortraitFaceUpload = true;
            LifeAccountAuthDataManagerV2.personalAuthData.idCardPortraitFaceUrl = portraitFaceImgUrl;
        } else {
            LifeAccountAuthDataManagerV2.personalAuthData.isIDCardNationalEmblemFaceUpload = true;
            LifeAccountAuthDataManagerV2.personalAuthData.idCardNationalEmblemFaceUrl = emblemFaceImgUrl;
        }
    }

    inner class UiResultRunnable constructor(private val result: IdentityCardResult?) : Runnable {

        override
        fun run() {


            if (face == 1) {
                if (result != null) {
                    LifeAccountAuthDataManagerV2.generateIDCardPortraitFaceData(result);
                }
                // This still runs when result is null, so null is passed to the field.
                fragment.binding.evRealName.fillEditContent(result?.posit?.name);
                fragment.binding.evIdCardNumber.fillEditContent(result?.posit?.idcard_number);

                val portraitFile: File = File("${fragment.cachePath}/ocr/id_card/portrait_face.jpg");
                // This removes the cached image that captureIdCardResultTask wrote for this side.
                if (portraitFile.exists()) portraitFile.delete();

                // auth type 0 is the personal authentication
                when (fragment.authType) {
                    // The unchecked cast throws ClassCastException if the host activity does not
                    // match authType.
                    0 -> fragment.activity?.let {
                        (it as LifeAccountPersonalAuthActivity).checkNextCondition();
                    }
                    else -> fragment.activity?.let {
                        (it as LifeAccountEnterpriseAuthActivity).checkNextCondition();
                    }
                }

            } else {

                // The emblem side fills no text fields. It only stores the data, removes its
                // cached file and re-checks the host.
                if (result != null) {
                    LifeAccountAuthDataManagerV2.generateIDCardNationEmblemFaceData(result);
                }

                val nationEmblemFile: File = File("${fragment.cachePath}/ocr/id_card/national_emblem_face.jpg");
                if (nationEmblemFile.exists()) nationEmblemFile.delete();

                when (fragment.authType) {
                    0 -> fragment.activity?.let {
                        (it as LifeAccountPersonalAuthActivity).checkNextCondition();
                    }
                    else -> fragment.activity?.let {
                        (it as LifeAccountEnterpriseAuthActivity).checkNextCondition();
                    }
                }

            }
        }
    }
}
