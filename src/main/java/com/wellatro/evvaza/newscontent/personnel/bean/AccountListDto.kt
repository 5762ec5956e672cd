package com.wellatro.evvaza.newscontent.personnel.bean

/** 员工号角色列表 (GET /merchant/enterprise/get_account_role_list): the manager and the staff. */
data class AccountListDto(
    val admin: List<AccountAdmin?>?,
    val users: List<AccountUser>?
)
