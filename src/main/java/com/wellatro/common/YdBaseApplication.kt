package com.wellatro.common

import android.app.Activity
import android.app.Application

open class YdBaseApplication : Application() {

    companion object {
        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var context: Application
        var mActivityKeepList = arrayListOf<Activity>()
    }

}
