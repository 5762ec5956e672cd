package com.wellatro.evvaza.commodity.dto

/**
 * A second-level goods category; select marks the one chosen before.
 */
data class SubCategory(
    val category_id: Long,
    val name: String,
    var select: Boolean = false
)
