package com.wellatro.evvaza.newscontent.bean

/** One button of a HintDialog: its word. */
class HintOptionBean(val option: String)
