package com.wellatro.evvaza.commodity.dto

/**
 * A first-level goods category of /goods/customer/get_goods_category_list with its second-level
 * categories.
 */
data class CategoryListDto(
    val category_id: Long,
    val name: String,
    val sub_list: MutableList<SubCategory>
)
