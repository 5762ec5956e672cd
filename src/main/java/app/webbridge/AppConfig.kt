/*
 * Core config plus webRoot and enabled; the builder block runs after the defaults are set, so it
 * can override them.
 */
package app.webbridge

import android.content.Context

class AppConfig(appContext: Context, init: AppConfig.() -> Unit) :
    app.core.AppConfig(appContext) {
    var webRoot = "www"

    var enabled = false

    init {
        init.invoke(this)
    }

}
