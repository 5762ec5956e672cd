/*
 * Keeps named service handlers as routes of one router and forwards shipped tickets to it;
 * registering a taken name first resets the handler being replaced.
 */
package app.bridge.action

import android.content.Context
import app.bridge.resolve.AppConfig
import app.bridge.resolve.RegistryHolder
import app.bridge.resolve.RouteNode
import app.bridge.resolve.Router
import com.wellatro.xarc.xrouter.RouteTicket

/**
 * The Zap registry: each service is a route of one xrouter Manager under its name. A ticket
 * shipped to a name nobody registered is lost.
 */
class ZapManager {
    private val manager = Router()

    /**
     * The Manager logs through the registered app, so this runs before any service is registered.
     */
    fun initWith(context: Context, init: AppConfig.() -> Unit): ZapManager {
        RegistryHolder.registry.setApp(AppConfig(context, init))
        return this
    }

    fun register(name: String, handler: BaseRouteHandler) {
        (manager.findRoute(name)?.handler as? BaseRouteHandler)?.onReset()
        manager.addRoute(RouteNode(name, handler))
        handler.onInitialize()
    }

    fun registerService(name: String, handler: BaseRouteHandler) {
        register(name, handler)
    }

    fun ship(ticket: RouteTicket) {
        manager.dispatch(ticket)
    }
}
