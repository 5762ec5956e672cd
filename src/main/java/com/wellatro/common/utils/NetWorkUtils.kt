/*
 * Sorts the active network into "wifi", "2g", "3g", "4g", "5g" or "unknown". It uses the
 * connection type from ConnectivityManager and, for mobile data, the network subtype.
 * isWifiConnected compares that label with the wifi one.
 */
package com.wellatro.common.utils

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager

class NetWorkUtils {

    companion object {
        const val NET_TYPE_5G = "5g"
        const val NET_TYPE_4G = "4g"
        const val NET_TYPE_3G = "3g"
        const val NET_TYPE_2G = "2g"
        private const val NET_TYPE_WIFI = "wifi"

        fun getNetWorkType(context: Context): String {
            // The result stays "unknown" in three cases: there is no active network, the network
            // is neither wifi nor mobile, or the mobile subtype matches no branch below.
            var netType = "unknown"
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo != null) {
                val nType = networkInfo.type
                if (nType == ConnectivityManager.TYPE_WIFI) {
                    netType = NET_TYPE_WIFI
                } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                    val networkSubtype = networkInfo.subtype
                    val mTelephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    if (networkSubtype == TelephonyManager.NETWORK_TYPE_NR) {
                        netType = NET_TYPE_5G

                    } else if (networkSubtype == TelephonyManager.NETWORK_TYPE_LTE && !mTelephonyManager.isNetworkRoaming) {
                        netType = NET_TYPE_4G

                    } else if (networkSubtype == TelephonyManager.NETWORK_TYPE_UMTS ||
                        networkSubtype == TelephonyManager.NETWORK_TYPE_HSDPA ||
                        networkSubtype == TelephonyManager.NETWORK_TYPE_EVDO_0 && !mTelephonyManager.isNetworkRoaming
                    ) {
                        netType = NET_TYPE_3G

                    } else if (networkSubtype == TelephonyManager.NETWORK_TYPE_GPRS
                        || networkSubtype == TelephonyManager.NETWORK_TYPE_EDGE
                        || networkSubtype == TelephonyManager.NETWORK_TYPE_CDMA && !mTelephonyManager.isNetworkRoaming
                    ) {
                        netType = NET_TYPE_2G
                    }
                }
            }
            return netType
        }

        fun isWifiConnected(context: Context): Boolean {
            // NET_TYPE_WIFI is private, so callers check for wifi through this method.
            return NET_TYPE_WIFI == getNetWorkType(context)
        }
    }
}
