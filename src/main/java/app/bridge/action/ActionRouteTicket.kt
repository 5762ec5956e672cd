/*
 * Builds a named service request through chained calls: the with- methods fill either the request
 * or the RouteTicket, the on- methods keep callbacks, and ship attaches one result handler that
 * sorts the answer by code before handing the ticket to the shared registry.
 */
package app.bridge.action

import app.bridge.resolve.RouteRequest
import app.bridge.resolve.RouteScope
import com.wellatro.xarc.xrouter.RouteTicket

/**
 * A request to the service registered under name: ship() hands it to the Zap registry. The
 * service's answer reaches onSuccess (code 0, data) or onFailure (code, message), and onResult in
 * both cases; a name nobody registered calls onLost.
 */
class ActionRouteTicket(name: String) {
    /**
     * Holds action and options; params and identifier are set on the ticket instead, which carries
     * this request to the handler.
     */
    private val request = ActionRequest(name)
    private val ticket = RouteTicket(name, request)

    private var success: ((RouteScope) -> Unit)? = null
    private var failure: ((RouteScope) -> Unit)? = null
    private var result: ((RouteScope) -> Unit)? = null

    fun withAction(action: String): ActionRouteTicket {
        request.action = action
        return this
    }

    fun withParams(params: Any?): ActionRouteTicket {
        ticket.withParams(params)
        return this
    }

    fun withOptions(options: Any?): ActionRouteTicket {
        request.options = options
        return this
    }

    fun withIdentifier(identifier: String): ActionRouteTicket {
        ticket.withIdentifier(identifier)
        return this
    }

    fun onSuccess(onSuccess: (RouteScope) -> Unit): ActionRouteTicket {
        success = onSuccess
        return this
    }

    fun onFailure(onFailure: (RouteScope) -> Unit): ActionRouteTicket {
        failure = onFailure
        return this
    }

    fun onResult(onResult: (RouteScope) -> Unit): ActionRouteTicket {
        result = onResult
        return this
    }

    fun onLost(onLost: (RouteScope) -> Unit): ActionRouteTicket {
        ticket.onLost(onLost)
        return this
    }

    fun ship() {
        // The handler is built at ship time, so every callback set before ship is used; any code
        // but 0 goes to failure, and the result callback runs after either branch.
        ticket.onResult { answer ->
            if (answer.code == 0) success?.invoke(answer) else failure?.invoke(answer)
            result?.invoke(answer)
        }
        ZapManagerHolder.getZapManager().ship(ticket)
    }

    /**
     * The route request a service's dispatch reads: params are its payload.
     */
    class ActionRequest(name: String) : RouteRequest(name) {
        /**
         * Empty until withAction sets it; options stays null unless withOptions is called.
         */
        var action = ""
        var options: Any? = null
    }
}
