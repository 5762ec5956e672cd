/*
 * Maps request paths to route handlers and dispatches tickets through them. Registration fills
 * aliases (path to route name), routes (name to node) and routeClasses (name to a class created on
 * first lookup), and every add returns this for chaining. dispatch runs the interceptors in the
 * order added, resolves the ticket's path through aliases, gets the node via findRoute and calls
 * its handler with the ticket's request and result callback. The ticket's status decides whether
 * dispatch stops early and whether a missing result is logged.
 */
package app.bridge.resolve

import com.wellatro.xarc.xrouter.RouteTicket

class Router {
    /**
     * A later entry for the same key replaces the earlier one, including entries from putAliases.
     */
    private val aliases = HashMap<String, String>()
    private val routes = HashMap<String, RouteNode>()
    private val routeClasses = HashMap<String, Any>()
    private val interceptors = ArrayList<RouteInterceptor>()

    private var flags = 0

    fun addInterceptor(interceptor: RouteInterceptor): Router {
        interceptors.add(interceptor)
        return this
    }

    fun addRoute(route: RouteNode): Router {
        RegistryHolder.registry.app.logger?.debug(
            LogTags.MANAGER_TAG,
            "add route " + route.name + " -> " + route
        )
        routes.put(route.name, route)
        // The name doubles as its own alias, so a ticket whose path equals the name resolves here.
        addAlias(route.name, route.name)
        return this
    }

    fun addRouteAt(path: String, route: RouteNode): Router {
        addRoute(route)
        // For example, a node named "home" added at "/home" gives aliases "home"→"home" and
        // "/home"→"home", so both paths reach its handler.
        addAlias(path, route.name)
        return this
    }

    /**
     * routeClass must be a Class whose no-argument constructor yields a RouteNode, or findRoute
     * fails on the cast.
     */
    fun addRouteClass(name: String, routeClass: Any): Router {
        routeClasses.put(name, routeClass)
        addAlias(name, name)
        return this
    }

    fun addAlias(path: String, routeName: String): Router {
        aliases.put(path, routeName)
        return this
    }

    fun addAliases(lists: ArrayList<Pair<String, String>>): Router {
        for (pair in lists) {
            addAlias(pair.first, pair.second)
        }
        return this
    }

    fun putAliases(ms: Map<String, String>): Router {
        aliases.putAll(ms)
        return this
    }

    fun addAliasPairs(vararg m: Pair<String, String>): Router {
        for (pair in m) {
            addAlias(pair.first, pair.second)
        }
        return this
    }

    // Routes registered by class are instantiated on first lookup.
    fun findRoute(name: String): RouteNode? {
        // Returns a node already in routes, or null when the name is in neither map.
        if (routes.containsKey(name) || !routeClasses.containsKey(name)) {
            return routes[name]
        }
        // The created instance is cached in routes, so it is built once and later lookups take the
        // first branch.
        val clazz = routeClasses[name] as Class<*>
        routes.put(name, clazz.newInstance() as RouteNode)
        return routes[name]
    }

    fun dispatch(routeTicket: RouteTicket) {
        routeTicket.tracker.addLap("before-ship")

        RegistryHolder.registry.app.logger?.debug(LogTags.MANAGER_TAG, routeTicket.toString())

        var interceptor: RouteInterceptor
        for (inter in interceptors) {
            interceptor = inter
            routeTicket.tracker.addLap("interceptor@" + interceptor + "-begin")
            interceptor.intercept(routeTicket.path, routeTicket.request, routeTicket.interceptor)
            routeTicket.tracker.addLap("interceptor@" + interceptor + "-end")

            // A status other than Valid after any interceptor ends dispatch, so later interceptors
            // and the handler never run.
            if (routeTicket.status != RouteTicket.Status.Valid) {
                RegistryHolder.registry.app.logger?.w(
                    LogTags.MANAGER_TAG,
                    "intercepted: " + routeTicket + " by " + interceptor
                )
                return
            }
        }

        val path = routeTicket.path
        val routeName = aliases.get(path)
        RegistryHolder.registry.app.logger?.debug(LogTags.MANAGER_TAG, path + " -> " + routeName)

        // A path with no alias ends dispatch after navigate receives the path with a fixed suffix
        // appended.
        if (routeName == null) {
            routeTicket.arrivalor.navigate(path + " 不存在")
            return
        }

        routeTicket.arrivalor.goBack()
        routeTicket.tracker.addLap("onRoute-begin")
        // If the alias names nothing in routes or routeClasses, findRoute returns null and no
        // handler runs.
        findRoute(routeName)?.handler?.handle(path, routeTicket.request, routeTicket.resultor)

        // Only a Resulted status skips this warning; dispatch finishes and records the final lap
        // either way.
        if (routeTicket.status != RouteTicket.Status.Resulted) {
            RegistryHolder.registry.app.logger?.w(
                LogTags.MANAGER_TAG,
                "handler: " + routes.get(routeName)?.handler + " do nothing for result"
            )
        }

        routeTicket.tracker.addLap("onRoute-end")
    }
}
