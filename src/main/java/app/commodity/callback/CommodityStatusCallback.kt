/*
 * Delivers the commodity status list or an error text; both are nullable.
 */
package app.commodity.callback

import com.wellatro.evvaza.commodity.dto.CommodityStatus

interface CommodityStatusCallback {
    fun showStatusList(data: ArrayList<CommodityStatus>?)

    fun onError(error: String?)
}
