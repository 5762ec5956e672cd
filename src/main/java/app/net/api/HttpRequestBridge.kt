/*
 * Handles a bridge route that turns a JSON request description into an HTTP call. dispatch reads
 * path and params from params, reads method and host from options, and builds the URL and a flat
 * string map. It hands both to HttpRequester together with a per-call ApiCallback, which later
 * answers the ResultCallback. On success it sends the serialized envelope through onPayload, and
 * on failure it sends the server code and reason through onResult. Synchronous problems are
 * answered at once: -1000 for an unknown method and -1001 for any exception.
 */
package app.net.api

import app.bridge.action.BaseRouteHandler
import app.bridge.resolve.ResultCallback
import app.net.api.callback.ApiCallback
import com.google.gson.Gson
import com.wellatro.common.http.HttpResult
import com.wellatro.http.ServiceFactory
import org.json.JSONObject

/**
 * 数据请求
 */
class HttpRequestBridge : BaseRouteHandler() {

    companion object {
        const val TAG = "NAHttpReq"
    }

    override fun onInitialize() {
    }

    override fun onReset() {
    }

    override fun dispatch(
        path: String,
        action: String,
        params: Any,
        options: Any,
        resolver: ResultCallback
    ) {
        // The casts throw ClassCastException when params or options isn't a JSONObject. That, and
        // any synchronous failure inside HttpRequester, lands in the catch and yields -1001.
        try {
            params as JSONObject
            val innerPath = params.optString("path")

            val innerParams = params.optJSONObject("params")

            options as JSONObject
            // 请求方式，默认post
            val method = options.optString("method", "POST")
            // 请求域名; the app's own hosts go where its settings point: the API host to
            // ServiceFactory's base URL (merchant.api.url), the bp host to merchant.bp.url
            val host = when (val named = options.optString("host", "https://bp.api.example")) {
                "https://api.example" -> ServiceFactory.getInstance().baseUrl
                "https://bp.api.example" -> System.getProperty("merchant.bp.url", named)
                else -> named
            }
            // 构造URL
            val requestUrl = "$host$innerPath"
            // 解析参数
            val requestParams: HashMap<String, String> = parseParams(innerParams)
            // Only exact upper- or lower-case names match, so "Get" is answered with -1000.
            when (method) {
                "GET", "get" -> HttpRequester.sendGet(callbackFor(resolver), requestParams, requestUrl)
                "POST", "post" -> HttpRequester.sendPost(callbackFor(resolver), requestParams, requestUrl)
                else -> resolver.onResult(-1000, "request error", "不支持的请求方式")
            }
            // Returning here keeps the -1001 answer for the exception path only.
            return
        } catch (e: Exception) {
            e.printStackTrace()
        }
        resolver.onResult(-1001, "other error", "其他错误")
    }


    /**
     * 解析参数
     */
    private fun parseParams(jsonObject: JSONObject?): HashMap<String, String> {
        val params: HashMap<String, String> = HashMap<String, String>()
        if (jsonObject != null) {
            val keys = jsonObject.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                // optString turns numbers, booleans and nested objects into strings, so {"n":1}
                // yields n mapped to "1". Null or absent params give an empty map.
                params[key] = jsonObject.optString(key)
            }
        }
        return params
    }

    /**
     * 为单次请求构造回调
     */
    private fun callbackFor(resolver: ResultCallback): ApiCallback = object : ApiCallback {
        override fun onSuccess(data: Any?) {
            val dataJson = Gson().toJson(data)
            resolver.onPayload(JSONObject(dataJson))
        }

        override fun onFailure(result: HttpResult<Any>?) {
            if (result != null) {
                resolver.onResult(result.code, null,result.reason)
            }
        }
    }

}
