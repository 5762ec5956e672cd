package com.wellatro.evvaza.newscontent.personnel.bean

import java.io.Serializable

/** One staff member; passed on to the staff pages as "staffInfo". */
data class AccountUser(
    val nickName: String?,
    val mobile: String?,
    val roleList: List<String>?
) : Serializable
