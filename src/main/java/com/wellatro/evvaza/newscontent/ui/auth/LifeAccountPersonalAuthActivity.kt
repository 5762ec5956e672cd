/*
 * Runs the personal verification step for a life account. It reads the launch parameters, seeds
 * the shared LifeAccountAuthDataManagerV2 personal data and hosts an ID card fragment. The next
 * button is enabled only while consent, occupation and face verification all hold. The occupation
 * arrives as a "chooseCareer" event on the event bus. Next sends the personal data through
 * AccountApi with this activity as the callback, and a result stores the account id, clears the
 * shared data, opens the completion page and closes this one.
 */
package com.wellatro.evvaza.newscontent.ui.auth

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import com.orhanobut.hawk.Hawk
import app.auth.subscribers.AccountApi
import merchant.auth.callback.AuthEmptyCallback
import merchant.auth.callback.AuthPersonalCompleteCallback
import app.dialog2.HintDialog
import com.wellatro.common.base.BaseActivity
import com.wellatro.evvaza.newscontent.R
import com.wellatro.evvaza.newscontent.databinding.ActivityLifeAccountPersonalAuthBinding
import com.wellatro.evvaza.newscontent.http.httpbean.AuthAuthenticationBean
import com.wellatro.evvaza.newscontent.http.httpbean.AuthPersonalCompleteBean
import com.wellatro.evvaza.newscontent.utils.StorageUtil
import com.wellatro.evvaza.newscontent.widget.CommonTopBarView
import app.cache.EventHub
import com.wellatro.xarc.xevent.XBaseEvent
import app.xpage.XPageHolder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LifeAccountPersonalAuthActivity :
    BaseActivity<ActivityLifeAccountPersonalAuthBinding>(),
    View.OnClickListener,
    CompoundButton.OnCheckedChangeListener, AuthPersonalCompleteCallback, HintDialog.Callback,
    AuthEmptyCallback, CommonTopBarView.OnOptionListener {
    /**
     * Set in initData and swapped in onLeftClick, so onLeftClick must not run before init has
     * finished.
     */
    private lateinit var curFragment: LifeAccountIDCardAuthFragmentV2

    companion object {
        const val authDataKey = "authData"
        const val lifeAccountIdKey = "life_account_id"
    }

    /**
     * Lazily pulls the response from the "ParamsMap" extra. It is null when the extra or its key
     * is absent, and the cast fails if the extra is not a HashMap.
     */
    private val authData by lazy {
        intent.getSerializableExtra("ParamsMap")?.let {
            (it as HashMap<*, *>)[authDataKey] as AuthAuthenticationBean.Response?
        }
    }

    /**
     * Read the same way as authData, and null when absent.
     */
    private val lifeAccountId by lazy {
        intent.getSerializableExtra("ParamsMap")?.let {
            (it as HashMap<*, *>)[lifeAccountIdKey] as String?
        }
    }

    /**
     * Resets the shared singleton so a later visit does not inherit consent, occupation, face
     * result, name, ID number or upload flags. Each exit path below except the error callback
     * calls it.
     */
    private fun clearLifeAccountAuthData() {
        LifeAccountAuthDataManagerV2.personalAuthData.agreePrivacyAgreement = false
        LifeAccountAuthDataManagerV2.personalAuthData.occupation = null
        LifeAccountAuthDataManagerV2.personalAuthData.faceAuthPass = false

        LifeAccountAuthDataManagerV2.personalAuthData.realName = null
        LifeAccountAuthDataManagerV2.personalAuthData.idCardNum = null
        LifeAccountAuthDataManagerV2.personalAuthData.occupation = null
        LifeAccountAuthDataManagerV2.personalAuthData.isIDCardPortraitFaceUpload = false
        LifeAccountAuthDataManagerV2.personalAuthData.isIDCardNationalEmblemFaceUpload = false

    }

    private fun initView() {

    }

    /**
     * Seeds the shared data from the passed response before the fragment is created, then gives
     * the fragment the same response in its arguments.
     */
    private fun initData() {
        authData?.let {
            LifeAccountAuthDataManagerV2.generatePersonalAuthData(it)
        }
        authData?.occupation?.let {
            viewBind.svOccupation.setContentResult(it)

        }

        //身份证信息录入
        curFragment = LifeAccountIDCardAuthFragmentV2()
        Bundle().apply {
            putSerializable(
                authDataKey, authData
            )
            curFragment.arguments = this
        }
        // Uses add rather than replace, so onLeftClick must remove the previous fragment
        // explicitly.
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, curFragment)
            .commit()

    }

    private fun initListener() {
        viewBind.bvTopBar.setCallbacks(this, null)
        viewBind.svOccupation.setOnClickListener(this)
        viewBind.tvNext.setOnClickListener(this)
    }

    /**
     * Saves the returned account id, then opens the completion page with the result fields and the
     * mobile number stored in Hawk, which defaults to an empty string.
     */
    override fun onPersonalCompleteResult(result: AuthPersonalCompleteBean.Response?) {
        //认证结果页面

        StorageUtil.putLifeAccountId(result?.life_account_id)
        clearLifeAccountAuthData()


        XPageHolder.getXPage().open(
            "/lifeAccountPersonalAuthComplete", hashMapOf(
                "occupation" to result?.occupation,
                "phoneNum" to Hawk.get("mobile", ""),
                "realName" to result?.full_name,
                "idCardNum" to result?.id_card,
                "life_account_id" to result?.life_account_id,
                "lifeAccountName" to result?.life_account_name
            )

        )

        // Closes this page after the completion page has been opened.
        XPageHolder.getXPage().back(null)

    }

    override fun onPersonalCompleteError(message: String?) {
    }

    /**
     * Restarts the step. It clears the data, resets the occupation view, and removes the old
     * fragment while adding a fresh one in a single transaction.
     */
    override fun onLeftClick() {
        clearLifeAccountAuthData()
        viewBind.svOccupation.reset()
        curFragment = LifeAccountIDCardAuthFragmentV2().also {
            supportFragmentManager.beginTransaction().remove(curFragment)
                .add(R.id.fragment_container, it)
                .commit()
        }

    }

    override fun onRightClick() {
        // Passes this activity as the callback for the user info request.
        AccountApi.fetchUserInfo(this)
    }


    override fun onComplete() {
        clearLifeAccountAuthData()
        XPageHolder.getXPage().back(null)
    }


    /**
     * Unlike the other exits, this opens the login page instead of going back.
     */
    override fun onDoBack() {
        clearLifeAccountAuthData()
        XPageHolder.getXPage().open("/loginLifeCircle", null)
    }

    override fun getXPageName(): String {
        return "/lifeAccountPersonalAuth"
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // Registers before initData so occupation events are received once the page is built.
        EventHub.eventManager.register(this)
        initView()
        initListener()
        initData()
    }

    /**
     * With consent true, face verification passed and occupation "" the button stays disabled at
     * alpha 0.32. Setting an occupation enables it at alpha 1.0.
     */
    fun checkNextCondition() {
        if (LifeAccountAuthDataManagerV2.personalAuthData.agreePrivacyAgreement
            && !LifeAccountAuthDataManagerV2.personalAuthData.occupation.isNullOrEmpty()
            && LifeAccountAuthDataManagerV2.personalAuthData.faceAuthPass
        ) {
            viewBind.tvNext.alpha = 1.0f
            viewBind.tvNext.isEnabled = true
        } else {
            viewBind.tvNext.alpha = 0.32f
            viewBind.tvNext.isEnabled = false
        }

    }


    override fun onBackPressed() {
        clearLifeAccountAuthData()
        XPageHolder.getXPage().back(null)
    }


    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // The check is true when the button is pressed or is null, so programmatic check changes
        // do not re-evaluate.
        if (buttonView?.isPressed != false) {
            checkNextCondition()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            //选择职业页面

            R.id.sv_occupation -> {

                XPageHolder.getXPage().open(
                    "/chooseCareerActivity", null
                )

            }


            R.id.tv_next -> {
                //个人认证补全信息
                AccountApi.fetchPersonalData(
                    this, lifeAccountId?.let { hashMapOf("life_account_id" to it) } ?: hashMapOf())
            }
        }
    }

    override fun createViewBinding(): ActivityLifeAccountPersonalAuthBinding {
        return ActivityLifeAccountPersonalAuthBinding.inflate(layoutInflater)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in init.
        EventHub.eventManager.unRegister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: XBaseEvent?) {
        when (event?.name) {
            "chooseCareer" -> {
                // The cast fails if the event body is not a String.
                val occupation = event?.body as String
                LifeAccountAuthDataManagerV2.personalAuthData.occupation = occupation
                viewBind.svOccupation.setContentResult(occupation)
                checkNextCondition()
            }
        }
    }


    /**
     * Stops the occupation field from being edited.
     */
    fun disableModifyOccupation() {
        viewBind.svOccupation.setEditable(false)

    }


}
