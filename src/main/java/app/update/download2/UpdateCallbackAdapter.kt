package app.update.download2

import java.io.File

/**
 * 抽象的更新回调，子类实现想实现的方法即可
 */
abstract class UpdateCallbackAdapter : UpdateCallback {
    /**
     * Only onStart, onVersionChecked and onCheckFinished come from UpdateCallback; the other hooks
     * exist only here.
     */
    override fun onStart() {}

    /**
     * 结果回调，结果成功| 失败都会执行到该函数中
     */
    override fun onVersionChecked(hasUpdate: Boolean, curVersionName: String, forceUpdate: Boolean) {

    }

    override fun onCheckFinished() {

    }


    fun onDownloadReset() {

    }

    open fun onCancel() {

    }

    open fun onRetry() {

    }

    /**
     * 下载等待中状态
     */
    open fun onLoadPending() {

    }

    /**
     * APK下载完成
     * @param apkFile
     * @param fileExist
     */
    open fun onDownloadComplete(apkFile: File, fileExist: Boolean) {

    }

    /**
     * APK下载失败
     */
    open fun onFailed() {

    }

    /**
     * 下载百分比
     * @param downloadedSize 已下载的数据大小
     * @param totalSize      总的数据大小
     * @param percent        下载百分比
     */
    open fun onDownloadProgress(downloadedSize: Long, totalSize: Long, percent: Int) {

    }

    fun onInstallFinished() {

    }

}
