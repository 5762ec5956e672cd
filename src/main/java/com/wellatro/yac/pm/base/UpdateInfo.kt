package com.wellatro.yac.pm.base

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The update service's answer: the packages newer than the caller's (first one first), and
 * echo_data, the service's extra data, of type T.
 */
open class UpdateInfo<T> {
    var result: List<Package>? = null
    var echo_data: T? = null

    /**
     * One package: its version, where to download it and the MD5 of the download.
     */
    class Package {
        var package_version: String? = null
        var download_url: String? = null
        var md5: String? = null
    }

    companion object {
        /**
         * Reads the service's JSON text; echo_data is read as type.
         */
        @JvmStatic
        fun <T> fromJson(json: String, type: Class<T>): UpdateInfo<T>? =
            Gson().fromJson(json, TypeToken.getParameterized(UpdateInfo::class.java, type).type)
    }
}
