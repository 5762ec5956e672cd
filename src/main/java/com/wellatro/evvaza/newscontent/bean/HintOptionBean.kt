package com.wellatro.evvaza.newscontent.bean

/**
 * One button of a HintDialog: the word it shows.
 */
data class HintOptionBean(val option: String)
