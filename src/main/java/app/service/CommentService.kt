/*
 * Route handler that forwards five comment actions to ToolsUtil.doAction with the raw params. It
 * then stores the resolver, treats params as a JSONObject, and routes addComment and like to
 * private handlers with the name string and the body object. Every action goes through that cast,
 * the forwarded ones included, so params must be a JSONObject for dispatch to return normally.
 */
package app.service

import app.bridge.action.BaseRouteHandler
import app.bridge.resolve.ResultCallback
import com.wellatro.common.utils.ToolsUtil
import org.json.JSONObject

class CommentService : BaseRouteHandler() {

    lateinit var resolver: ResultCallback


    override fun dispatch(name: String, action: String, params: Any, options: Any, resolver: ResultCallback) {

        when (action) {
            "replyComment" -> {
                ToolsUtil.doAction(action, params)
            }
            "replyDetailComment" -> {
                ToolsUtil.doAction(action, params)
            }
            "gotoCommentDetail" -> {
                ToolsUtil.doAction(action, params)
            }
            "updateComment" -> {
                ToolsUtil.doAction(action, params)
            }
            "updateLike" -> {
                ToolsUtil.doAction(action, params)
            }
        }

        this.resolver = resolver

        // Any params that are not a JSONObject throw a ClassCastException here, after the doAction
        // forwarding above has already run.
        val retJson = params as JSONObject

        //路径
        val path = retJson.optString("name")

        //传递数据
        val body = retJson.optJSONObject("body")

        when (action) {
            "addComment" -> {
                addComment(path, body)
            }
            "like" -> {
                addLike(path, body)
            }
        }


    }

    private fun addComment(name: String, body: JSONObject) {

    }

    private fun addLike(name: String, body: JSONObject) {

    }


    override fun onInitialize() {

    }

    override fun onReset() {

    }

    companion object {

        const val TAG = "CommentService"

    }


}
