/*
 * Handles page-navigation requests from the web bridge. It copies the request's JSON params into a
 * map, then calls the matching XPage stack operation; push and popTo use the request name as the
 * target page.
 */
package com.wellatro.common

import app.webbridge.ActionHandler
import app.webbridge.ActionRequest
import app.xpage.XPageHolder
import com.wellatro.xarc.xbrid.XWebView
import org.json.JSONObject

/**
 * 页面跳转
 */
class PageNavigationHandler : ActionHandler {
    override fun handle(identifier: String, xWebView: XWebView, request: ActionRequest) {
        val params = mutableMapOf<String, Any>()
        val reParams = request.params as JSONObject
        var key: String
        // Values are copied as they are, so nested values stay JSONObject or JSONArray, and a JSON
        // null stays JSONObject.NULL.
        for (k in reParams.keys()) {
            key = k
            val value = reParams[key]
            params[key] = value
        }
        when (request.action) {
            "push" -> {
                XPageHolder.getXPage().push(request.name, params)
            }
            "pop" -> {
                XPageHolder.getXPage().pop(params)
            }
            "popTo" -> {
                XPageHolder.getXPage().popTo(request.name, params)
            }
            "popToRoot" -> {
                XPageHolder.getXPage().popToRoot(params)
            }
            else -> {}
        }
    }
}
