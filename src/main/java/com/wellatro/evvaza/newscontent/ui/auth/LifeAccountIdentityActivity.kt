/*
 * Shows a vertical list of life accounts taken from the intent's "ParamsMap" extra and lets the
 * user pick one. Tapping an item enables the enter button and remembers the item and its position.
 * Tapping the enter button stores the selected account's id, opens "/merchantCenter" with that
 * item and closes this page. init must run initView before initData and onClickListener, because
 * both cast the adapter that initView installs.
 */
package com.wellatro.evvaza.newscontent.ui.auth

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.callback.ItemClickListener
import app.xpage.XPage
import com.wellatro.common.base.BaseActivity
import com.wellatro.evvaza.newscontent.adapter.LifeAccountIdentityAdapter
import com.wellatro.evvaza.newscontent.databinding.ActivityLifeAccountIdentityBinding
import com.wellatro.evvaza.newscontent.http.httpbean.LifeAccountItemBean
import com.wellatro.evvaza.newscontent.utils.StorageUtil
import java.util.HashMap

/**
 * 选择身份界面
 */
class LifeAccountIdentityActivity : BaseActivity<ActivityLifeAccountIdentityBinding>(),
    ItemClickListener<LifeAccountItemBean.Response> {

    companion object {
        const val LIFE_ACCOUNT_LIST_KEY = "lifeAccountList"
    }

    /**
     * A value of -1 means nothing is chosen yet, so the first tap on any position, including 0,
     * counts as a new selection.
     */
    private var lastSelectedIndex = -1

    /**
     * This is set only in onItemClick. The enter button stays disabled until then, so its click
     * handler never reads it uninitialized.
     */
    private lateinit var curSelectedItem: LifeAccountItemBean.Response

    private object CloseClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            XPage.getXPage().closePage(null)
        }
    }

    private fun initView() {
        viewBind.rvLifeAccountIdentity.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        viewBind.rvLifeAccountIdentity.adapter = LifeAccountIdentityAdapter(this)
        (viewBind.rvLifeAccountIdentity.adapter as LifeAccountIdentityAdapter).setItemClickListener(this)
        // The button starts disabled so no account can be entered before one is picked.
        setLoginButtonStatus(false)
    }

    private fun initData() {
        // A missing extra or key gives null, and that null is passed to the adapter as it is.
        val maps = intent.getSerializableExtra("ParamsMap") as HashMap<*, *>?
        val data = maps?.get(LIFE_ACCOUNT_LIST_KEY) as List<LifeAccountItemBean.Response>?
        (viewBind.rvLifeAccountIdentity.adapter as LifeAccountIdentityAdapter).setData(data)
    }

    private fun onClickListener() {
        viewBind.back.setOnClickListener(CloseClickListener)
        viewBind.tvEnterLifeAccount.setOnClickListener {
            //记录选择的lifeAccountId, 进入商家中心
            StorageUtil.putLifeAccountId(curSelectedItem.life_account_id)
            XPage.getXPage().openPage(
                "/merchantCenter", params = mapOf(
                    "lifeAccountInfo" to curSelectedItem,
                    "isMulti" to true))
            XPage.getXPage().closePage(null)
        }
    }

    private fun setLoginButtonStatus(isEnable: Boolean) {
        viewBind.tvEnterLifeAccount.apply {
            if (isEnable) {
                alpha = 1f
                isEnabled = true
            } else {
                // The button is dimmed to 0.32 alpha while it is disabled.
                alpha = 0.32f
                isEnabled = false
            }
        }

    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // The order matters: the adapter and the button state set up here are used by the two
        // calls that follow.
        initView()
        initData()
        onClickListener()
    }

    override fun createViewBinding(): ActivityLifeAccountIdentityBinding {
        return ActivityLifeAccountIdentityBinding.inflate(layoutInflater)
    }

    override fun onItemClick(view: View?, position: Int, item: LifeAccountItemBean.Response?) {
        // Null items are ignored and leave the current selection unchanged.
        item ?: return
        // Tapping the already selected position again does nothing. Nothing here clears the
        // selection, so the button stays enabled once any item has been picked.
        if (position != lastSelectedIndex) {
            setLoginButtonStatus(true)
            curSelectedItem = item
            lastSelectedIndex = position
        }
    }

    /**
     * This route string names this page, in the same form as the "/merchantCenter" path opened
     * above.
     */
    override fun getXPageName(): String {
        return "/lifeAccountIdentity"
    }

}
