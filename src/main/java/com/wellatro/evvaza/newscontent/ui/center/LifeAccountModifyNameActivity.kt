/*
 * Lets the user rename a life account. The id and current name arrive in the ParamsMap extra, and
 * the name is prefilled in an edit view that filters length and emoji. The top-bar action submits
 * the name and is enabled only while the field has text, driven by the edit view's change and
 * clear callbacks. AccountApi reports back through createLifeAccountCallback, which on success
 * broadcasts the new name as an event and closes the page.
 */
package com.wellatro.evvaza.newscontent.ui.center

import android.os.Bundle
import app.cache.BaseEvent
import app.cache.EventHub
import app.auth.subscribers.AccountApi
import app.xpage.XPageHolder
import com.wellatro.common.base.BaseActivity
import com.wellatro.evvaza.newscontent.R
import com.wellatro.evvaza.newscontent.bean.ICreateLifeAccountCallback
import com.wellatro.evvaza.newscontent.databinding.ActivityLifeAccountModifyNameBinding
import com.wellatro.evvaza.newscontent.utils.InputFilterUtil
import com.wellatro.evvaza.newscontent.widget.CommonTopBarView
import com.wellatro.evvaza.newscontent.widget.LifeAccountAuthIdentityInfoEditView

class LifeAccountModifyNameActivity: BaseActivity<ActivityLifeAccountModifyNameBinding>(),
    CommonTopBarView.TopBarActionListener,
    LifeAccountAuthIdentityInfoEditView.OnLifeAccountAuthIdentityInfoEditViewCallback,
    ICreateLifeAccountCallback,
    InputFilterUtil.OnLengthFilterCallback {

    companion object {
        const val LIFE_ACCOUNT_ID_KEY = "life_account_id"
        const val LIFE_ACCOUNT_NAME_KEY = "life_account_name"
    }

    private var lifeAccountId: String? = null
    private var lifeAccountName: String? = null

    private fun initView() {
        // The action starts disabled until onTextChange reports input.
        viewBind.bvTopBar.setActionEnable(false)
        // Input is capped at 24 characters, and going past the cap calls onLengthOverrun on this
        // activity.
        viewBind.evLifeAccountName.setInputFilters(InputFilterUtil.getLengthFilter(24, this), InputFilterUtil.getEmojiFilter())
    }

    private fun loadParams() {
        val map = intent.getSerializableExtra("ParamsMap")
        if (map != null) {
            // When the map is present, both keys must hold strings, because these non-null casts
            // throw otherwise. Without the map, both fields stay null.
            lifeAccountId =  (map as HashMap<*, *>)[LIFE_ACCOUNT_ID_KEY] as String
            lifeAccountName = map[LIFE_ACCOUNT_NAME_KEY] as String
        }

        viewBind.evLifeAccountName.fillEditContent(lifeAccountName)
        viewBind.evLifeAccountName.requestEditTextFocus()
    }

    private fun setListeners() {
        viewBind.bvTopBar.setCallbacks(null, this)
        viewBind.evLifeAccountName.setOnLifeAccountAuthIdentityInfoEditViewCallback(this)
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        initView()
        // Listeners are attached before loadParams prefills the name. If the edit view reports
        // that fill as a change, the action becomes enabled for the existing name.
        setListeners()
        loadParams()
    }

    override fun createViewBinding(): ActivityLifeAccountModifyNameBinding {
        return ActivityLifeAccountModifyNameBinding.inflate(layoutInflater)
    }

    override fun getXPageName(): String {
        return "/lifeAccountModifyName"
    }

    override fun onTextChange(from: LifeAccountAuthIdentityInfoEditView, text: String) {
        viewBind.bvTopBar.setActionEnable(true)
    }

    override fun onTextClear(from: LifeAccountAuthIdentityInfoEditView) {
        viewBind.bvTopBar.setActionEnable(false)
    }

    override fun onDoAction() {
        // Sends the text currently in the field, not the name that was loaded.
        AccountApi.modifyLifeAccountName(this,
                mapOf<String, String>(
                    "life_account_id" to lifeAccountId.toString(),
                    "life_account_name" to viewBind.evLifeAccountName.getEditContent()
                )
        )

    }

    /**
     * A false result keeps the page open and shows no message.
     */
    override fun createLifeAccountCallback(result: Boolean) {
        if (result) {
            // Listeners for lifeAccountNameModify get the new name as the event payload.
            val event = BaseEvent("lifeAccountNameModify",
                viewBind.evLifeAccountName.getEditContent()
            )

            EventHub.eventManager.post(event)
            // close current activity
            XPageHolder.xPage.finishPage(null)
        }
    }

    override fun onLengthOverrun(maxLength: Int) {
        viewBind.evLifeAccountName.showErrorTips(resources.getString(R.string.life_account_name_overrun_error_tips))
    }

}
