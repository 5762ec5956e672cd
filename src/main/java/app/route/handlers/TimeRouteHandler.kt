/*
 * Replies to every request with System.currentTimeMillis(), ignoring the path and the request's
 * contents.
 */
package app.route.handlers

import app.bridge.resolve.ResultCallback
import app.bridge.resolve.RouteHandler
import app.bridge.resolve.RouteRequest

/**
 * Answers the router's "/internal/ping" route with the current time in milliseconds.
 */
class TimeRouteHandler : RouteHandler() {
    override fun handle(path: String, request: RouteRequest, result: ResultCallback) {
        result.onPayload(System.currentTimeMillis())
    }
}
