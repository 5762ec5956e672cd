/*
 * Runs the personal and enterprise authentication screens end to end under Robolectric, with a
 * user signed in by SMS code before each test. Setup registers three routes: one starts
 * ChooseCareerActivity and two only record their params in opened. It also grants the camera, sets
 * the ID-card licence, initialises RenveVik, clears both shared auth-data objects and logs in. The
 * helpers then drive the screen by clicking a view, completing the started activity or sheet, and
 * waiting on the rule until the shared LifeAccountAuthDataManagerV2 data shows the upload and OCR
 * results. The assertions read that shared data, the enabled state of tv_next, the params recorded
 * in opened and the requests the server received.
 */
package com.wellatro.evvaza.newscontent.ui.auth

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.auth.subscribers.AccountApi
import app.idcard.IdCardCallback
import app.idcard.IdCardVerifier
import app.theme.NightModeManager
import app.xpage.XPageHolder
import app.xpage.callback.CallbackRecord
import app.xpage.callback.ResultCallback
import com.megvii.demo.activity.IDCardDetectActivity
import com.megvii.idcardquality.IDCardQualityLicenseManager
import com.wellatro.common.SecretCryptoHandler
import com.wellatro.common.http.HttpResult
import com.wellatro.evvaza.newscontent.R
import com.wellatro.evvaza.newscontent.http.httpbean.IMobileLoginCallback
import com.wellatro.evvaza.newscontent.http.httpbean.MobileLoginBean
import com.wellatro.framework.mobile.insight.config.ServerUrlConfig
import com.wellatro.framework.mobile.insight.identity.IdentityCardResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import renvevik.api.RenveVik
import renvevik.api.SdkConfig
import testsupport.MerchantServerRule
import java.io.File

