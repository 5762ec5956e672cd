/*
 * Shows the current account's manager and staff list. init wires the clicks and attaches the
 * adapter. Every onResume sends a role-list request for the stored life account id, so changes
 * made on the add or manage pages show up when the user comes back. The result arrives through the
 * AccountCallback methods: the first admin fills the header and the users replace the adapter's
 * rows.
 */
package com.wellatro.evvaza.newscontent.personnel.ui

import android.os.Bundle
import androidx.core.content.ContextCompat
import merchant.role.api.RoleRequestManager
import app.callback.AccountCallback
import app.ui.extensions.initTitleBar
import app.ui.extensions.setThrottleClickListener
import app.xpage.XPageHolder
import com.wellatro.common.base.BaseActivity
import com.wellatro.evvaza.newscontent.R
import com.wellatro.evvaza.newscontent.databinding.ActivityMyStaffBinding
import com.wellatro.evvaza.newscontent.personnel.adapter.MyStaffListAdapter
import com.wellatro.evvaza.newscontent.personnel.bean.AccountAdmin
import com.wellatro.evvaza.newscontent.personnel.bean.AccountListDto
import com.wellatro.evvaza.newscontent.personnel.bean.AccountUser
import com.wellatro.evvaza.newscontent.utils.StorageUtil

class MyStaffActivity: BaseActivity<ActivityMyStaffBinding>(), AccountCallback {

    /**
     * Set from the first admin of the latest loaded response.
     */
    private var managerInfo: AccountAdmin?=null
    /**
     * Lazy, so initClick and initView share one adapter instance; initClick runs first and creates
     * it.
     */
    private val myStaffAdapter by lazy { MyStaffListAdapter() }

    override fun getXPageName(): String = "/personal/myStaffActivity"

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        initClick()
        initView()
    }

    private fun initClick(){
        viewBind.addStaffText.setThrottleClickListener {
            XPageHolder.xPage.open("/personal/AddStaffActivity", null)
        }
        // A tap on a row opens the staff info page with the tapped user under "staffInfo", the
        // same key the adapter's manage button uses.
        myStaffAdapter.setOnItemClickListener { adapter, _, position ->
            val user = adapter.data[position] as AccountUser
            val arguments = HashMap<String,Any>()
            arguments["staffInfo"] = user
            XPageHolder.xPage.open("/personal/StaffInfoActivity",arguments)
        }
    }

    private fun initView(){
        initTitleBar(viewBind.toolbarBinding.toolbar,viewBind.toolbarBinding.title,resources.getString(R.string.my_staff))
        viewBind.toolbarBinding.toolbar.setBackgroundColor(ContextCompat.getColor(this,R.color.color_FFF5F6F7))
        viewBind.staffList.adapter = myStaffAdapter
    }

    private fun initManager(admin: AccountAdmin){
        viewBind.nameText.text = admin.nickName
        viewBind.mobileText.text = admin.mobile
        // Stays empty when roleList is null, so stale role text is still overwritten.
        val roles = StringBuilder()
        admin.roleList?.let { role->
            for (index in role.indices) {
                roles.append(role[index])
                // Adds a bar only between entries, matching the adapter's format.
                if (index < admin.roleList!!.size -1) {
                    roles.append("｜")
                }
            }
        }
        viewBind.roleText.text = roles
    }

    override fun createViewBinding() = ActivityMyStaffBinding.inflate(layoutInflater)

    /**
     * A null response changes nothing. A missing or empty admin list leaves the header as it was,
     * while the users still replace the list.
     */
    override fun onAccountLoaded(response: AccountListDto?) {
        response?.let {
            response.admin?.let {adminList ->
                adminList.getOrNull(0)?.let { admin->
                    this.managerInfo = admin
                    initManager(admin)
                }
            }
            myStaffAdapter.setList(response.users)
        }
    }

    /**
     * Errors are ignored, so the screen keeps whatever it showed before.
     */
    override fun onAccountError(message: String?) {

    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, not only on the first start, so the list is reloaded
        // each time.
        requestAccountList()
    }

    private fun requestAccountList(){
        val lifeAccountId = StorageUtil.getLifeAccountId()
        // With no stored id, no request is sent and the list keeps its last contents.
        if (!lifeAccountId.isNullOrBlank()) {
            val params = HashMap<String, String>()
            params["life_account_id"] = lifeAccountId
            // The activity itself is passed as the callback, so the response comes back to
            // onAccountLoaded or onAccountError.
            RoleRequestManager.requestAccountRoleList(this, params)
        }
    }
}
