package com.wellatro.evvaza.newscontent.bean

/**
 * What AccountUtil.getToken signs and seals: the signature, the user name and the password.
 */
data class TokenBean(val sign: String?, val username: String, val password: String)
