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

        /** The running application (the same object as context), set when it starts. */
        var currentApplication: Application
            @JvmName("currentApplication") get() = context
            set(value) {
                context = value
            }

        @JvmStatic
        fun getCurrentApplication(): Application = context
    }

}
