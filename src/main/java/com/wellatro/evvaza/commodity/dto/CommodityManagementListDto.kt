package com.wellatro.evvaza.commodity.dto

/**
 * One page of /goods/customer/my_goods: the goods and where the page stands in the whole list.
 */
data class CommodityManagementListDto(
    val list: List<Goods>?,
    val page: Int,
    val page_size: Int,
    val total: Int
)
