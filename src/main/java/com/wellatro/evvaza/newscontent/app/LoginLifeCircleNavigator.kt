/*
 * Starts LoginLifeCircleActivity as the root of a fresh task when onResult fires, passing any
 * parameter map under "ParamsMap".
 */
package com.wellatro.evvaza.newscontent.app

import android.content.Intent
import app.xpage.callback.ResultCallback
import com.wellatro.common.YdBaseApplication
import com.wellatro.evvaza.newscontent.ui.LoginLifeCircleActivity
import java.util.HashMap

class LoginLifeCircleNavigator : ResultCallback {
    override fun onResult(params: Map<String, Any>?) {
        val intent = Intent()
        if (params != null) {
            intent.putExtra("ParamsMap", params as HashMap<String, Any>)
        }
        intent.setClass(YdBaseApplication.getCurrentApplication(), LoginLifeCircleActivity::class.java)
        // CLEAR_TASK together with NEW_TASK first removes every activity in the target task, so
        // pressing back from this screen does not return to earlier screens.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        YdBaseApplication.getCurrentApplication().startActivity(intent)
    }
}
