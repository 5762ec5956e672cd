/*
 * Fixed strings: a platform name, and under ParamKeys the key names for app and device parameters
 * such as app id, version name, system version, device id, fingerprint, brand, channel and version
 * code.
 */
package app.info

object AppConstants {

    /**
     * Platform name value, kept apart from the key strings grouped in ParamKeys.
     */
    const val PLATFORM_NAME = "Android"

    object ParamKeys {
        /**
         * Key for the app id; unlike the keys below, it has no note of its own.
         */
        const val KEY_APP_ID: String = "app_id"

        /**
         * 当前App versionName.
         */
        const val KEY_APP_VERSION: String = "app_version"

        /**
         * 当前App 系统版本. ex api 23
         */
        const val KEY_SYSTEM_VERSION: String = "system_version"

        /**
         * 设备id
         */
        const val KEY_PLATFORM_ID: String = "platform_id"

        /**
         * 系统平台
         */
        const val KEY_PLATFORM: String = "platform"

        /**
         * 设备指纹
         */
        const val KEY_DEVICE_FINGER: String = "device_finger"

        /**
         * 设备品牌
         */
        const val KEY_DEVICE_BRAND: String = "device_brand"

        /**
         * 当前App的渠道号
         */
        const val KEY_ANDROID_CHANNEL: String = "android_channel"

        /**
         * 当前App的VersionCode
         */
        const val KEY_PACKAGE_VERSION: String = "package_version"
    }
}
