/*
 * Route handler that saves the resolver, casts params to JSONObject, and reads its path string and
 * body object. It routes addComment and like to private handlers and ignores other actions.
 */
package app.service

import app.bridge.action.BaseRouteHandler
import app.bridge.resolve.ResultCallback
import org.json.JSONObject

class UserService : BaseRouteHandler() {

    lateinit var resolver: ResultCallback


    override fun dispatch(name: String, action: String, params: Any, options: Any, resolver: ResultCallback) {

        this.resolver = resolver

        // The resolver is already saved when params that are not a JSONObject throw here.
        val retJson = params as JSONObject

        //路径
        val path = retJson.optString("path")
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

        const val TAG = "UserService"

    }

}
