/*
 * Turns the router's generic handle call into a named-action call: it unpacks an ActionRequest and
 * passes it through two overridable layers, so a service overrides either dispatch or onAction.
 */
package app.bridge.action

import app.bridge.resolve.ResultCallback
import app.bridge.resolve.RouteHandler
import app.bridge.resolve.RouteRequest
import org.json.JSONObject

/**
 * A native service registered by name in the Zap registry. A shipped ActionRouteTicket reaches
 * dispatch (also spelled onAction) with its action, params and options; params and options a
 * ticket leaves out arrive as empty JSONObjects. The service answers through the resolver.
 * onInitialize (also onInit) runs when the service is registered, onReset (also onExit) when a
 * later registration takes its name.
 */
abstract class BaseRouteHandler : RouteHandler() {

    override fun handle(path: String, request: RouteRequest, result: ResultCallback) {
        // Only ActionRequest is accepted here; any other RouteRequest type makes this cast throw
        // ClassCastException.
        val ticketRequest = request as ActionRouteTicket.ActionRequest
        dispatch(
            path,
            ticketRequest.action,
            ticketRequest.payload ?: JSONObject(),
            ticketRequest.options ?: JSONObject(),
            result
        )
    }

    /**
     * By default this ends in the empty onAction, so a handler overriding neither method never
     * calls the resolver.
     */
    open fun dispatch(path: String, action: String, params: Any, options: Any, resolver: ResultCallback) {
        onAction(path, action, params, options, resolver)
    }

    open fun onAction(path: String, action: String, params: Any, options: Any, resolver: ResultCallback) {
    }

    open fun onInitialize() {
        onInit()
    }

    open fun onInit() {
    }

    open fun onReset() {
        onExit()
    }

    open fun onExit() {
    }
}
