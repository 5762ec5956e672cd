/*
 * Route handler for general app actions from the bridge: version check and update dialog,
 * notification status and settings, cache size and clearing, client info, a gallery viewer and
 * toasts. dispatch saves the resolver, casts params to JSONObject and switches on action; unknown
 * actions do nothing. Some replies come later from a listener, so they go to whichever resolver
 * the latest dispatch stored. popNewVersion shows a dialog only after a finished checkNewVersion
 * has cached the update info. The dialog's download choice then flows through updateCallback to
 * download2 and UpdateDownloadCallback.
 */
package app.service

import android.app.Activity
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import app.bridge.action.BaseRouteHandler
import app.bridge.resolve.ResultCallback
import app.cache.BaseEvent
import app.dialog2.UpdateVersionDialog
import app.net.http.UpdateListener
import com.google.gson.Gson
import com.orhanobut.hawk.Hawk
import com.wellatro.common.YdBaseApplication
import com.wellatro.common.services.XEventService
import com.wellatro.evvaza.newscontent.R
import com.wellatro.evvaza.newscontent.bean.IUpdateDialogCallback
import com.wellatro.evvaza.newscontent.bean.ImageItemBean
import com.wellatro.evvaza.newscontent.bean.xbrid.ClientInfoBean
import com.wellatro.evvaza.newscontent.bean.xevent.XEventOpenGalleryBean
import com.wellatro.evvaza.newscontent.utils.DataCleanManager
import com.wellatro.utils.ToastUtil
import com.wellatro.yac.pm.appupdate.AppUpdateEchoData
import com.wellatro.yac.pm.appupdate.AppUpdateInfo
import com.wellatro.yac.pm.appupdate.yDAppUpdateManager
import com.wellatro.yac.pm.base.UpdateInfo
import org.json.JSONObject

class UniversalService : BaseRouteHandler() {

    companion object {

        const val TAG = "UniversalService"

    }

    /**
     * Overwritten on every dispatch and shared by all actions, including replies from the
     * update-check listener.
     */
    lateinit var resolver: ResultCallback

    /**
     * Set in checkNewVersion's onUpdateInfo. popNewVersion before a finished check does nothing.
     */
    lateinit var updateInfoTemp: AppUpdateInfo<AppUpdateEchoData>


    /**
     * Handed to UpdateVersionDialog; its download request is sent to download2.
     */
    private val updateCallback = object : IUpdateDialogCallback {

        override fun downloadCallback(updateInfo: AppUpdateInfo<AppUpdateEchoData>) {

            download2(updateInfo)
        }
    }


    override fun dispatch(name: String, action: String, params: Any, options: Any, resolver: ResultCallback) {

        this.resolver = resolver
        // The cast runs for every action, so even actions that ignore params, such as
        // checkNewVersion, need JSONObject params.
        val retJson = params as JSONObject
        when (action) {
            "checkNewVersion" -> {
                checkNewVersion()
            }
            "popNewVersion" -> {
                // The isInitialized guard skips the dialog when no update info has been cached
                // yet.
                if (::updateInfoTemp.isInitialized) popNewVersion(updateInfoTemp)
            }
            "notificationStatus" -> {
                checkNotificationStatus()
            }
            "notificationOnSetting" -> {
                openPushSettings()
            }
            "getAllCache" -> {
                getCacheSize()
            }
            "openGallery" -> {
               openGallery(retJson)
            }
            "getClientInfo" -> {
               getClientInfo()
            }
            "clearAllCache" -> {
                clearCache()
            }
            "makeToast" -> {
                makeToast(retJson)
            }
        }

    }

    private fun download2(updateInfo: AppUpdateInfo<AppUpdateEchoData>) {
        // Downloads with UpdateDownloadCallback, which installs the APK once the download
        // completes.
        yDAppUpdateManager.download(updateInfo, UpdateDownloadCallback(), false)
    }

