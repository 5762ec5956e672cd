/*
 * Holds app-wide settings and the shared logger, with every field mutable and nullable unless
 * defaulted; toString dumps them all for debugging.
 */
package app.core

import android.content.Context

/**
 * 应用级属性
 */
open class AppConfig(val appContext: Context) {
    var packageVersion: String? = null
    var androidChannel: String? = null
    var platform = "Android"
    var platformId: Int? = null
    var appVersion: String? = null
    var deviceFinger: String? = null
    var appId: String? = null
    var debug = false
    var online = false

    var logger: Logger? = null
    /**
     * Throws NullPointerException if logger was never assigned.
     */
    fun logger(): Logger = logger!!

    override fun toString(): String {
        return "XApp(debug: $debug, online: ${online}platformId: ${platformId}, platform: $platform," +
                " appVersion: $appVersion, deviceFinger: $deviceFinger, androidChannel: $androidChannel," +
                "context: $appContext, appId: $appId)"
    }
}
