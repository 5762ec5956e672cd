package com.wellatro.evvaza.newscontent.personnel.bean

/** The life account's manager as the role list shows it. */
data class AccountAdmin(
    val nickName: String?,
    val mobile: String?,
    val roleList: List<String>?
)
