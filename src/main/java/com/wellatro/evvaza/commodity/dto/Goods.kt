package com.wellatro.evvaza.commodity.dto

/**
 * One of my goods (/goods/customer/my_goods).
 */
data class Goods(
    val goodsSpuId: String,
    val goodsName: String?,
    val descPicUrlList: List<String>?,
    val totalAmountSold: Long,
    val inventoryRest: Long,
    val price: Double
)
