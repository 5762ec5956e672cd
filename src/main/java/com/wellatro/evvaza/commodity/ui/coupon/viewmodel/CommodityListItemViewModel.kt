/*
 * Turns actions on a commodity list row into LiveData events and online or offline requests. The
 * start methods post the chosen Goods to operation events for an observer, which then calls a
 * request method. Each request sends a map of the SPU id and the stored life account id to
 * CommodityApi, with this view model as the callback. onComplete posts the online success event,
 * and hideLoading posts the offline success event.
 */
package com.wellatro.evvaza.commodity.ui.coupon.viewmodel

import androidx.lifecycle.MutableLiveData
import app.commodity.api.CommodityApi
import app.commodity.callback.CommodityActionCallback
import app.xpage.XPageHolder
import com.orhanobut.hawk.Hawk
import com.wellatro.common.mvvm.BaseViewModel
import com.wellatro.evvaza.commodity.dto.Goods

class CommodityListItemViewModel: BaseViewModel(), CommodityActionCallback {

    val commodityOnlineOperationEvent by lazy {
        MutableLiveData<Goods>()
    }

    val commodityOfflineOperationEvent by lazy {
        MutableLiveData<Goods>()
    }

    val commodityEditOperationEvent by lazy {
        MutableLiveData<Goods>()
    }

    val commodityOnlineSuccessEvent by lazy {
        MutableLiveData<Unit>()
    }

    val commodityOfflineSuccessEvent by lazy {
        MutableLiveData<Unit>()
    }

    /**
     * 商品下架操作
     */
    fun requestCommodityOffline(commodityId: String) {
        // The account id falls back to an empty string when Hawk holds no "lifeAccountId" entry.
        val data = hashMapOf(
            Pair(GOODS_SPU_ID_KEY, commodityId),
            Pair(LIFE_ACCOUNT_ID_KEY, Hawk.get("lifeAccountId", ""))
        )
        CommodityApi.takeOffline(this@CommodityListItemViewModel, data)
    }

    /**
     * 商品上架操作
     */
    fun requestCommodityOnline(commodityId: String) {
        val data = hashMapOf(
            Pair(GOODS_SPU_ID_KEY, commodityId),
            Pair(LIFE_ACCOUNT_ID_KEY, Hawk.get("lifeAccountId", ""))
        )
        CommodityApi.putOnline(this@CommodityListItemViewModel, data)
    }

    /**
     * 上架操作成功回调
     */
    override fun onComplete() {
        // onComplete does not check which request finished, so any call to it posts the online
        // success event.
        commodityOnlineSuccessEvent.value = Unit
    }

    override fun showDialog(message: String?) {

    }

    override fun showToast(message: String?) {

    }

    override fun hideLoading() {
        // Observers of the offline success event are told each time the callback calls
        // hideLoading.
        commodityOfflineSuccessEvent.value = Unit
    }

    fun openCouponPublishPage(item: Goods) {
        val lifeAccountId: String = Hawk.get("lifeAccountId", "")

        // For account "a1" and SPU id "s9", this gives
        // xbrid_coupon_publish?life_account_id=a1&coupon_id=s9.
        val url = "xbrid_coupon_publish?${LIFE_ACCOUNT_ID_KEY}=${lifeAccountId}" +
                "&${COUPON_ID_KEY}=${item.goodsSpuId}"
        XPageHolder.getXPage().openPage("/fenralin/CommonWebViewActivity", mapOf("page_url" to url))
    }

    fun startOfflineOperation(item: Goods) {
        commodityOfflineOperationEvent.value = item
    }

    fun startOnlineOperation(item: Goods) {
        commodityOnlineOperationEvent.value = item
    }

    // 商品页面请求外部页面上配Key
    companion object {
        /**
         * These keys name the fields in the request maps and the query parameters in the publish
         * page URL.
         */
        const val GOODS_SPU_ID_KEY = "goods_spu_id"
        const val LIFE_ACCOUNT_ID_KEY = "life_account_id"
        const val COUPON_ID_KEY = "coupon_id"
    }
}
