/*
 * Parses config.json into a version string and an ordered list of RouterEntry. It then resolves an
 * id or URL to an entry's local path or remote URL, keeping any query string. Entries are built
 * once in init and found by a linear scan.
 */
package app.webbridge

import android.text.TextUtils
import app.config.delegate.JsonPropertyDelegate
import org.json.JSONArray
import org.json.JSONObject

class RouterManifest(val obj: JSONObject) {
    val version: String by JsonPropertyDelegate<String>(obj, ResourceConstants.versionKey)
    val routersJsArray: JSONArray by JsonPropertyDelegate(obj, ResourceConstants.routersKey)

    val routers = mutableListOf<RouterEntry>()

    init {
        routersJsArray?.let {
            // Every element must be an object whose four fields are strings; a missing key throws
            // JSONException and any other type fails the cast. File order is kept, so earlier
            // entries win lookups.
            repeat(it.length()) { index ->
                val router = it[index] as JSONObject
                val name = router[ManifestKeys.nameKey] as String
                val localPath = router[ManifestKeys.localPathKey] as String
                val remoteUrl = router[ManifestKeys.remoteUrlKey] as String
                val operationUrl = router[ManifestKeys.operationUrlKey] as String
                routers.add(
                    RouterEntry(
                        name,
                        localPath,
                        remoteUrl,
                        operationUrl
                    )
                )
            }
        }
    }

    private fun getFilePathOrUrl(tid: String, getFilePath: Boolean): String? {
        var tidTemp = tid
        var queryStr = ""
        if (tidTemp.contains("?")) {
            queryStr = tidTemp.substring(tidTemp.indexOf("?"))
            tidTemp = tidTemp.substring(0, tidTemp.indexOf("?"))
        }
        // Plain ids match the router name, http ids match the operation url
        var matchXBridTid = true
        if (tidTemp.startsWith("http")) {
            matchXBridTid = false
        }
        val matchRouters = routers.filter { router ->
            (if (matchXBridTid) tidTemp == router.name
            else tidTemp == router.operationUrl)
        }

        if (matchRouters.isNotEmpty()) {
            // Only the first match is used. If its requested field is empty, the result is null,
            // with no fallback to later entries or to the other field.
            val router = matchRouters[0]
            if (getFilePath && !TextUtils.isEmpty(router.localPath)) {
                return router.localPath + queryStr
            } else if (!getFilePath && !TextUtils.isEmpty(router.remoteUrl)) {
                return router.remoteUrl + queryStr
            }
        }
        return null
    }

    fun getLocalPath(id: String): String? {
        return getFilePathOrUrl(id, true)
    }

    fun getOperationUrl(id: String): String? {
        return getFilePathOrUrl(id, false)
    }

}
