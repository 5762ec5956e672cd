/*
 * Exposes the event manager's shared INSTANCE through one object for app-wide access.
 */
package app.cache

import com.wellatro.xarc.xevent.XeventManager

object EventHub {
    val eventManager = XeventManager.INSTANCE
}
