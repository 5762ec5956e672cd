/*
 * Route handler that reads a path string and a parameters object from JSONObject params, then
 * picks a page by path. ydnews and ydvideo both navigate to /news with doc_id taken from
 * parameters.docid; they differ only in content_type, text_detail against video_detail. ydauthor
 * reads fromid, and any other path does nothing. The resolver is stored on each call.
 */
package app.service

import app.bridge.action.BaseRouteHandler
import app.bridge.resolve.ResultCallback
import app.xpage.xPage
import org.json.JSONObject

class DeepLinkService : BaseRouteHandler() {

    lateinit var resolver: ResultCallback

    override fun dispatch(name: String, action: String, params: Any, options: Any, resolver: ResultCallback) {

        this.resolver = resolver

        val retJson = params as JSONObject

        //传递的数据
        val parameters = retJson.optJSONObject("parameters")
        //路径
        val scheme = retJson.optString("path")

        // Matches on the path value, not on action. For example, path "ydvideo" with parameters
        // {"docid":"a1"} ends in navigate("/news", {content_type=video_detail, doc_id=a1}).
        when (scheme) {
            "ydnews" -> {
                openNewsPage(parameters)
            }
            "ydvideo" -> {
                openVideoPage(parameters)
            }
            "ydauthor" -> {
                openAuthorPage(parameters)
            }
        }


    }

    private fun openNewsPage(parameters: JSONObject) {

        val docId = parameters.optString("docid")
        val bundle = HashMap<String, String>()
        bundle["content_type"] = "text_detail"
        bundle["doc_id"] = docId
        xPage.navigate("/news", bundle)
    }

    private fun openVideoPage(parameters: JSONObject) {
        val docId = parameters.optString("docid")
        val bundle = HashMap<String, String>()
        bundle["content_type"] = "video_detail"
        bundle["doc_id"] = docId
        xPage.navigate("/news", bundle)
    }

    private fun openAuthorPage(parameters: JSONObject) {
        val fromid = parameters.optString("fromid")
        val bundle = HashMap<String, Any>()
    }


    override fun onInitialize() {

    }

    override fun onReset() {

    }

    companion object {

        const val TAG = "DeepLinkService"

    }

}
