/*
 * Delivers a commodity management list or an error message; either may be null.
 */
package app.commodity.callback

import com.wellatro.evvaza.commodity.dto.CommodityManagementListDto

/**
 * 商品列表回调
 */

interface CommodityListCallback {
    fun showCommodityList(dto: CommodityManagementListDto?)
    fun showErrorMessage(errorMessage: String?)
}
