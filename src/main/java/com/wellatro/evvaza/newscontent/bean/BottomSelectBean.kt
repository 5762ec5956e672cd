package com.wellatro.evvaza.newscontent.bean

/** One row of a bottom select sheet: the text shown, which is also what a tap reports. */
open class BottomSelectBean(val item: String)
