package app.config2

interface AppConfig {
    /**
     * The authority must equal the one the FileProvider is registered under, or file URIs cannot
     * be built.
     */
    companion object {

        // 对 app 包名的描述，用来实现 FileProvider 的 authority
        const val fileProviderAuthority = "com.evvaza.business.fileprovider"

        // 保存的 apk 文件名称
        const val apkName = "merchant-b.apk"
    }
}
