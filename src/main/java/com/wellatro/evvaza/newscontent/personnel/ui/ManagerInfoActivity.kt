/*
 * Shows the life account's manager and opens the change page from the toolbar menu. Loading
 * happens in onResume rather than init, so data is fetched on first show and again after returning
 * from ManagerChangeActivity. The answer reaches onAccountLoaded because the activity passes
 * itself to the request.
 */
package com.wellatro.evvaza.newscontent.personnel.ui

import android.os.Bundle
import app.callback.AccountCallback
import app.ui.extensions.setThrottleClickListener
import app.xpage.XPageHolder
import com.wellatro.common.base.BaseActivity
import com.wellatro.evvaza.newscontent.R
import com.wellatro.evvaza.newscontent.databinding.ActivityManagerInfoBinding
import com.wellatro.evvaza.newscontent.personnel.bean.AccountListDto
import com.wellatro.evvaza.newscontent.utils.StorageUtil
import merchant.role.api.RoleRequestManager

/** 管理员信息: the life account's manager, from the role list; the toolbar action changes them. */
class ManagerInfoActivity : BaseActivity<ActivityManagerInfoBinding>(), AccountCallback {

    override fun getXPageName(): String = "/personal/ManagerInfoActivity"

    override fun createViewBinding() = ActivityManagerInfoBinding.inflate(layoutInflater)

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        viewBind.include.tvTitle.text = getString(R.string.manager_info)
        viewBind.include.tvMenu.text = getString(R.string.change)
        viewBind.include.ivBack.setOnClickListener { finish() }
        viewBind.include.tvMenu.setThrottleClickListener {
            // Opened by route name with no parameters; ManagerChangeActivity loads the current
            // manager itself.
            XPageHolder.xPage.open("/personal/ManagerChangeActivity", null)
        }
    }

    /** Loaded on every resume, so a changed manager shows on return. */
    override fun onResume() {
        super.onResume()
        val lifeAccountId = StorageUtil.getLifeAccountId()
        if (!lifeAccountId.isNullOrBlank()) {
            RoleRequestManager.requestAccountRoleList(this, hashMapOf("life_account_id" to lifeAccountId))
        }
    }

    override fun onAccountLoaded(account: AccountListDto?) {
        // Only the first admin entry is shown; a null or empty list leaves the fields as they
        // were.
        account?.admin?.firstOrNull()?.let {
            viewBind.tvUserName.text = it.nickName
            viewBind.tvLoginAccount.text = it.mobile
            // Several roles are joined with a full-width bar, so two roles A and B show as "A｜B";
            // a null list clears the text.
            viewBind.tvCurrentRole.text = it.roleList?.joinToString("｜")
        }
    }

    /**
     * A failed load changes nothing on screen.
     */
    override fun onAccountError(message: String?) {}
}
