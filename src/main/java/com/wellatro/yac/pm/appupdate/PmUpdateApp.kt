/*
 * Collects the update manager's settings through a builder lambda that runs during construction.
 * Every property can be written only by the set functions the lambda calls, so the settings are
 * fixed once the constructor returns. Settings left unset stay false or null and go into the
 * check's parameters that way.
 */
package com.wellatro.yac.pm.appupdate

import android.content.Context
import app.core.Logger

/**
 * Settings of the app-update manager (YDAppUpdateManager.init), filled in by the init block:
 * which update platform (online or test), and the platform id, app and device the app's update
 * checks speak for.
 */
class PmUpdateApp(val context: Context, init: PmUpdateApp.() -> Unit) {
    var online = false
        private set
    var platformId: Int? = null
        private set
    var platform: String? = null
        private set
    var appId: String? = null
        private set
    var appVersion: String? = null
        private set
    var deviceFinger: String? = null
        private set
    var androidChannel: String? = null
        private set
    /**
     * Must be set in the init block: YDAppUpdateManager logs through it on every check, and
     * reading it while unset throws.
     */
    lateinit var logger: Logger
        private set

    /**
     * Declared after the properties so their defaults are assigned first; placed above them, its
     * values would be overwritten by those defaults.
     */
    init {
        init.invoke(this)
    }

    fun setOnline(online: Boolean) {
        this.online = online
    }

    fun setPlatformId(platformId: Int) {
        this.platformId = platformId
    }

    fun setPlatform(platform: String) {
        this.platform = platform
    }

    fun setAppId(appId: String) {
        this.appId = appId
    }

    fun setAppVersion(appVersion: String) {
        this.appVersion = appVersion
    }

    fun setDeviceFinger(deviceFinger: String?) {
        this.deviceFinger = deviceFinger
    }

    fun setAndroidChannel(androidChannel: String) {
        this.androidChannel = androidChannel
    }

    fun setLogger(logger: Logger) {
        this.logger = logger
    }
}
