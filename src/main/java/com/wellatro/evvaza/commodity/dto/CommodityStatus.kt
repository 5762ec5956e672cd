package com.wellatro.evvaza.commodity.dto

import java.io.Serializable

/**
 * A goods status tab of /goods/business/my_goods_status_list: 1 online, 2 audit, 3 rejected,
 * 4 offline.
 */
data class CommodityStatus(
    val tabId: Int,
    val name: String
) : Serializable
