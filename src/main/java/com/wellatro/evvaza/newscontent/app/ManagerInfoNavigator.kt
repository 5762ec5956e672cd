/*
 * Starts ManagerInfoActivity from the application context when onResult fires, forwarding the
 * optional parameter map under the "ParamsMap" key.
 */
package com.wellatro.evvaza.newscontent.app

import android.content.Intent
import app.xpage.callback.ResultCallback
import com.wellatro.common.YdBaseApplication
import com.wellatro.evvaza.newscontent.personnel.ui.ManagerInfoActivity
import java.util.HashMap

class ManagerInfoNavigator : ResultCallback {
    override fun onResult(params: Map<String, Any>?) {
        val intent = Intent()
        if (params != null) {
            intent.putExtra("ParamsMap", params as HashMap<String, Any>)
        }
        intent.setClass(YdBaseApplication.getCurrentApplication(), ManagerInfoActivity::class.java)
        // Needed for a start from a non-Activity context; without it Android rejects the
        // startActivity call.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        YdBaseApplication.getCurrentApplication().startActivity(intent)
    }
}
