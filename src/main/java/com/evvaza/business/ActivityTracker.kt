/*
 * Keeps YdBaseApplication.activities in step with activity lifecycles: each activity is added when
 * created and removed when destroyed, while every other callback does nothing. It has effect only
 * once registered, which YdSubwayApplication does in the main process.
 */
package com.evvaza.business

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.wellatro.common.YdBaseApplication

class ActivityTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    /**
     * Removal here pairs with the add in onActivityCreated.
     */
    override fun onActivityDestroyed(activity: Activity) {
        YdBaseApplication.activities.remove(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        YdBaseApplication.activities.add(activity)
    }

    override fun onActivityResumed(activity: Activity) {

    }
}
