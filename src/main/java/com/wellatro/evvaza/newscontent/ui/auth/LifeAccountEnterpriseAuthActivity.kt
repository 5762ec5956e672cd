/*
 * Runs a two-step authentication wizard whose progress is held in stage, which only
 * showQualificationStage and showManagerStage change. Everything the step fragments gather is read
 * through merchantData and personalData, which are backed by LifeAccountAuthDataManagerV2.
 * refreshAuthState and checkNextCondition each return early outside their own step, so they can be
 * called at any time and only the current step's rule sets the Next button. A Next click branches
 * on stage and merchant type to pick which AccountApi call to make, and this activity is passed as
 * the callback. A success either moves to the manager step or hands off to the complete page.
 */
package com.wellatro.evvaza.newscontent.ui.auth

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.auth.subscribers.AccountApi
import app.dialog2.BottomSelectDialog
import app.xpage.XPageHolder
import com.wellatro.common.base.BaseActivity
import com.wellatro.evvaza.newscontent.R
import com.wellatro.evvaza.newscontent.adapter.BottomSelectAdapter
import com.wellatro.evvaza.newscontent.bean.BottomSelectBean
import com.wellatro.evvaza.newscontent.databinding.ActivityLifeAccountEnterpriseAuthBinding
import com.wellatro.evvaza.newscontent.http.httpbean.AuthBusinessLicenseCommitBean
import com.wellatro.evvaza.newscontent.http.httpbean.AuthEnterpriseLegalIdentityCommitBean
import com.wellatro.evvaza.newscontent.http.httpbean.AuthIndividualBusinessCompleteBean
import com.wellatro.evvaza.newscontent.http.httpbean.AuthMerchantCheckBean
import com.wellatro.evvaza.newscontent.widget.LifeAccountAuthProcessView
import com.wellatro.utils.ToastUtil
import merchant.auth.callback.AuthBusinessLicenseCallback
import merchant.auth.callback.AuthIndividualBusinessCallback
import merchant.auth.callback.AuthLegalIdentityCallback

/**
 * Enterprise or individual-business authentication ("/lifeAccountEnterpriseAuth"; ParamsMap:
 * authData = the merchant check result when there is one, life_account_id, isAuthModify).
 * Step 1, qualification: the merchant type and the business licence
 * (LifeAccountBusinessLicenseAuthFragmentV2), committed to /merchant/enterprise/business.
 * Step 2, manager: the legal person's ID card and mobile for an enterprise, or the manager's ID
 * card and face check for an individual business (LifeAccountIDCardAuthFragmentV2, auth_type 2 or
 * 1), committed to /merchant/enterprise/legal or /merchant/enterprise/employed_complate. Then the
 * platform audits: the complete page opens and this one closes. What the steps gather lives in
 * LifeAccountAuthDataManagerV2, cleared on entry and on every way out.
 */
