/*
 * Callback for an update check; the info may be null, and UI work must be posted to the main
 * thread, for example with ThreadHelper.post.
 */
package app.net.http

import com.wellatro.yac.pm.base.UpdateInfo

/**
 * Answer of an update check: the platform's answer, or a message when the check failed. Called
 * on the thread that ran the check, not the main thread.
 */
interface UpdateListener {
    fun onUpdateInfo(info: UpdateInfo<Any>?)

    fun onMessage(msg: String)
}
