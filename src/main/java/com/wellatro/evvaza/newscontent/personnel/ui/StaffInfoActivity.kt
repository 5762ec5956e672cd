/*
 * Shows one staff member read-only. The record arrives inside the navigation parameter map and is
 * copied into three text views once, in init. The toolbar's menu item is hidden, so the page
 * offers only the back button.
 */
package com.wellatro.evvaza.newscontent.personnel.ui

import android.os.Bundle
import android.view.View
import com.wellatro.common.base.BaseActivity
import com.wellatro.evvaza.newscontent.R
import com.wellatro.evvaza.newscontent.databinding.ActivityStaffInfoBinding
import com.wellatro.evvaza.newscontent.personnel.bean.AccountUser

/** 员工信息: the staff member tapped in the list ("staffInfo"), read only. */
class StaffInfoActivity : BaseActivity<ActivityStaffInfoBinding>() {

    private val staffInfo by lazy {
        // The extra must be a HashMap. A missing extra or key gives null and the fields keep their
        // layout text, while a value of another type throws on the cast.
        intent.getSerializableExtra("ParamsMap")?.let { (it as HashMap<*, *>)["staffInfo"] as AccountUser? }
    }

    override fun getXPageName(): String = "/personal/StaffInfoActivity"

    override fun createViewBinding() = ActivityStaffInfoBinding.inflate(layoutInflater)

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        viewBind.toolbarBinding.tvTitle.text = getString(R.string.staff_info)
        viewBind.toolbarBinding.tvMenu.visibility = View.GONE
        viewBind.toolbarBinding.ivBack.setOnClickListener { finish() }
        staffInfo?.let {
            viewBind.userNameText.text = it.nickName
            viewBind.loginAccountText.text = it.mobile
            viewBind.currentRoleText.text = it.roleList?.joinToString("｜")
        }
    }
}
