/*
 * Runs the given builder block against itself at construction, after the core config has
 * initialized.
 */
package app.bridge.resolve

import android.content.Context
import app.core.AppConfig as BasicConfig

class AppConfig(appContext: Context, init: (AppConfig.() -> Unit)) : BasicConfig(appContext) {
    init {
        init()
    }
}
