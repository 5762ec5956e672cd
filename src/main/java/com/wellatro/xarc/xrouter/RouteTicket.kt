/*
 * Carries one navigation request by path, together with caller callbacks and three handler objects
 * that report how the navigation ended. The builder-style methods store callbacks in the response
 * and return the ticket for chaining. Each handler sets status before it fires the matching
 * response callback. Interception marks Stopped and runs the cancel callback, while results,
 * payloads, going back and not-found all mark Resulted. ship does nothing here and stays open for
 * subclasses.
 */
package com.wellatro.xarc.xrouter

open class RouteTicket(val path: String, request: RouteRequest? = null) {
    val tracker = Tracker(path)

    /**
     * Post-increment reads the shared counter and then bumps it, so a counter starting at 0 gives
     * the first ticket page-req-0.
     */
    val reqId = "page-req-${CounterHolder.counter++}"

    /**
     * A caller-supplied request is kept as is; otherwise a fresh one is built from the same path.
     */
    var request: RouteRequest = request ?: RouteRequest(path) //业务通行证

    val response = RouteResponse()

    var status: Status = Status.Valid

    val interceptor = InterceptOperator()

    val resultor = ResultOperator()

    val arrivalor = ArrivalOperator()

    enum class Status {
        Valid, Stopped, Resulted
    }

    fun onArrival(onArrival: () -> Unit): RouteTicket {
        response.onStart = onArrival
        return this
    }

    fun onIntercept(onIntercepted: TOnIntercepted): RouteTicket {
        response.onCancel = onIntercepted
        return this
    }

    fun onLost(onLost: TOnLost): RouteTicket {
        response.onFailure = onLost
        return this
    }

    fun onResult(onResult: TOnResult): RouteTicket {
        response.onSuccess = onResult
        return this
    }

    fun withIdentifier(identifier: String): RouteTicket {
        request.withIdentifier(identifier)
        return this
    }

    /**
     * The value goes into the existing request's data rather than replacing it; this.request is
     * needed because the parameter shadows the property.
     */
    fun withParams(request: Any?): RouteTicket {
        this.request.withData(request)
        return this
    }

    open fun ship() {

    }

    inner class InterceptOperator : InterceptHandler {
        override fun proceed() {

        }

        override fun finish(result: Any?) {
            status = Status.Stopped
            // The result holds a lambda that calls finish again with the same value when invoked.
            val xResult = RouteXResult { this@InterceptOperator.finish(result) }
            response.runOnCancel(xResult)
        }
    }

    inner class ResultOperator : ResultHandler {
        override fun onResult(code: Int, msg: String?, err: String?) {
            status = Status.Resulted
            val xResult = RouteXResult().setAll(code, msg, err)
            response.runOnSuccess(xResult)
        }

        override fun onPayload(data: Any?) {
            status = Status.Resulted
            val xResult = RouteXResult().withExtra(data)
            response.runOnSuccess(xResult)
        }
    }

    inner class ArrivalOperator : ArrivalHandler {
        /**
         * Going back counts as Resulted and fires the callback stored by onArrival.
         */
        override fun goBack() {
            status = Status.Resulted
            response.runOnStart()
        }

        // only the first message reaches the lost result
        override fun navigate(msg: String?, err: String?) {
            status = Status.Resulted
            val xResult = RouteXResult().notFound(msg)
            response.runOnFailure(xResult)
        }
    }

    override fun toString(): String {
        return "RouteTicket:\npath: $path\ntracker: $tracker \nreqId: $reqId\nrequest: $request\nresponse: $response\n"
    }

}
