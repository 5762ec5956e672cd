/*
 * Holds the shared AppHolder of AppConfig, whose app logger Router uses.
 */
package app.bridge.resolve

import app.core.AppHolder

object RegistryHolder {
    val registry = AppHolder<AppConfig>()
}
