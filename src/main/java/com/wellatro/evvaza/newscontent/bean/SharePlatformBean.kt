package com.wellatro.evvaza.newscontent.bean

/**
 * One entry of a share dialog's platform list: its icon, its name and a type code (0 share,
 * -1 save image, -2 copy link).
 */
data class SharePlatformBean(val iconRes: Int, val name: String, val type: Int)
