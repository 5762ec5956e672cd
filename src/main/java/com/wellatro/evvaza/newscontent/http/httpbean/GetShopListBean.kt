/*
 * Holds one shop entry, with every field as a string, coordinates and timestamps included.
 */
package com.wellatro.evvaza.newscontent.http.httpbean

/**
 * Only isSelected is mutable and it defaults to false, so callers can toggle selection in place.
 */
data class GetShopListBean(
    val address: String,
    val create_time: String,
    val latitude: String,
    val life_account_id: String,
    val longitude: String,
    val phone: String,
    val shop_id: String,
    val shop_name: String,
    val sub_shop_id: String,
    val update_time: String,
    var isSelected: Boolean = false
)
