/*
 * Runs the app's start-up setup. Analytics setup runs in every process; only the main process also
 * sets up device fingerprinting, the web bridge, SecretUtil, the update manager, the RenveVik SDK
 * and the default pull-to-refresh views. The device fingerprint is set up first because the bridge
 * config, the update config and the SDK channel all read deviceFinger(). The bridge sends every
 * service request from a page through one handler, which builds an ActionRouteTicket and answers
 * the page through its JsCallback. Page-navigation actions go to PageNavigationHandler instead.
 * Call performInitialization once, when the application starts.
 */
package com.wellatro.common

import android.content.Context
import app.device.ProcessUtils
import app.device.core.FtDeviceFingerHolder
import app.util.TaggedLogger
import app.webbridge.AppConfig
import app.webbridge.JsCallback
import app.webbridge.Request
import app.webbridge.RequestHandler
import app.webbridge.XBridHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.wellatro.common.utils.UMConfigUtils
import com.wellatro.framework.mobile.insight.config.ServerUrlConfig
import com.wellatro.framework.mobile.xdiamond.SecretUtil
import com.wellatro.xarc.xbrid.XWebView
import com.wellatro.yac.pm.appupdate.PmUpdateApp
import com.wellatro.yac.pm.appupdate.getYDAppUpdateManager
import renvevik.api.SdkConfig
import renvevik.api.RenveVik
import app.bridge.action.ActionRouteTicket
import org.json.JSONObject
import timber.log.Timber

object BaseInitConfig {

    /**
     * Has no guard of its own, so calling it twice calls every init method twice.
     */
    fun performInitialization(context: Context) {
        // 初始化友盟
        UMConfigUtils.init(context)

        // Secondary processes skip everything below, so only the main process gets the bridge, the
        // update manager, RenveVik and the refresh defaults.
        if (ProcessUtils.isMainProcess(context)) {
            // 初始化设备信息
            FtDeviceFingerHolder.getFtDeviceFinger().init(context)

            // 初始化xbrid
            initXBridManager(context)

            // SecretUtil is set up before initRenveVik, because the SecretCryptoHandler passed
            // there calls SecretUtil for every operation.
            SecretUtil.init(false,false)

            // 初始化升级
            initAppUpgrade(context)

            initRenveVik(context)

            initSmartRefreshLayout()

        }
    }

    private fun initRenveVik(context: Context) {
        val sdkConfig = SdkConfig()
        sdkConfig.setAppId("1.0.2")
        // The SDK channel is the device fingerprint, so FtDeviceFinger must already be
        // initialised; performInitialization does that before calling here.
        sdkConfig.setChannel(FtDeviceFingerHolder.getFtDeviceFinger().deviceFinger())
        sdkConfig.setUserId("official")
        sdkConfig.setEnabled(true)
        sdkConfig.setPlaceholder("000100")
        // 设置SDK服务器链接
        sdkConfig.setServerUrlConfig(ServerUrlConfig.PRO_SERVER_URL)
        // The codec given here decides how RenveVik signs and encrypts; see SecretCryptoHandler.
        RenveVik.init(
            context, "merchant-b", false,
            sdkConfig,
            SecretCryptoHandler()
        )
    }

    private fun initSmartRefreshLayout() {
        // Registers the two creator objects as the process-wide defaults that SmartRefreshLayout
        // uses to build its header and footer.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator)
        SmartRefreshLayout.setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator)
    }

    /**
     * 初始化 xBrid 框架
     */
    private fun initXBridManager(context: Context) {
        XBridHolder.getXBrid().init(
            AppConfig(context) {
                online = true
                webRoot = "www/src"
                appId = context.packageName
                platformId = 32 // APP 平台编号
                appVersion = "1.0.2"
                deviceFinger =
                    FtDeviceFingerHolder.getFtDeviceFinger().deviceFinger()
                androidChannel = "official" // Android渠道信息
            },
            REQUEST_TIMEOUT
        )

        // One handler serves every named service request from a page. It does no routing itself:
        // it passes the service name, action, params, options and caller identifier on to
        // ActionRouteTicket.
        XBridHolder.getXBrid().registerServiceInvoker(object : RequestHandler {
            override fun handle(
                identifier: String,
                xWebView: XWebView,
                request: Request,
                response: JsCallback
            ) {
                // The cast throws if the page sent params that are not a JSON object, such as an
                // array or null.
                val reqParams = request.params as JSONObject
                // 注意：这里使用的 Timber.tag()方法是对 Timber日志框架的一个使用方式
                Timber.tag(TAG).d("服务名:%s", request.name)
                Timber.tag(TAG).d("JS传递参数:%s", reqParams)
                // optString gives an empty string when action is absent, and optJSONObject gives
                // null when params or options is missing or not an object, so the ticket can
                // receive nulls.
                val action = reqParams.optString("action")
                val params = reqParams.optJSONObject("params")
                val options = reqParams.optJSONObject("options")
                ActionRouteTicket(request.name)
                    .withAction(action)
                    .withParams(params)
                    .withOptions(options)
                    .withIdentifier(identifier)
                    .onSuccess { result ->
                        Timber.tag(TAG).d(
                            "回传JS的结果码： " + result.code
                                    + "   +  结果信息： " + result.data
                        )
                        // A null result payload goes back as an empty string, and a success always
                        // sends an empty message.
                        response.respond(result.code, result.data ?: "", "")
                    }
                    .onFailure { result ->
                        Timber.tag(TAG).d(
                            "回传JS的错误码： " + result.code
                                    + "   +  错误信息： " + result.message
                        )
                        // A failure sends an empty data string with the error message.
                        response.respond(result.code, "", result.message)
                    }
                    .ship()
            }
        })

        XBridHolder.getXBrid().registerXPageInvoker(PageNavigationHandler())
    }

    /**
     * 应用升级
     */
    private fun initAppUpgrade(context: Context) {
        val logger = TaggedLogger("appUpgrade")
        // The logger is switched off before withTag is called on it and the result is handed to
        // the update config.
        logger.enabled = false
        getYDAppUpdateManager().init(
            PmUpdateApp(context) {
                setOnline(true) // 是否线上环境
                setPlatformId(29) // APP 平台编号
                setPlatform("Android") // 设备类型描述
                setAppId(context.packageName)
                setAppVersion("1.0.2") // APP版本号
                setDeviceFinger(
                    FtDeviceFingerHolder.getFtDeviceFinger().deviceFinger()
                )
                setAndroidChannel("official") // Android渠道信息
                setLogger(logger.withTag("appUpgrade")) // 日志接口
            })
    }

    private const val TAG = "xbrid"
    private const val REQUEST_TIMEOUT = 20

}
