/*
 * Gives BaseRouteHandler subclasses no-op dispatch, reset and initialize, so each overrides only
 * what it needs; dispatch never calls the resolver.
 */
package app.router

import app.bridge.action.BaseRouteHandler
import app.bridge.resolve.ResultCallback

abstract class AbstractRouteHandler : BaseRouteHandler() {
    override fun dispatch(
        path: String,
        action: String,
        params: Any,
        options: Any,
        resolver: ResultCallback
    ) {

    }

    override fun onReset() {}

    override fun onInitialize() {}
}
