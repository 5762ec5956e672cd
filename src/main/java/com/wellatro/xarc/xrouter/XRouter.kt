/*
 * A process-wide router singleton that passes route registration, aliases, interceptors, lookups
 * and ticket dispatch on to a Manager. init must run first: it stores the app in RegistryHolder's
 * registry, creates the Manager once and registers a ping route with its alias. Before init,
 * manager is null, so every forwarding call is a silent no-op. Tickets are inner objects that
 * dispatch themselves through the same Manager.
 */
package com.wellatro.xarc.xrouter

import app.route.handlers.TimeRouteHandler
import java.io.Serializable
import java.util.ArrayList
import kotlin.LazyThreadSafetyMode

class XRouter private constructor() : Serializable {

    /*-------------------------------------------------------------
          Tickets
     */

    fun ticket(path: String, request: RouteRequest?): XRouter.Ticket {
        return Ticket(path, request)
    }

    /**
     * Being an inner class lets ship reach the enclosing router's manager; shipping before init
     * does nothing.
     */
    inner class Ticket constructor(path: String, request: RouteRequest?) : RouteTicket(path, request) {
        override fun ship() {
            this@XRouter.manager?.dispatch(this)
        }
    }


    /*-------------------------------------------------------------
           Properties

     */

    private var manager: Manager? = null

    companion object {
        @JvmStatic
        val instance: XRouter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { XRouter() }
    }

    // Keeps the singleton when the router is deserialized
    private fun readResolve(): Any = XRouter.instance


    /*-------------------------------------------------------------
           Operation

     */

    fun init(app: XRouterApp): XRouter {
        RegistryHolder.registry.setApp(app)

        // log
        val l = RegistryHolder.registry.app.logger
        l?.debug("manager", "init($app)")

        // manager
        if (manager == null) {
            manager = Manager()
        }

        // basic
        addRoute(RouteNode("/internal/ping", TimeRouteHandler()))
        alias(":ping", "/internal/ping")

        return this
    }

    fun alias(path: String, name: String): XRouter {
        manager?.addAlias(path, name)
        return this
    }

    fun loadSheet(info: ArrayList<Pair<String, String>>): XRouter {
        manager?.addAliases(info)
        return this
    }

    fun addInterceptor(interceptor: RouteIntercept): XRouter {
        manager?.addInterceptor(interceptor)
        return this
    }

    fun getRoute(name: String): RouteNode? {
        return manager?.findRoute(name)
    }


    /*-------------------------------------------------------------
           Helper

     */

    fun route(
        path: String,
        name: String,
        routeHandle: (path: String, request: RouteRequest, result: ResultResolver) -> Unit
    ): XRouter {
        // Wraps the lambda in an anonymous RouteHandler, so callers can register a handler without
        // subclassing.
        val node = RouteNode(name, object : RouteHandler() {
            override fun handle(path: String, request: RouteRequest, result: ResultResolver) {
                routeHandle(path, request, result)
            }
        })
        manager?.addRouteAt(path, node)
        return this
    }

    fun addRoute(vararg nodes: RouteNode): XRouter {
        for (node in nodes) {
            manager?.addRoute(node)
        }
        return this
    }

    fun ship(ticket: RouteTicket) {
        manager?.dispatch(ticket)
    }
}
