/*
 * Uploads a local file to object storage in two steps. First the merchant API returns a bucket and
 * object key for the scene (and type), then Ks3Client puts the file there as a private object.
 * Ks3Client calls back onCalculateAuth for every request it signs, and that method fetches a token
 * from the same API. Progress and outcome of the put go straight to the caller's
 * OnKS3TaskListener. A failed key lookup reports failure with code -1 followed by finish, with no
 * start.
 */
package com.wellatro.evvaza.newscontent.utils

import app.auth.subscribers.AccountApi
import com.ksyun.ks3.exception.Ks3Error
import com.ksyun.ks3.model.acl.CannedAccessControlList
import com.ksyun.ks3.services.AuthListener
import com.ksyun.ks3.services.Ks3Client
import com.ksyun.ks3.services.Ks3ClientConfiguration
import com.ksyun.ks3.services.handler.PutObjectResponseHandler
import com.ksyun.ks3.services.request.PutObjectRequest
import com.wellatro.common.YdBaseApplication
import com.wellatro.evvaza.newscontent.http.httpbean.GetKSYunObjectIdBean
import com.wellatro.evvaza.newscontent.http.httpbean.IGetKSYunObjectIdCallback
import cz.msebera.android.httpclient.Header
import java.io.File

/**
 * Uploads a file to KS3 (Kingsoft cloud object storage) through the merchant API: the server names
 * the bucket and object key for the scenario (Ksy/ksyun/buildObectid) and signs each KS3 request
 * (/ksy/Ksyun/getToken), so no KS3 key sits in the app. The listener hears the upload on the main
 * thread and gets the bucket and object key on success.
 */
class KS3Core private constructor() : AuthListener {

    companion object {
        @JvmField
        val INSTANCE = KS3Core()

        private const val ENDPOINT = "ks3-cn-beijing.ksyun.com"
    }

    /** What kind of object is uploaded (sent as the object id's type). */
    enum class ObjectType(val value: String) {
        IMAGE("image")
    }

    /** What the upload is for (sent as the object id's scene). */
    enum class ScenarioType(val value: String) {
        BUSINESS_LICENSE("business_license"),
        ID_CARD("id_card"),
        ALIVE_DETECT("living_data")
    }

    interface OnKS3TaskListener {
        fun onTaskStart()
        fun onTaskProgress(progress: Double)
        fun onTaskSuccess(bucket: String?, objectKey: String?)
        fun onTaskFailure(code: Int, message: String?)
        fun onTaskCancel()
        fun onTaskFinish()
    }

    /**
     * Built on the first upload and reused after that. Passing this registers onCalculateAuth as
     * the signer for all its requests.
     */
    private val client: Ks3Client by lazy {
        Ks3Client(this, YdBaseApplication.getCurrentApplication()).apply {
            setConfiguration(Ks3ClientConfiguration.getDefaultConfiguration())
            setEndpoint(ENDPOINT)
        }
    }

    /**
     * Sends only the scene; the overload below adds the object type.
     */
    fun uploadObject(file: File, scenario: ScenarioType, listener: OnKS3TaskListener) =
        upload(file, hashMapOf("scene" to scenario.value), listener)

    fun uploadObject(file: File, type: ObjectType, scenario: ScenarioType, listener: OnKS3TaskListener) =
        upload(file, hashMapOf("scene" to scenario.value, "type" to type.value), listener)

    private fun upload(file: File, params: HashMap<String, String>, listener: OnKS3TaskListener) {
        AccountApi.fetchCloudObjectId(object : IGetKSYunObjectIdCallback {
            override fun getKSYunObjectIdSuccess(response: GetKSYunObjectIdBean.Response?) {
                val bucket = response?.bucket
                val objectKey = response?.objectId
                // A missing bucket or key is treated as a failed lookup, so the caller gets
                // failure -1 and finish rather than a put to a null location.
                if (bucket == null || objectKey == null) {
                    getKSYunObjectIdFailure("no bucket or object id")
                    return
                }
                val request = PutObjectRequest(bucket, objectKey, file)
                // With a private ACL the object can't be read without a signed request.
                request.setCannedAcl(CannedAccessControlList.Private)
                client.putObject(request, object : PutObjectResponseHandler() {
                    override fun onTaskStart() = listener.onTaskStart()
                    override fun onTaskProgress(progress: Double) = listener.onTaskProgress(progress)
                    // Reports the bucket and key from the lookup, not from the response; the HTTP
                    // status and headers are dropped.
                    override fun onTaskSuccess(statusCode: Int, responseHeaders: Array<out Header>?) =
                        listener.onTaskSuccess(bucket, objectKey)
                    // The HTTP status becomes the code, and the message comes from the KS3 error,
                    // null when there is none.
                    override fun onTaskFailure(statusCode: Int, error: Ks3Error?, responseHeaders: Array<out Header>?,
                                               responseBody: String?, throwable: Throwable?) =
                        listener.onTaskFailure(statusCode, error?.errorMessage)
                    override fun onTaskFinish() = listener.onTaskFinish()
                    override fun onTaskCancel() = listener.onTaskCancel()
                })
            }

            override fun getKSYunObjectIdFailure(message: String?) {
                // Code -1 marks a failure before any request reaches storage. Finish follows, so
                // callers that reset on finish always see it.
                listener.onTaskFailure(-1, message)
                listener.onTaskFinish()
            }
        }, params)
    }

    /** Runs on the KS3 client's worker thread: asks the merchant API to sign the request. */
    override fun onCalculateAuth(httpMethod: String?, contentType: String?, date: String?, contentMd5: String?,
                                 resource: String?, headers: String?): String {
        // Null parts become empty strings so every key is sent. An empty token comes back when the
        // API call yields no result.
        val params = hashMapOf(
            "http_method" to httpMethod.orEmpty(), "date" to date.orEmpty(), "resource" to resource.orEmpty(),
            "content_type" to contentType.orEmpty(), "content_md5" to contentMd5.orEmpty(), "headers" to headers.orEmpty()
        )
        return AccountApi.fetchCloudToken(params)?.result?.token.orEmpty()
    }
}
