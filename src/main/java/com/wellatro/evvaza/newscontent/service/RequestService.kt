/*
 * Routes bridge actions to network work. onAction stores the caller's resolver, unpacks a path and
 * a body from the params, and dispatches to a POST, a file download or a compressed image upload.
 * Each branch answers later through a ResultResolver, and HTTP results are turned into JSON with
 * Gson. The resolver lives in a shared lateinit field, so onAction must run before any callback
 * object is built. The upload and API callbacks and the download copy that field when they are
 * created, so a later action does not redirect their answers.
 */
package com.wellatro.evvaza.newscontent.service

import android.graphics.Bitmap
import com.google.gson.Gson
import com.wellatro.common.YdBaseApplication
import com.wellatro.common.http.HttpResult
import com.wellatro.evvaza.newscontent.http.httpbean.IUploadFileCallback
import com.wellatro.evvaza.newscontent.http.httpbean.IUserInfoCallback
import com.wellatro.evvaza.newscontent.utils.UploadFileUtils
import app.auth.subscribers.AccountApi
import app.bridge.action.BaseRouteHandler
import app.net.api.HttpRequester
import app.net.api.callback.ApiCallback
import app.net.http.DownloadCallback
import app.net.http.HttpUtil
import app.util.TaggedLogger
import app.util.TaskExecutor
import com.wellatro.xarc.xrouter.ResultResolver
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution
import id.zelory.compressor.constraint.size
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.File

class RequestService : BaseRouteHandler() {

    private val userInfoImpl: UserInfoImpl = UserInfoImpl()
    /**
     * Set on every onAction call. Reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var resolver: ResultResolver

    companion object {
        const val TAG = "RequestService"
    }

    /**
     * Unlike the other callbacks, this reads the outer field only when a result arrives, so it
     * answers whichever resolver the most recent onAction stored.
     */
    inner class UserInfoImpl : IUserInfoCallback {
        override fun userInfoCallback(result: HttpResult<Any>?) {
            val ret = Gson().toJson(result)
            resolver.onPayload(JSONObject(ret))
        }

        override fun modifyNicknameCallback(result: HttpResult<Any>?) {
            val ret = Gson().toJson(result)
            resolver.onPayload(JSONObject(ret))
        }

    }

    inner class UploadFileCallbackImpl : IUploadFileCallback {
        /**
         * Copied at construction, so the answer goes to the call that started this upload.
         */
        private val resolver: ResultResolver = this@RequestService.resolver

        override fun uploadFileCallBack(result: HttpResult<Any>?) {
            val ret = Gson().toJson(result)
            resolver.onPayload(JSONObject(ret))
        }

    }


    /**
     * Answers the request's result as JSON, as UploadFileCallbackImpl answers, failures too.
     */
    inner class ApiCallbackImpl : ApiCallback {
        private val resolver: ResultResolver = this@RequestService.resolver

        override fun onSuccess(data: Any?) {
            val ret = Gson().toJson(data)
            resolver.onPayload(JSONObject(ret))
        }

        override fun onFailure(result: HttpResult<Any>?) {
            val ret = Gson().toJson(result)
            resolver.onPayload(JSONObject(ret))
        }
    }

    /**
     * POSTs the body to path on the API's base URL (ServiceFactory's).
     */
    private fun requestApi(path: String, params: JSONObject) {
        val requestParams = HashMap<String, String>()
        // Flattens one level, turning every value into its string form. For example,
        // {"page":2,"f":{"k":1}} sends page="2" and f="{\"k\":1}".
        params.keys().forEach { requestParams[it] = params.optString(it) }
        HttpRequester.sendPost(ApiCallbackImpl(), requestParams, path)
    }

    private fun uploadFile(params: JSONObject) {
        val activities = YdBaseApplication.activityList
        // With no open activity there is no Context for the compressor, so the method returns
        // without ever answering the resolver.
        if (activities.size <= 0) return
        val activity = activities[activities.size - 1]
        val filePath = params.optString("profile")
        val file = File(filePath)
        val uploadFileCallback = UploadFileCallbackImpl()
        //压缩之后的图片default path = cache_path
        CoroutineScope(Dispatchers.Main).launch {
            val compressedImageFile1 = Compressor.compress(activity, file) {
                resolution(360, 360)
                quality(80) // combine with compressor constraint
                format(Bitmap.CompressFormat.PNG)
                // The size target is 300 * 1024 = 307200 bytes.
                size(300 * 1024) // 300 KB
            }
            // The multipart field name matches the body key that held the source path.
            val part = UploadFileUtils.fileToMultipartBodyPart("profile", compressedImageFile1)
            AccountApi.uploadFile(uploadFileCallback, part)
        }
    }

    /**
     * Fetches the file at the url path into the app's files (under its last path segment) and
     * answers with the saved file's path, or -1001 with the reason when the download fails.
     */
    private fun download(path: String, params: JSONObject) {
        // The file is named after the text following the last '/'. For example, "a/b/report.pdf"
        // is saved as "report.pdf".
        val file = File(YdBaseApplication.currentApplication.filesDir, path.substringAfterLast('/'))
        // Captured locally, so the download answers its own caller even if another action replaces
        // the field meanwhile.
        val resolver = this.resolver
        // Runs the download as a TaskExecutor task instead of inline in onAction.
        TaskExecutor.execute(Runnable {
            HttpUtil.downloadFile(TaggedLogger(TAG), path, file, object : DownloadCallback() {
                override fun onSucess(result: String) {
                    resolver.onPayload(result)
                }

                override fun onFail(msg: String) {
                    // Both failure paths answer with the same code -1001, and only the detail text
                    // differs.
                    resolver.onResult(-1001, "download failed", msg)
                }

                override fun onError(exception: Exception) {
                    resolver.onResult(-1001, "download failed", exception.message)
                }
            })
        })
    }

    override fun onAction(
        name: String,
        action: String,
        params: Any,
        options: Any,
        resolver: ResultResolver
    ) {
        // Each action answers through the resolver of its own call.
        this.resolver = resolver

        // The params must be a JSONObject; anything else throws ClassCastException here, before
        // the resolver is answered.
        val json = params as JSONObject
        val path = json.optString("path")
        // A missing "body" becomes an empty object, so the handlers need no null checks.
        val bodyParams = json.optJSONObject("body") ?: JSONObject()
        // Any action other than these three is ignored, and its resolver never receives an answer.
        when (action) {
            "request" -> {
                requestApi(path, bodyParams)
            }

            "download" -> {
                download(path, bodyParams)
            }

            "uploadImage" -> {
                uploadFile(bodyParams)
            }

            else -> {}
        }


    }

    /**
     * The handler holds no resources of its own to release on exit.
     */
    override fun onExit() {

    }

    override fun onInit() {
    }
}