    private fun checkNewVersion() {

        // Takes the last entry of activityList as the current activity, so the list must not be
        // empty here.
        val activity = YdBaseApplication.activityList[YdBaseApplication.activityList.size - 1] as Activity
        yDAppUpdateManager.checkAppUpdate(object : UpdateListener {
            override fun onMessage(msg: String) {
                // The toast is posted through runOnUiThread, so it shows on the main thread
                // whatever thread the listener is called on.
                activity.runOnUiThread(object : Runnable {
                    override fun run() {
                        ToastUtil.showToast(activity, msg)
                    }

                })

            }

            override fun onUpdateInfo(info: UpdateInfo<Any>?) {

                // Caches the info for a later popNewVersion; the cast is unchecked.
                updateInfoTemp = info as AppUpdateInfo<AppUpdateEchoData>

                // Serializes the update info with Gson, reparses it as a JSONObject and adds a
                // localVersion field. The reply is then posted to the main thread.
                val updateJsonString = Gson().toJson(updateInfoTemp)
                val jsonObject = JSONObject(updateJsonString)
                jsonObject.put("localVersion", "1.0.2")
                activity.runOnUiThread {
                    resolver.onPayload(jsonObject)
                }

            }

        })

    }


    private fun clearCache() {

        // Clearing runs on a new thread, and "0K" is sent right after start, so the caller gets
        // the reply without waiting for the clear to finish.
        val thread = Thread(ClearCacheTask)
        thread.start()
        resolver.onPayload("0K")

    }

    private fun getCacheSize() {
        // Replies with the display string that DataCleanManager builds for the total cache size.
        val cacheShow = DataCleanManager.getTotalCacheSizeShow(YdBaseApplication.currentApplication)
        resolver.onPayload(cacheShow)
    }

    private fun getClientInfo() {


        // Each Hawk read falls back to its given default when the key is missing, so a logged-out
        // state still yields a full object.
        val username = Hawk.get<String>("mobile", "")
        val nickname = Hawk.get<String>("nickname", "")
        val profileUrl = Hawk.get<String>("avatar", "")
        val logStatus = Hawk.get<Boolean>("loginStatus", false)
        val userInfoBean = ClientInfoBean.UserInfo(username, nickname, profileUrl, logStatus)
        // The fixed app version here matches the localVersion that checkNewVersion adds.
        val appInfo = ClientInfoBean.AppInfo("1.0.2")
        val clientInfo = ClientInfoBean(userInfoBean, appInfo)
        val retJsonString = Gson().toJson(clientInfo)
        // Gson and JSONObject turn the bean into a JSON object for the reply.
        resolver.onPayload(JSONObject(retJsonString))

    }

    private fun checkNotificationStatus() {

        // With no activity on the list, the method returns without calling the resolver.
        if (YdBaseApplication.activityList.size <= 0) {
            return
        }
        val context = YdBaseApplication.activityList[YdBaseApplication.activityList.size - 1] as Activity
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        // Replies with a plain Boolean for whether the app's notifications are enabled.
        val isNotificationEnabled = notificationManagerCompat.areNotificationsEnabled()
        resolver.onPayload(isNotificationEnabled)

    }

    private fun openPushSettings() {

        // Posts an openPush event with an empty body; no payload goes back to the caller.
        val event = BaseEvent("openPush", "")
        XEventService.postEvent(event)
    }

    private fun openGallery(dataJson: JSONObject) {

        // optInt gives 0 when index is absent.
        val index = dataJson.optInt("index")
        val list = dataJson.optJSONArray("imageList")
        val url = dataJson.optString("url")
        val imageList = ArrayList<ImageItemBean>()
        for (index in 0 until list.length()) {
            val string = list.get(index).toString()
            val imageItem = ImageItemBean(string)
            imageList.add(imageItem)
        }
        val imageBean = XEventOpenGalleryBean(index, imageList, url)
        val event = BaseEvent("openGallery", imageBean)
        XEventService.postEvent(event)

    }

    private fun popNewVersion(updateInfo: AppUpdateInfo<AppUpdateEchoData>) {

        // The same precondition as checkNewVersion applies: activityList must not be empty.
        val activity = YdBaseApplication.activityList[YdBaseApplication.activityList.size - 1] as Activity
        activity.runOnUiThread {
            //显示更新对话框
            val dialog = UpdateVersionDialog(activity, R.style.update_dialog, updateCallback)
            dialog.bindUpdateInfo(updateInfo)
            dialog.show()
        }

    }




    private fun makeToast(obj: JSONObject) {

        val message = obj.optString("message", "")
        // Shown with the application context, so no activity is needed.
        Toast.makeText(YdBaseApplication.currentApplication, message, Toast.LENGTH_SHORT).show()

    }

    override fun onInitialize() {

    }

    override fun onReset() {

    }

}
