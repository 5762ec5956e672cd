/*
 * Lets a manager change one staff member's role or remove them. Both actions send the same life
 * account id and staff mobile from params(). A role change answers through changeRoleCallback,
 * while a delete passes the activity itself and ends in onDismiss. chosenRole carries the picked
 * role from the dialog to the callback, which writes it into the role text only once the change
 * succeeds.
 */
package com.wellatro.evvaza.newscontent.personnel.ui

import android.app.AlertDialog
import android.os.Bundle
import app.callback.DismissCallback
import app.callback.LifecycleCallback
import app.dialog.ConfirmDialog
import app.ui.extensions.setThrottleClickListener
import com.wellatro.common.base.BaseActivity
import com.wellatro.evvaza.newscontent.R
import com.wellatro.evvaza.newscontent.databinding.ActivityStaffManageBinding
import com.wellatro.evvaza.newscontent.personnel.bean.AccountUser
import com.wellatro.evvaza.newscontent.utils.StorageUtil
import com.wellatro.utils.ToastUtil
import merchant.role.api.RoleRequestManager

/**
 * 员工管理: the staff member whose manage button was tapped ("staffInfo"); tapping the role picks
 * another, the toolbar action removes them from the life account.
 */
class StaffManageActivity : BaseActivity<ActivityStaffManageBinding>(), DismissCallback {

    private val staffInfo by lazy {
        // A null staffInfo leaves the views as laid out and makes params() send an empty mobile.
        intent.getSerializableExtra("ParamsMap")?.let { (it as HashMap<*, *>)["staffInfo"] as AccountUser? }
    }

    /** ChangeRoleSubscriber reports success through onStart, failure through onFinish. */
    private val changeRoleCallback = object : LifecycleCallback {
        override fun onStart() {
            // chosenRole is set before the request, so success shows exactly the role picked; the
            // text now holds that one role in place of the joined list.
            viewBind.tvCurrentRole.text = chosenRole
            ToastUtil.showToast(this@StaffManageActivity, getString(R.string.staff_role_changed))
        }

        // A failed change leaves the old role text in place, while chosenRole keeps the failed
        // pick until the next choice.
        override fun onFinish() {}
    }

    /** The role asked for, shown once the server has changed it. */
    private var chosenRole: String? = null

    override fun getXPageName(): String = "/personal/StaffManageActivity"

    override fun createViewBinding() = ActivityStaffManageBinding.inflate(layoutInflater)

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        viewBind.include.tvTitle.text = getString(R.string.staff_manage)
        viewBind.include.tvMenu.text = getString(R.string.staff_delete)
        viewBind.include.ivBack.setOnClickListener { finish() }
        staffInfo?.let {
            viewBind.tvUserName.text = it.nickName
            viewBind.tvLoginAccount.text = it.mobile
            viewBind.tvCurrentRole.text = it.roleList?.joinToString("｜")
        }
        viewBind.tvCurrentRole.setThrottleClickListener { chooseRole() }
        viewBind.include.tvMenu.setThrottleClickListener { confirmDelete() }
    }

    /**
     * Built fresh on each call, so the role change can add a "role" key without it reaching the
     * delete request.
     */
    private fun params(): HashMap<String, String> = hashMapOf(
        "life_account_id" to StorageUtil.getLifeAccountId().orEmpty(),
        "mobile" to staffInfo?.mobile.orEmpty()
    )

    private fun chooseRole() {
        // The role names come from the R.array.staff_roles resource, so the dialog and the value
        // sent share one list.
        val roles = resources.getStringArray(R.array.staff_roles)
        AlertDialog.Builder(this)
            .setTitle(R.string.staff_choose_role)
            .setItems(roles) { _, which ->
                chosenRole = roles[which]
                // The same roles[which] string is both stored and sent; picking the second item
                // sends roles[1] as "role".
                RoleRequestManager.requestChangeRole(changeRoleCallback, params().apply { put("role", roles[which]) })
            }
            .show()
    }

    private fun confirmDelete() {
        // Deletion needs a confirm: the left button does nothing, and only the right one sends the
        // request.
        ConfirmDialog(this, getString(R.string.staff_delete_confirm),
            arrayListOf(getString(R.string.cancel), getString(R.string.staff_delete_ok)),
            object : ConfirmDialog.Listener {
                override fun onLeftClick() {}

                override fun onRightClick() {
                    // The activity is the receiver, so a successful removal arrives in onDismiss.
                    RoleRequestManager.requestDeleteLifeUser(this@StaffManageActivity, params())
                }
            }).show()
    }

    /** Removed: back to the staff list, which reloads on resume. */
    override fun onDismiss() {
        ToastUtil.showToast(this, getString(R.string.staff_deleted))
        finish()
    }
}