class LifeAccountEnterpriseAuthActivity : BaseActivity<ActivityLifeAccountEnterpriseAuthBinding>(),
    View.OnClickListener, BottomSelectAdapter.OnItemClickListener<BottomSelectBean>,
    AuthBusinessLicenseCallback, AuthLegalIdentityCallback, AuthIndividualBusinessCallback {

    companion object {
        const val authDataKey = "authData"
        const val lifeAccountIdKey = "life_account_id"
        const val isAuthModifyKey = "isAuthModify"

        /** Merchant types (data_type): an enterprise, an individual business. */
        const val MERCHANT_TYPE_ENTERPRISE = 1
        const val MERCHANT_TYPE_INDIVIDUAL = 2
    }

    /**
     * A missing ParamsMap makes params null, so authData, lifeAccountId and isAuthModify fall back
     * to null, null and false.
     */
    private val params by lazy { intent.getSerializableExtra("ParamsMap") as HashMap<*, *>? }
    private val authData by lazy { params?.get(authDataKey) as AuthMerchantCheckBean.Response? }
    private val lifeAccountId by lazy { params?.get(lifeAccountIdKey) as String? }
    /**
     * The value counts as true only when it is a Boolean true; an absent key or null reads as
     * false.
     */
    private val isAuthModify by lazy { params?.get(isAuthModifyKey) as Boolean? == true }

    /**
     * Starts at the qualification step; Next, refreshAuthState and checkNextCondition all branch
     * on this value.
     */
    private var stage = LifeAccountAuthProcessView.PROCESS_STAGE_0

    /**
     * These are getters, so each access reads the manager's current object instead of one captured
     * at construction.
     */
    private val merchantData get() = LifeAccountAuthDataManagerV2.merchantAuthData
    private val personalData get() = LifeAccountAuthDataManagerV2.personalAuthData

    override fun createViewBinding() = ActivityLifeAccountEnterpriseAuthBinding.inflate(layoutInflater)

    override fun getXPageName(): String = "/lifeAccountEnterpriseAuth"

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // The wipe comes before the prefill, so leftovers from an earlier run cannot mix with the
        // authData of this one; with no authData the wizard starts empty.
        clearLifeAccountAuthData()
        authData?.let { LifeAccountAuthDataManagerV2.generateMerchantAuthData(it) }
        viewBind.bvTopBar.setPageTitle(getString(R.string.enterprise_auth_title))
        // Runs after the prefill, so a merchant type carried in authData is shown at once.
        showMerchantType()
        viewBind.svMerchantType.setOnClickListener(this)
        viewBind.tvNext.setOnClickListener(this)
        showQualificationStage()
    }

    private fun clearLifeAccountAuthData() {
        merchantData.clearData()
        personalData.clearData()
    }

    /**
     * replace keeps a single step fragment in fragment_container, and the arguments are set before
     * the commit so the fragment sees them when it is created.
     */
    private fun showFragment(fragment: Fragment, args: Bundle) {
        fragment.arguments = args
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
    }

    private fun showQualificationStage() {
        stage = LifeAccountAuthProcessView.PROCESS_STAGE_0
        viewBind.pvAuthProcess.setProcess(stage)
        viewBind.svMerchantType.visibility = View.VISIBLE
        showFragment(LifeAccountBusinessLicenseAuthFragmentV2(), Bundle().apply {
            putSerializable(LifeAccountBusinessLicenseAuthFragmentV2.AUTH_DATA, authData)
        })
        // Called after stage is set to STAGE_0, because refreshAuthState returns early for any
        // other stage.
        refreshAuthState()
    }

    private fun showManagerStage() {
        stage = LifeAccountAuthProcessView.PROCESS_STAGE_1
        viewBind.pvAuthProcess.setProcess(stage)
        viewBind.svMerchantType.visibility = View.GONE
        showFragment(LifeAccountIDCardAuthFragmentV2(), Bundle().apply {
            // A merchant type that is null or anything other than individual also gets auth_type
            // 2.
            putInt("auth_type", if (merchantData.merchantType == MERCHANT_TYPE_INDIVIDUAL) 1 else 2)
            putSerializable(LifeAccountIDCardAuthFragmentV2.EXTRA_AUTH_DATA, authData)
        })
        // Sets Next at once for the new step, for example from data prefilled by authData.
        checkNextCondition()
    }

    private fun showMerchantType() {
        // A null type, as on a fresh start, resets the selector to its empty state.
        when (merchantData.merchantType) {
            MERCHANT_TYPE_ENTERPRISE -> viewBind.svMerchantType.setContentResult(getString(R.string.merchant_type_enterprise))
            MERCHANT_TYPE_INDIVIDUAL -> viewBind.svMerchantType.setContentResult(getString(R.string.merchant_type_individual))
            else -> viewBind.svMerchantType.reset()
        }
    }

    private fun setNextEnabled(enabled: Boolean) {
        // A disabled Next is dimmed to 32% opacity as well as made unclickable.
        viewBind.tvNext.alpha = if (enabled) 1.0f else 0.32f
        viewBind.tvNext.isEnabled = enabled
    }

    /**
     * Qualification step: Next needs a merchant type and an uploaded licence whose name and code
     * are filled in.
     */
    fun refreshAuthState() {
        // Guards against calls made while the manager step is showing, which would otherwise
        // overwrite that step's Next state.
        if (stage != LifeAccountAuthProcessView.PROCESS_STAGE_0) return
        setNextEnabled(merchantData.merchantType != null && merchantData.businessLicenseUpload
                && !merchantData.registrationName.isNullOrEmpty() && !merchantData.registrationCode.isNullOrEmpty())
    }

    /**
     * Manager step: Next needs the privacy tick, both ID-card sides uploaded, a name and a number,
     * and then a mobile (enterprise legal person) or a passed face check (individual business).
     */
    fun checkNextCondition() {
        if (stage != LifeAccountAuthProcessView.PROCESS_STAGE_1) return
        val identity = personalData.agreePrivacyAgreement && personalData.isIDCardPortraitFaceUpload
                && personalData.isIDCardNationalEmblemFaceUpload
                && !personalData.realName.isNullOrEmpty() && !personalData.idCardNum.isNullOrEmpty()
        // For example, an individual business with every identity field filled but faceAuthPass
        // false keeps Next disabled, even if a mobile number is present.
        setNextEnabled(identity && if (merchantData.merchantType == MERCHANT_TYPE_INDIVIDUAL) personalData.faceAuthPass
            else !personalData.phoneNum.isNullOrEmpty())
    }

    /**
     * Drops entries whose value is null, so {"a" to "x", "b" to null} becomes {"a" to "x"}.
     */
    private fun HashMap<String, String?>.present(): HashMap<String, String> =
        HashMap<String, String>().also { out -> forEach { (k, v) -> if (v != null) out[k] = v } }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.sv_merchant_type -> BottomSelectDialog(this, this, arrayListOf(
                BottomSelectBean(getString(R.string.merchant_type_enterprise)),
                BottomSelectBean(getString(R.string.merchant_type_individual))
            )).show()
            R.id.tv_next -> when (stage) {
                LifeAccountAuthProcessView.PROCESS_STAGE_0 ->
                    // An unchanged licence already on record goes straight on to the manager step.
                    if (merchantData.authInfoModify || merchantData.authRecordId == null) {
                        AccountApi.requestAction(this, LifeAccountAuthDataManagerV2.generateAuthBusinessLicenseCommitRequest(
                            lifeAccountId, merchantData.authRecordId ?: -1L).present())
                    } else {
                        showManagerStage()
                    }
                else -> if (merchantData.merchantType == MERCHANT_TYPE_INDIVIDUAL) {
                    AccountApi.verifyCode(this,
                        LifeAccountAuthDataManagerV2.generateAuthIndividualBusinessCompleteRequest(lifeAccountId).present())
                } else {
                    AccountApi.getAccountInfo(this,
                        LifeAccountAuthDataManagerV2.generateAuthEnterpriseLegalIdentityCommitRequest(lifeAccountId).present())
                }
            }
        }
    }

    override fun onItemClick(view: View, position: Int, item: BottomSelectBean) {
        // Position 0 is the first row built in onClick (enterprise), and every other position maps
        // to individual.
        val type = if (position == 0) MERCHANT_TYPE_ENTERPRISE else MERCHANT_TYPE_INDIVIDUAL
        // Only a real change marks the data as modified, so picking the same type again does not
        // force a new commit of a licence already on record.
        if (type != merchantData.merchantType) {
            merchantData.merchantType = type
            merchantData.authInfoModify = true
        }
        showMerchantType()
        refreshAuthState()
    }

    override fun onBusinessLicenseResult(response: AuthBusinessLicenseCommitBean.Response?) {
        // A response without a record id keeps the previous one. Clearing authInfoModify marks the
        // licence as matching what was committed.
        response?.enterprise_auth_record_id?.let { merchantData.authRecordId = it }
        merchantData.authInfoModify = false
        showManagerStage()
    }

    override fun onBusinessLicenseError(message: String?) {
        ToastUtil.showToast(this, message)
    }

    override fun onLegalIdentityResult(response: AuthEnterpriseLegalIdentityCommitBean.Response?) {
        // The id from the response is used only when no life_account_id came in with the page.
        openComplete(response?.life_account_id)
    }

    override fun onLegalIdentityError(message: String?) {
        ToastUtil.showToast(this, message)
    }

    override fun onIndividualBusinessResult(response: AuthIndividualBusinessCompleteBean.Response?) {
        openComplete(response?.life_account_id)
    }

    override fun onIndividualBusinessError(message: String?) {
        ToastUtil.showToast(this, message)
    }

    /** The platform audits now: the complete page shows what was submitted, and this page closes. */
    private fun openComplete(accountId: String?) {
        // Shows the audit stage before the page hands off and closes.
        viewBind.pvAuthProcess.setProcess(LifeAccountAuthProcessView.PROCESS_STAGE_2)
        XPageHolder.getXPage().open("/lifeAccountEnterpriseAuthComplete", hashMapOf(
            "registrationName" to merchantData.registrationName,
            "registrationCode" to merchantData.registrationCode,
            "idCardName" to personalData.realName,
            "idCardNum" to personalData.idCardNum,
            lifeAccountIdKey to (lifeAccountId ?: accountId),
            isAuthModifyKey to isAuthModify
        ))
        // The map above has already read the values, so the clearing must come after it; clearing
        // first would hand the complete page whatever clearData leaves behind.
        clearLifeAccountAuthData()
        XPageHolder.getXPage().back(null)
    }

    /**
     * Does not call super: it clears the shared data and leaves through XPage, the same way
     * openComplete does.
     */
    override fun onBackPressed() {
        clearLifeAccountAuthData()
        XPageHolder.getXPage().back(null)
    }
}
