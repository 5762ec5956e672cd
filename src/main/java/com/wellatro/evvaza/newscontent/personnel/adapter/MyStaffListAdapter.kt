/*
 * Binds each AccountUser to an item_staff_list row, showing name, mobile and roles joined by a
 * full-width bar. The row's manage button opens the staff management page and passes the user
 * under the "staffInfo" key.
 */
package com.wellatro.evvaza.newscontent.personnel.adapter

import android.widget.TextView
import app.xpage.XPageHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wellatro.evvaza.newscontent.R
import com.wellatro.evvaza.newscontent.personnel.bean.AccountUser

class MyStaffListAdapter :
    BaseQuickAdapter<AccountUser, BaseViewHolder>(R.layout.item_staff_list) {

    override fun convert(holder: BaseViewHolder, item: AccountUser) {
        holder.getView<TextView>(R.id.tv_name).text = item.nickName
        holder.getView<TextView>(R.id.tv_mobile).text = item.mobile
        // Cleared first because rows are recycled: a user with null or empty roles would otherwise
        // show the previous row's roles.
        holder.getView<TextView>(R.id.tv_role_list).text = ""
        item.roleList?.let {
            if (it.isNotEmpty()) {
                // Role names joined with a full-width bar
                val roles = StringBuilder()
                for (index in it.indices) {
                    roles.append(it[index])
                    // The separator goes only between entries, so ["A","B","C"] becomes "A｜B｜C"
                    // with no trailing bar.
                    if (index < it.size - 1) {
                        roles.append("｜")
                    }
                }
                holder.getView<TextView>(R.id.tv_role_list).text = roles
            }
        }
        // Set again on every bind, so the listener holds this row's current item rather than one
        // from an earlier use of the recycled view.
        holder.getView<TextView>(R.id.tv_manage).setOnClickListener {
            val arguments = HashMap<String, Any>()
            arguments["staffInfo"] = item
            XPageHolder.xPage.open("/personal/StaffManageActivity", arguments)
        }
    }
}
