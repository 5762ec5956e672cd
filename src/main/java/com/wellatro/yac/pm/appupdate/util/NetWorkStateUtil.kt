package com.wellatro.yac.pm.appupdate.util

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import androidx.core.net.ConnectivityManagerCompat

/**
 * Get and listenner network state.
 */
class NetWorkStateUtil private constructor() {

    init {
        // The private constructor also throws, so no instance can be made even by reflection. Use
        // the companion functions.
        throw InstantiationError("Utility class don't need to instantiate\uff01")
    }

    companion object {
        /**
         * This is shared by all receivers. It makes repeated Wi-Fi broadcasts report onConnected
         * only once until some other state clears it.
         */
        private var wifiConnected = false

        private fun getConnectivityManager(context: Context): ConnectivityManager {
            // getSystemService by class needs API 23, so older releases look the service up by
            // name.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                context.getSystemService(ConnectivityManager::class.java)!!
            } else {
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            }
        }

        fun isActiveNetworkMetered(context: Context): Boolean {
            return ConnectivityManagerCompat.isActiveNetworkMetered(getConnectivityManager(context))
        }

        @SuppressLint("MissingPermission")
        fun getNetworkConnectState(context: Context): Boolean {
            val activeNetworkInfo = getConnectivityManager(context).activeNetworkInfo
            return activeNetworkInfo != null && activeNetworkInfo.isConnected
        }

        @SuppressLint("MissingPermission")
        fun isMobileConnected(context: Context): Boolean {
            val activeNetworkInfo = getConnectivityManager(context).activeNetworkInfo
            return activeNetworkInfo != null && activeNetworkInfo.isConnected &&
                    activeNetworkInfo.type == ConnectivityManager.TYPE_MOBILE
        }

        // getMobileDataEnabled is hidden, so it is called through reflection
        @SuppressLint("DiscouragedPrivateApi")
        fun isMobileDataEnabled(context: Context): Boolean {
            return try {
                val declaredMethod = ConnectivityManager::class.java.getDeclaredMethod("getMobileDataEnabled")
                declaredMethod.isAccessible = true
                declaredMethod.invoke(getConnectivityManager(context)) as Boolean
            } catch (e: Exception) {
                e.printStackTrace()
                // If the hidden method is missing or fails, mobile data is assumed to be enabled.
                true
            }
        }

        @SuppressLint("MissingPermission")
        fun isWIFIConnected(context: Context): Boolean {
            val activeNetworkInfo = getConnectivityManager(context).activeNetworkInfo
            return activeNetworkInfo != null && activeNetworkInfo.isConnected &&
                    ConnectivityManager.TYPE_WIFI == activeNetworkInfo.type
        }

        fun registerConnectivityReceiver(context: Context, receiver: ConnectivityChangeReceiver): Intent? {
            receiver.isRegister = true
            // Returns the current sticky CONNECTIVITY_ACTION intent, if there is one, so callers
            // can read the state at once.
            return context.registerReceiver(receiver, ConnectivityChangeReceiver.FILTER)
        }

        fun unRegisterConnectivityReceiver(context: Context, receiver: ConnectivityChangeReceiver) {
            // unregisterReceiver throws for a receiver that is not registered. Callers can check
            // isRegister first.
            context.unregisterReceiver(receiver)
            receiver.isRegister = false
        }
    }

    abstract class ConnectivityChangeReceiver : BroadcastReceiver() {
        protected abstract fun onConnected(type: Int)

        protected abstract fun onDisconnected(type: Int)

        companion object {
            val FILTER = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        }

        var isRegister = false

        override fun onReceive(context: Context, intent: Intent) {
            val extras = intent.extras
            // Broadcasts without EXTRA_NETWORK_INFO are ignored.
            val info = extras?.getParcelable<NetworkInfo>(ConnectivityManager.EXTRA_NETWORK_INFO)
            info?.let {
                val networkType = it.type
                if (ConnectivityManager.CONNECTIVITY_ACTION == intent.action) {
                    if (it.isConnected) {
                        // Wi-Fi reports only on the first connect after a non-Wi-Fi state. Mobile
                        // reports on every broadcast. Other types report nothing.
                        if (networkType == ConnectivityManager.TYPE_WIFI && !wifiConnected) {
                            wifiConnected = true
                            onConnected(ConnectivityManager.TYPE_WIFI)
                        } else if (networkType == ConnectivityManager.TYPE_MOBILE) {
                            wifiConnected = false
                            onConnected(ConnectivityManager.TYPE_MOBILE)
                        }
                    } else {
                        wifiConnected = false
                        // A lost network counts as disconnected only when no other network is
                        // active. For example, Wi-Fi dropping while mobile stays up gives no
                        // callback.
                        if (!getNetworkConnectState(context)) {
                            onDisconnected(networkType)
                        }
                    }
                }
            }
        }
    }
}
