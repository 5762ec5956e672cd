package com.wellatro.evvaza.newscontent.bean

/** One button of a hint dialog: its text. */
class HintOptionBean(val option: String)
