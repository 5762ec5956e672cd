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
    private val uploadFileCallback = UploadFileCallbackImpl()
    private lateinit var resolver: ResultResolver

    companion object {
        const val TAG = "RequestService"
    }

    inner class UserInfoImpl : IUserInfoCallback {
        override fun userInfoCallback(result: HttpResult<Any>?) {
            // Gson output is parsed back into a JSONObject because the resolver takes org.json
            // payloads.
            val ret = Gson().toJson(result)
            resolver.onPayload(JSONObject(ret))
        }

        override fun modifyNicknameCallback(result: HttpResult<Any>?) {
            val ret = Gson().toJson(result)
            resolver.onPayload(JSONObject(ret))
        }

    }

    inner class UploadFileCallbackImpl : IUploadFileCallback {
        override fun uploadFileCallBack(result: HttpResult<Any>?) {
            val ret = Gson().toJson(result)
            resolver.onPayload(JSONObject(ret))
        }

    }


    private fun requestApi(path: String, params: JSONObject) {

    }

    private fun uploadFile(params: JSONObject) {
        val activities = YdBaseApplication.activityList
        // With no activity on record, this returns without ever calling the resolver.
        if (activities.size <= 0) return
        // The last activity in the list supplies the context for compression.
        val activity = activities[activities.size - 1]
        // A missing "profile" key gives an empty path.
        val filePath = params.optString("profile")
        val file = File(filePath)
        //压缩之后的图片default path = cache_path
        CoroutineScope(Dispatchers.Main).launch {
            // Compressor.compress suspends, so it must run inside this coroutine.
            val compressedImageFile1 = Compressor.compress(activity, file) {
                resolution(360, 360)
                quality(80) // combine with compressor constraint
                format(Bitmap.CompressFormat.PNG)
                // The target is 300 * 1024 = 307200 bytes.
                size(300 * 1024) // 300 KB
            }
            val part = UploadFileUtils.fileToMultipartBodyPart("profile", compressedImageFile1)
            AccountApi.uploadFile(uploadFileCallback, part)
        }
    }

    private fun download(path: String, params: JSONObject) {
    }

    override fun onAction(
        name: String,
        action: String,
        params: Any,
        options: Any,
        resolver: ResultResolver
    ) {
        // Callbacks always answer through the resolver of the most recent onAction call.
        this.resolver = resolver

        // Params must be a JSONObject, otherwise this cast throws ClassCastException.
        val json = params as JSONObject
        val path = json.optString("path")
        // A missing "body" becomes an empty object, so the handlers never receive null.
        val bodyParams = json.optJSONObject("body") ?: JSONObject()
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

    override fun onExit() {

    }

    override fun onInit() {
    }
}
