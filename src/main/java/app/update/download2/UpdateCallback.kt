/*
 * Listener for a version check, with hooks for its start, its result and its end.
 */
package app.update.download2

/**
 * 更新回调
 */
interface UpdateCallback {

    fun onStart()

    /**
     * 结果回调，结果成功| 失败都会执行到该函数中
     */
    fun onVersionChecked(hasUpdate: Boolean, curVersionName: String, forceUpdate: Boolean)

    fun onCheckFinished()

}
