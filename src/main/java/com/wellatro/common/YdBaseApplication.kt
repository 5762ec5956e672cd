package com.wellatro.common

import android.app.Activity
import android.app.Application
import java.io.File

open class YdBaseApplication : Application() {

    companion object {
        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var context: Application
        var mActivityKeepList = arrayListOf<Activity>()

        /** The same Application as [context]; the host application sets it when it starts. */
        var currentApplication: Application
            @JvmName("currentApplication") get() = context
            set(value) {
                context = value
            }

        fun getCurrentApplication(): Application = context

        /** The live activities, oldest first: the one list [mActivityKeepList] under the names callers read. */
        val activities: ArrayList<Activity> get() = mActivityKeepList
        val activityList: ArrayList<Activity> get() = mActivityKeepList

        fun getCacheDirFile(): File = context.cacheDir
    }

}
