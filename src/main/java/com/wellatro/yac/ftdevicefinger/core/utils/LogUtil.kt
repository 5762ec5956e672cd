/*
 * An eagerly created single instance that forwards warnings, with their tag, to LogUtils.logWarn.
 */
package com.wellatro.yac.ftdevicefinger.core.utils

import app.device.LogUtils

/**
 * Logger of the device fingerprint; writes through the app's LogUtils.
 */
class LogUtil private constructor() {

    fun warn(tag: String, msg: String) {
        LogUtils.logWarn(tag, msg)
    }

    companion object {
        private val instance = LogUtil()

        fun getInstance(): LogUtil = instance
    }
}
