/*
 * Holds the shared AppConfig that the other classes here read through configStore.app.
 */
package app.webbridge

import app.core.AppHolder

val configStore = AppHolder<AppConfig>()
