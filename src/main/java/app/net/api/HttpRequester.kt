/*
 * Sends the bridge's requests through an ApiService created from the ServiceFactory singleton on
 * every call. Each method takes one timestamp, builds the public and private parameter maps with
 * HttpParamsUtils, composes the Observable with TransformUtil.defaultSchedulers and subscribes.
 * The method therefore returns without waiting for a response, and results reach the ApiCallback
 * through the matching subscriber.
 */
package app.net.api

import app.net.api.callback.ApiCallback
import com.wellatro.common.http.HttpParamsUtils
import com.wellatro.common.http.HttpResult
import com.wellatro.common.http.TransformUtil
import com.wellatro.http.ServiceFactory

/**
 * network api
 */
//TODO 不支持cache，无法选择总是返回cache，或者先返回cache再请求
object HttpRequester {

    fun sendGet(apiCallback: ApiCallback, requestParams: HashMap<String, String>, url: String) {
        // The same timestamp is passed to both HttpParamsUtils builders.
        val fetchTimes = System.currentTimeMillis()
        val publicParamsMap = HttpParamsUtils.getPublicParamsMap(fetchTimes)
        val privateParamsMap = HttpParamsUtils.getPrivateParamsMap(requestParams, fetchTimes)

        ServiceFactory.getInstance().createService(ApiService::class.java).getRequest(
            url,
            publicParamsMap,
            privateParamsMap
        )
            .compose(TransformUtil.defaultSchedulers<HttpResult<Any>>())
            .subscribe(GetCallbackSubscriber(apiCallback))
    }

    fun sendPost(apiCallback: ApiCallback, requestParams: HashMap<String, String>, url: String) {
        val fetchTimes = System.currentTimeMillis()
        val publicParamsMap = HttpParamsUtils.getPublicParamsMap(fetchTimes)
        val privateParamsMap = HttpParamsUtils.getPrivateParamsMap(requestParams, fetchTimes)

        // Unlike sendGet, this sends the private map as the JSON body instead of as query
        // parameters.
        ServiceFactory.getInstance().createService(ApiService::class.java).postRequest(
            url,
            publicParamsMap,
            privateParamsMap
        )
            .compose(TransformUtil.defaultSchedulers<HttpResult<Any>>())
            .subscribe(PostCallbackSubscriber(apiCallback))
    }
}
