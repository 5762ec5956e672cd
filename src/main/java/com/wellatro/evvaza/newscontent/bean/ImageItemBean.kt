package com.wellatro.evvaza.newscontent.bean

/**
 * One image of a gallery a page asks to open: its address.
 */
data class ImageItemBean(val url: String)
