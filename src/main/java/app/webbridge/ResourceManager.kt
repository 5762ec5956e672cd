package app.webbridge

import app.update.download.UpdateManager
import app.util.storage.AssetLoader
import app.util.storage.FileCopier
import app.util.storage.ConfigStore
import com.wellatro.xarc.xbase.update.FileType
import com.wellatro.xarc.xbase.utils.AppUtils
import java.io.File

class ResourceManager {
    private val logTag = "resource-manager"
    /**
     * Stays null until init reads config.json; version, getRouters and routerName dereference it
     * with !!, so they throw if called before then.
     */
    private var manifest: RouterManifest? = null

    /**
     * platformId and appVersion must be non-null here, or construction throws.
     */
    private val core = UpdateManager(
        configStore.app.appContext,
        appCode = configStore.app.platformId!!,
        appCurrentVersion = configStore.app.appVersion!!,
        loggingEnabled = configStore.app.debug,
        production = configStore.app.online,
        saveDir = "xbrid",
        fileName = configStore.app.webRoot,
        fileType = FileType.ZIP,
        mandatory = true
    )

    private val assetsStore =
        AssetLoader(
            configStore.app.appContext,
            configStore.app.webRoot
        )
    /**
     * Root folder where the copied assets and config.json live; local paths are resolved against
     * it.
     */
    private val mainStore = ConfigStore(configStore.app.appContext, core.filePath)
    private val cacheStore =
        ConfigStore(configStore.app.appContext, core.tempFilePath + "/" + configStore.app.webRoot)

    private var onNewVersionListener: ((String) -> Unit)? = null

    val version: String
        get() = manifest?.version!!

    private fun buildPlatformParams(): Map<String, Any?> {
        return mutableMapOf(
            "platform_id" to configStore.app.platformId,
            "app_id" to configStore.app.appId,
            "app_version" to configStore.app.appVersion,
            "package_version" to configStore.app.packageVersion,
            "system_version" to AppUtils.getInstanceLazy().systemVersion,
            "platform" to configStore.app.platform,
            "device_finger" to configStore.app.deviceFinger,
            "device_brand" to AppUtils.getInstanceLazy().deviceBrand,
            "android_channel" to configStore.app.androidChannel
        )
    }

    fun routerName(url: String): String? {
        var tidTemp = url

        if (tidTemp.contains("?")) {
            tidTemp = tidTemp.substring(0, tidTemp.indexOf("?"))
        }

        var matched = false
        var matchXBridTid = false
        if (tidTemp.startsWith("xbrid")) {
            matched = true
        } else if (tidTemp.startsWith("http")) {
            matched = true
            matchXBridTid = true
        }

        if (matched) {
            manifest!!.routers.forEach { router ->
                if (matchXBridTid) {
                    if (tidTemp == router.operationUrl) {
                        return router.name
                    }
                } else {
                    if (tidTemp == router.name) {
                        return router.name
                    }
                }
            }
        }
        return null
    }

    /**
     * Returns the manifest's own list, so changes made to it affect later lookups.
     */
    fun getRouters(): MutableList<RouterEntry> = manifest!!.routers

    fun getFilePath(tid: String): String? {
        return manifest?.let { manifest ->
            manifest.getLocalPath(tid)?.let {
                "file:///${mainStore.getFilePath(it)}"
            } ?: manifest.getOperationUrl(tid)
        }
    }

    fun init(onNewVersion: (String) -> Unit) {
        this.onNewVersionListener = onNewVersion

        // Copy the bundled assets when the version changed or no main copy exists
        if (core.isVersionChanged() || !File(
                ConfigStore(
                    configStore.app.appContext,
                    core.filePath,
                    false
                ).rootDirectory
            ).exists()
        ) {

            configStore.app.logger?.debug(logTag, "no main version, copy assets to main")
            val copier = FileCopier(configStore.app.appContext)
            copier.AssetCopier(configStore.app.webRoot).copyAssets(core.filePath)
        }
        // If config.json is missing or readJson returns null, the manifest stays null and no
        // update check is made.
        mainStore.ConfigFile(ResourceConstants.configFileName).readJson()?.let {
            core.recoverTempFile()
            manifest = RouterManifest(it)
            // Set before checkUpdate, so buildPlatformParams sends the manifest's version as
            // package_version.
            configStore.app.packageVersion = manifest?.version
            configStore.app.logger?.debug(logTag, "init: ${configStore.app}")

            core.checkUpdate(buildPlatformParams(), null, null)
        }
    }
}