/**
 * Personal and enterprise authentication as a new user goes through them, against the stand-in
 * server: the ID-card scanner, KS3 uploads, OCR and the face check are the stand-ins of stubs/.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LifeAccountAuthFlowTest {
    /**
     * Answers the login, upload, OCR and auth calls; its received list records each request for
     * the assertions at the end of the tests.
     */
    @get:Rule val rule = MerchantServerRule()
    private val app get() = RuntimeEnvironment.getApplication()

    companion object {
        /** What each noted page was opened with. Routes stay registered from test to test. */
        val opened = mutableMapOf<String, Map<String, Any>?>()
    }

    /** Starts the page's activity as NewsContentApplication's routes do. */
    private class StartRoute(private val page: Class<out Activity>) : ResultCallback {
        /**
         * Copies params into a HashMap because putExtra needs a Serializable, and null params give
         * a null extra; FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the
         * application context.
         */
        override fun onResult(params: Map<String, Any>?) {
            val app = RuntimeEnvironment.getApplication()
            app.startActivity(Intent(app, page).putExtra("ParamsMap", params?.let { HashMap(it) })
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /** Only notes what a page was opened with (the complete pages are another part's). */
    private class NoteRoute(private val path: String) : ResultCallback {
        /**
         * Overwrites any earlier entry for the same path, so a test sees the last opening.
         */
        override fun onResult(params: Map<String, Any>?) {
            opened[path] = params
        }
    }

    @Before
    fun newUserSignedIn() {
        // opened lives in the companion and outlasts each test, so it is emptied first.
        opened.clear()
        NightModeManager.setContext(app)
        XPageHolder.getInstance().initWith(app)
        // The registered paths must match the ones the screens open; a page opened under any other
        // path is neither started nor recorded here.
        XPageHolder.getXPage().registerPages(listOf(
            CallbackRecord("/chooseCareerActivity", "native", StartRoute(ChooseCareerActivity::class.java)),
            CallbackRecord("/lifeAccountPersonalAuthComplete", "native", NoteRoute("/lifeAccountPersonalAuthComplete")),
            CallbackRecord("/lifeAccountEnterpriseAuthComplete", "native", NoteRoute("/lifeAccountEnterpriseAuthComplete"))
        ))
        // Granted up front, so the camera choice can go ahead without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The device holds the ID-card SDK's licence already (on first use it is fetched first).
        IDCardQualityLicenseManager(app).setLicense(System.currentTimeMillis() + 3_600_000)
        RenveVik.init(app, "merchant-b", false, SdkConfig().apply {
            setAppId("1.0.2"); setChannel("test-device"); setUserId("official"); setEnabled(true)
            setServerUrlConfig(ServerUrlConfig.PRO_SERVER_URL)
        }, SecretCryptoHandler())
        // Both data objects are shared singletons, so state left by an earlier test is cleared
        // before this one.
        LifeAccountAuthDataManagerV2.personalAuthData.clearData()
        LifeAccountAuthDataManagerV2.merchantAuthData.clearData()

        // Login asks for a code, waits until the server has issued one for this mobile, then signs
        // in with it; the test expects result code 0.
        val mobile = "13900001111"
        var login: HttpResult<MobileLoginBean.Response>? = null
        val callback = object : IMobileLoginCallback {
            override fun sendSmsCodeCallBack(t: HttpResult<Any>?) {}
            override fun mobileLoginCallBack(t: HttpResult<MobileLoginBean.Response>?) { login = t }
        }
        AccountApi.sendSmsCode(callback, mapOf("mobile" to mobile, "scene" to "login"))
        // The code must exist before the next line reads it back from the server.
        rule.await { rule.server.api.smsCode(mobile) }
        AccountApi.mobileLogin(callback, mapOf("mobile" to mobile, "code" to rule.server.api.smsCode(mobile)))
        assertEquals(0, rule.await { login }.code)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Throws if the id is not in this activity's layout, so a wrong id fails at once.
     */
    private fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

    /** Lays out a list that no window has laid out yet and taps its row. */
    private fun tapRow(list: RecyclerView, position: Int) {
        // A list inside a dialog gets no window layout in the test, so when the holder is missing
        // the list is measured 1080 wide and at most 1920 high, then laid out at that size.
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, list.measuredHeight)
        }
        // Taps the row, then idles so the click's posted work runs.
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /** Picks a row of the bottom sheet that is showing ("拍照" 0, "相册" 1, or a merchant type). */
    private fun pickInSheet(position: Int) {
        // The sheet is the most recent dialog, so callers must open it just before calling.
        val sheet: Dialog = ShadowDialog.getLatestDialog()
        tapRow(sheet.findViewById<RecyclerView>(R.id.rv_select_items)!!, position)
    }

    /** Photographs one ID-card side with the scanner and waits for its upload and OCR. */
    private fun scanIdCardSide(activity: FragmentActivity, side: Int, uploaded: () -> Boolean) {
        // Clicking the side opens the sheet, and row 0 takes the camera path, which starts the
        // scanner for a result.
        activity.view<View>(side).performClick()
        pickInSheet(0)
        val scan = shadowOf(activity).nextStartedActivityForResult
        assertEquals(IDCardDetectActivity::class.java.name, scan.intent.component?.className)
        // The scanner sets its result during setup; that result is handed back to the auth screen
        // as if the scanner had finished.
        val scanner = Robolectric.buildActivity(IDCardDetectActivity::class.java, scan.intent).setup().get()
        shadowOf(activity).receiveResult(scan.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        // takeIf turns false into null, so await keeps waiting until the caller's condition holds.
        rule.await { uploaded().takeIf { it } }
    }

    private fun chooseOccupation(activity: FragmentActivity): String {
        activity.view<View>(R.id.sv_occupation).performClick()
        // The career route started the page from the application; that intent is used to build it.
        val career = Robolectric.buildActivity(ChooseCareerActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // Row 1 of the first list, then row 0 of the second list; choosing must close the page and
        // store the occupation in the shared data.
        tapRow(career.get().view(R.id.rv_list_first), 1)
        val occupations = career.get().view<RecyclerView>(R.id.rv_list_second)
        tapRow(occupations, 0)
        assertTrue(career.get().isFinishing)
        return LifeAccountAuthDataManagerV2.personalAuthData.occupation
    }

    private fun tick(activity: Activity) {
        // Each click toggles the agreement box, so calling this twice would untick it.
        activity.view<View>(R.id.cb_agree).performClick()
        idle()
    }

    /**
     * A getter, so it always reads the shared object's current state.
     */
    private val personal get() = LifeAccountAuthDataManagerV2.personalAuthData

    @Test
    fun personalAuthGoesFromCareerAndIdCardThroughTheFaceCheckToTheCompletePage() {
        // An empty ParamsMap, in the same form as StartRoute passes params.
        val activity = Robolectric.buildActivity(LifeAccountPersonalAuthActivity::class.java,
            Intent().putExtra("ParamsMap", HashMap<String, Any>())).setup().get()
        val next = activity.view<View>(R.id.tv_next)

        val occupation = chooseOccupation(activity)
        assertEquals("店主", occupation)
        // The front side counts once it is uploaded and OCR has filled the real name; the back
        // side counts once it is uploaded and the issuing authority is known.
        scanIdCardSide(activity, R.id.iv_id_card_portrait_face) { personal.isIDCardPortraitFaceUpload && personal.realName != null }
        scanIdCardSide(activity, R.id.iv_id_card_national_emblem_face) { personal.isIDCardNationalEmblemFaceUpload && personal.issuedBy != null }
        assertEquals("110101199001011234", personal.idCardNum)
        tick(activity)
        // Career, both ID sides and the tick are not enough: next stays off until the face check
        // passes.
        assertFalse(next.isEnabled)

        activity.view<View>(R.id.tv_face_auth_start).performClick()
        rule.await { personal.faceAuthPass.takeIf { it } }
        // Also waits for the live identity request to reach the server before next is checked.
        rule.await { rule.server.received.lastOrNull { it.path == "/merchant/auth/live_identity" } }
        assertTrue(next.isEnabled)

        next.performClick()
        // The complete route only records its params, so the test waits until they appear.
        val complete = rule.await { opened["/lifeAccountPersonalAuthComplete"] }
        assertEquals("张三", complete["realName"])
        assertEquals("110101199001011234", complete["idCardNum"])
        assertEquals(occupation, complete["occupation"])
        // The id comes from the server, so only its presence is checked.
        assertNotNull(complete["life_account_id"])
    }

    @Test
    fun aMissingIdCardSideKeepsNextDisabled() {
        val activity = Robolectric.buildActivity(LifeAccountPersonalAuthActivity::class.java,
            Intent().putExtra("ParamsMap", HashMap<String, Any>())).setup().get()
        chooseOccupation(activity)
        scanIdCardSide(activity, R.id.iv_id_card_portrait_face) { personal.isIDCardPortraitFaceUpload && personal.realName != null }
        tick(activity)

        // With only the front side uploaded, starting the face check must not go ahead:
        // faceAuthPass stays false, next stays off, and neither the personal check nor the biz
        // token request reaches the server.
        activity.view<View>(R.id.tv_face_auth_start).performClick()
        idle()
        assertFalse(activity.view<View>(R.id.tv_next).isEnabled)
        assertFalse(personal.faceAuthPass)
        assertTrue(rule.server.received.none { it.path == "/merchant/auth/personal_check" || it.path == "/Identify/IdOcr/getBizToken" })
    }

    @Test
    fun anIdCardAnswerThatDoesNotOpenIsReportedAsAFailure() {
        // Serves an OCR reply with code 0 but a result string that cannot be opened; the verifier
        // must report it through onError with 900004 rather than through onResult.
        rule.server.api.files["/Identify/IdOcr/idCardOcr"] = """{"code":0,"reason":"success","result":"unsealed"}""".toByteArray()
        var outcome: String? = null
        IdCardVerifier.recognizeIdCard("front.jpg", "back.jpg", object : IdCardCallback {
            override fun onError(errorCode: Int, errMsg: String?, debugInfo: String?) { outcome = "error $errorCode" }
            override fun onSuccess(frontSide: String?, backSide: String?) {}
            override fun onResult(result: IdentityCardResult?, content: String?) { outcome = "result $content" }
        })
        assertEquals("error 900004", rule.await { outcome })
    }

    @Test
    fun enterpriseAuthGoesFromTheLicenceThroughTheLegalPersonToTheCompletePage() {
        val activity = Robolectric.buildActivity(LifeAccountEnterpriseAuthActivity::class.java,
            Intent().putExtra("ParamsMap", HashMap<String, Any>())).setup().get()
        val next = activity.view<View>(R.id.tv_next)
        val merchant = LifeAccountAuthDataManagerV2.merchantAuthData

        // Sheet row 0 picks the enterprise merchant type; next stays off because no licence is
        // uploaded yet.
        activity.view<View>(R.id.sv_merchant_type).performClick()
        pickInSheet(0)
        assertEquals(LifeAccountEnterpriseAuthActivity.MERCHANT_TYPE_ENTERPRISE, merchant.merchantType)
        assertFalse(next.isEnabled)

        // The licence comes from the gallery.
        val photo = File(app.cacheDir, "licence.jpg")
        // A 600 by 400 JPEG at quality 90 in the cache folder, returned later as the picked
        // gallery image.
        photo.outputStream().use { Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        activity.view<View>(R.id.cl_business_license_upload).performClick()
        // Row 1 is the gallery, which starts an ACTION_PICK for a result.
        pickInSheet(1)
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // Hands the file's Uri back as the picked image.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // Waits for the upload and recognition to finish; the code is only taken once
        // businessLicenseUpload is true.
        rule.await { merchant.registrationCode.takeIf { merchant.businessLicenseUpload } }
        assertEquals("示例商贸有限公司", merchant.registrationName)
        assertTrue(next.isEnabled)

        next.performClick()
        // The first next submits the licence step; the record id the server returns must be sent
        // again in the legal-person request.
        val recordId = rule.await { merchant.authRecordId }
        idle()
        // The screen has moved to the legal-person step, where next starts off.
        assertFalse(next.isEnabled)

        // The legal person: both ID-card sides, a mobile, the privacy tick.
        scanIdCardSide(activity, R.id.iv_id_card_portrait_face) { personal.isIDCardPortraitFaceUpload && personal.realName != null }
        scanIdCardSide(activity, R.id.iv_id_card_national_emblem_face) { personal.isIDCardNationalEmblemFaceUpload && personal.issuedBy != null }
        // The mobile field is a compound view, and its inner EditText takes the text.
        activity.view<ViewGroup>(R.id.ev_mobile).findViewById<EditText>(R.id.et_content)!!.setText("13900001111")
        // Both ID sides and the mobile without the tick still keep next off; the tick then turns
        // it on.
        assertFalse(next.isEnabled)
        tick(activity)
        assertTrue(next.isEnabled)

        next.performClick()
        val complete = rule.await { opened["/lifeAccountEnterpriseAuthComplete"] }
        assertEquals("示例商贸有限公司", complete["registrationName"])
        assertEquals("91110101MA0000000X", complete["registrationCode"])
        assertEquals("张三", complete["idCardName"])
        assertNotNull(complete["life_account_id"])
        // The last legal-person request must carry the typed mobile and the record id from the
        // first step.
        val legal = rule.server.received.last { it.path == "/merchant/enterprise/legal" }
        assertEquals("13900001111", legal.params["mobile"])
        assertEquals(recordId.toString(), legal.params["record_id"])
    }
}
