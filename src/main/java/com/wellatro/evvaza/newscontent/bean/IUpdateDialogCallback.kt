/*
 * Declares one method. It takes the AppUpdateInfo, typed with AppUpdateEchoData, that the dialog
 * shows.
 */
package com.wellatro.evvaza.newscontent.bean

import com.wellatro.yac.pm.appupdate.AppUpdateEchoData
import com.wellatro.yac.pm.appupdate.AppUpdateInfo

/**
 * UpdateVersionDialog's download button: starts the download of the bound update.
 */
interface IUpdateDialogCallback {
    fun downloadCallback(updateInfo: AppUpdateInfo<AppUpdateEchoData>)
}
