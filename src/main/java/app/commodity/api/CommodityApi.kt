/*
 * Sends the commodity-management requests and passes each outcome to a UI callback. Each public
 * method builds two parameter maps with HttpParamsUtils from one timestamp: a shared public map
 * and a private map of the caller's fields. It then calls the matching CommodityService endpoint,
 * applies TransformUtil's default schedulers and subscribes a private HttpResultSubscriber. That
 * subscriber turns success or failure into a call on the given callback, passing the payload or
 * the failure reason; either may be null.
 */
package app.commodity.api

import app.commodity.callback.CategoryCallback
import app.commodity.callback.CommodityActionCallback
import app.commodity.callback.CommodityListCallback
import app.commodity.callback.CommodityStatusCallback
import com.wellatro.common.http.HttpParamsUtils
import com.wellatro.common.http.HttpResult
import com.wellatro.common.http.HttpResultSubscriber
import com.wellatro.common.http.TransformUtil
import com.wellatro.http.ServiceFactory
import com.wellatro.evvaza.commodity.dto.CategoryListDto
import com.wellatro.evvaza.commodity.dto.CommodityManagementListDto
import com.wellatro.evvaza.commodity.dto.CommodityStatus

object CommodityApi {

    /**
     * Made for each request from ServiceFactory's Retrofit for its current base URL (one per URL).
     */
    private val service: CommodityService get() = ServiceFactory.getInstance().createService(CommodityService::class.java)

    fun loadCategories(apiCallback: CategoryCallback, requestParams: HashMap<String, String>) {
        // One timestamp feeds both maps, so the public and private parameters of a single request
        // carry the same time.
        val timestamp = System.currentTimeMillis()
        val publicParams = HttpParamsUtils.getPublicParamsMap(timestamp)
        val privateParams = HttpParamsUtils.getPrivateParamsMap(requestParams, timestamp)
        // On success the category list, or null when the result is absent, goes to showCategories.
        service.getCategoryList(publicParams, privateParams)
            .compose(TransformUtil.defaultSchedulers())
            .subscribe(CategoryResultSubscriber(apiCallback))
    }

    fun loadCommodityList(apiCallback: CommodityListCallback, requestParams: HashMap<String, String>) {
        val timestamp = System.currentTimeMillis()
        val publicParams = HttpParamsUtils.getPublicParamsMap(timestamp)
        val privateParams = HttpParamsUtils.getPrivateParamsMap(requestParams, timestamp)
        service.getMyGoods(publicParams, privateParams)
            .compose(TransformUtil.defaultSchedulers())
            .subscribe(CommodityListSubscriber(apiCallback))
    }

    /**
     * Unlike the other loaders, this one takes no request fields from the caller.
     */
    fun loadCommodityStatus(apiCallback: CommodityStatusCallback) {
        val timestamp = System.currentTimeMillis()
        val publicParams = HttpParamsUtils.getPublicParamsMap(timestamp)
        // The private map is built from an empty request map plus the timestamp.
        val privateParams = HttpParamsUtils.getPrivateParamsMap(HashMap(), timestamp)
        service.getMyGoodsStatus(publicParams, privateParams)
            .compose(TransformUtil.defaultSchedulers())
            .subscribe(CommodityStatusSubscriber(apiCallback))
    }

    fun putOnline(apiCallback: CommodityActionCallback, requestParams: HashMap<String, String>){
        val timestamp = System.currentTimeMillis()
        val publicParams = HttpParamsUtils.getPublicParamsMap(timestamp)
        val privateParams = HttpParamsUtils.getPrivateParamsMap(requestParams, timestamp)
        // Success reports completion and failure shows a toast, which differs from takeOffline's
        // subscriber.
        service.putOnline(publicParams, privateParams)
            .compose(TransformUtil.defaultSchedulers())
            .subscribe(UpdateResultSubscriber(apiCallback))
    }

    fun takeOffline(apiCallback: CommodityActionCallback, requestParams: HashMap<String, String>){
        val timestamp = System.currentTimeMillis()
        val publicParams = HttpParamsUtils.getPublicParamsMap(timestamp)
        val privateParams = HttpParamsUtils.getPrivateParamsMap(requestParams, timestamp)
        service.takeOffline(publicParams, privateParams)
            .compose(TransformUtil.defaultSchedulers())
            .subscribe(ActionResultSubscriber(apiCallback))
    }

    /**
     * Used by putOnline: success calls onComplete, and failure shows the server's reason, possibly
     * null, as a toast.
     */
    private class UpdateResultSubscriber(private val callback: CommodityActionCallback)
        : HttpResultSubscriber<Any>() {

        override fun onSuccess(result: HttpResult<Any>?) {
            callback.onComplete()
        }

        override fun onFailer(result: HttpResult<Any>?) {
            callback.showToast(result?.reason)
        }

    }

    /**
     * Used by takeOffline: success only hides the loading indicator without calling onComplete,
     * and failure shows the reason in a dialog.
     */
    private class ActionResultSubscriber(private val callback: CommodityActionCallback)
        : HttpResultSubscriber<Any>() {

        override fun onSuccess(result: HttpResult<Any>?) {
            callback.hideLoading()
        }

        override fun onFailer(result: HttpResult<Any>?) {
            callback.showDialog(result?.reason)
        }

    }


    private class CategoryResultSubscriber(private val callback: CategoryCallback)
        : HttpResultSubscriber<List<CategoryListDto>>() {

        override fun onSuccess(result: HttpResult<List<CategoryListDto>>?) {
            callback.showCategories(result?.result)
        }

        override fun onFailer(result: HttpResult<List<CategoryListDto>>?) {

        }
    }

    /**
     * Hands the commodity list DTO to showCommodityList on success and the reason to
     * showErrorMessage on failure.
     */
    private class CommodityListSubscriber(private val callback: CommodityListCallback)
        : HttpResultSubscriber<CommodityManagementListDto>(){

        override fun onSuccess(result: HttpResult<CommodityManagementListDto>?) {
            callback.showCommodityList(result?.result)
        }

        override fun onFailer(result: HttpResult<CommodityManagementListDto>?) {
            callback.showErrorMessage(result?.reason)
        }
    }

    /**
     * Delivers the status list to showStatusList on success and the reason to onError on failure.
     */
    private class CommodityStatusSubscriber(private val callback: CommodityStatusCallback)
        : HttpResultSubscriber<ArrayList<CommodityStatus>>(){

        override fun onSuccess(result: HttpResult<ArrayList<CommodityStatus>>?) {
            callback.showStatusList(result?.result)
        }

        override fun onFailer(result: HttpResult<ArrayList<CommodityStatus>>?) {
            callback.onError(result?.reason)
        }
    }
}
