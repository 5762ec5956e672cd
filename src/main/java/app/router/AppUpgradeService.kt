/*
 * Handles two bridge actions: checking for an app update and downloading the update APK. A check
 * asks YDAppUpdateManager, stores the returned info, and posts a message to a Handler built in
 * onInitialize. handleMessage then either shows a confirm dialog or reports a status through the
 * resolver saved by the last dispatch. onRightClick, or a later downloadApk action, downloads
 * using the stored info. onInitialize must run before a check's callback, and dispatch before a
 * message is handled, or the lateinit fields throw.
 */
package app.router

import android.graphics.Typeface
import android.os.Handler
import android.os.Message
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import app.bridge.action.BaseRouteHandler
import app.bridge.resolve.ResultCallback
import app.dialog.ConfirmDialog
import app.update.download2.UpdateCallbackAdapter
import app.xpage.navigator.NativeNavigator
import com.wellatro.utils.DensityUtil
import com.wellatro.yac.pm.appupdate.AppUpdateEchoData
import com.wellatro.yac.pm.appupdate.AppUpdateInfo
import com.wellatro.yac.pm.appupdate.YDAppUpdateManager
import com.wellatro.yac.pm.base.UpdateInfo
import java.io.File

class AppUpgradeService : BaseRouteHandler(), ConfirmDialog.Listener, Handler.Callback {
    companion object {
        private const val LOG_TAG = "AppUpgradeService"
        const val TAG = "AppUpgradeService"

        const val ACTION_CHECK_UPGRADE = "checkAppUpgrade"
        const val ACTION_DOWNLOAD_APK = "downloadApk"

        private const val MSG_SHOW_UPDATE = 101
        private const val MSG_LATEST = 102
        private const val MSG_CHECK_FAILED = 103
    }

    /**
     * Overwritten on every dispatch, so a pending check reports to the callback of the most recent
     * dispatch, not the one that started it.
     */
    private lateinit var resolver: ResultCallback

    private lateinit var handler: Handler

    private lateinit var appUpdateInfo: AppUpdateInfo<AppUpdateEchoData>


    override fun onInitialize() {
        // The handler binds to the looper of the thread calling onInitialize, so check results are
        // handled, and the dialog shown, on that thread.
        handler = Handler(this)
    }

    override fun onReset() {}

    private fun checkAppUpdate2() {
        // 直接检测更新逻辑
        YDAppUpdateManager.checkAppUpdate(object : app.net.http.UpdateListener {
            override fun onUpdateInfo(info: UpdateInfo<Any>?) {
                // A null info throws here, since the target type is non-null; the generic argument
                // is not checked.
                appUpdateInfo = info as AppUpdateInfo<AppUpdateEchoData>

                if (!appUpdateInfo.hasUpdate) {
                    handler.sendEmptyMessage(MSG_LATEST)
                } else {
                    handler.sendEmptyMessage(MSG_SHOW_UPDATE)
                }

            }

            override fun onMessage(msg: String) {
                handler.sendEmptyMessage(MSG_CHECK_FAILED)
            }
        })
    }

    private fun downloadApk() {
        // Needs appUpdateInfo from an earlier check. Without one, nothing is downloaded.
        if (!::appUpdateInfo.isInitialized) return
        YDAppUpdateManager.download(appUpdateInfo, DownloadListener(), true)
    }

    override fun dispatch(
        path: String,
        action: String,
        params: Any,
        options: Any,
        resolver: ResultCallback
    ) {
        this.resolver = resolver

        // Unknown actions are ignored and the resolver is never called.
        when (action) {
            ACTION_CHECK_UPGRADE -> checkAppUpdate2()
            ACTION_DOWNLOAD_APK -> downloadApk()
        }
    }

    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            MSG_SHOW_UPDATE -> showUpdateDialog(appUpdateInfo)
            // -1 means already up to date and -2 means the check failed; showing the dialog sends
            // no result.
            MSG_LATEST -> resolver.onResult(-1, null, "已是最新版本")
            MSG_CHECK_FAILED -> resolver.onResult(-2, null, "检测更新失败，请稍后重试")

        }
        return true
    }

    private fun showUpdateDialog(updateInfo: AppUpdateInfo<AppUpdateEchoData>) {
        // Only the first result entry is shown, and an empty result list throws at get(0). Both
        // spans cover indices 0 to 4, exactly the four-character heading, so only it is 18sp and
        // bold.
        val title = SpannableStringBuilder().apply {
            append("版本更新")
                .append("\n")
                .append(updateInfo.result?.get(0)?.package_version)
                .append("\n")
                .append(updateInfo.result?.get(0)?.update_time)
                .append("\n")
                .append(updateInfo.result?.get(0)?.note)
                .setSpan(
                    AbsoluteSizeSpan(DensityUtil.sp2px(18f)), 0, 4,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

            setSpan(StyleSpan(Typeface.BOLD), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        val currentActivity = NativeNavigator.getInstance().topActivity
        // A forced update offers just the upgrade button, otherwise cancel and upgrade; this
        // service listens to both.
        if (updateInfo.echo_data?.force_update == true) { // 强制更新
            ConfirmDialog(currentActivity, title, arrayListOf("升级"), this@AppUpgradeService).show()
        } else {
            ConfirmDialog(
                currentActivity,
                title,
                arrayListOf("取消", "升级"),
                this@AppUpgradeService
            ).show()
        }
    }

    override fun onLeftClick() {

    }

    override fun onRightClick() {
        downloadApk()
    }

    /**
     * Every callback is empty, so download progress, completion and failure reach neither the
     * resolver nor the UI.
     */
    class DownloadListener : UpdateCallbackAdapter() {
        override fun onStart() {
            //下载开始
        }

        override fun onDownloadProgress(downloaded: Long, total: Long, percent: Int) {
            //下载进度变化
        }

        override fun onCancel() {
            //下载取消
        }

        override fun onRetry() {
            //下载重试
        }

        override fun onDownloadComplete(apkFile: File, forcedUpdate: Boolean) {
            //下载完成
        }

        override fun onFailed() {
            //下载出错
        }
    }
}
