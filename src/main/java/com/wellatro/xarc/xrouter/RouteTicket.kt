package com.wellatro.xarc.xrouter

open class RouteTicket(val path: String, request: RouteRequest? = null) {
    val tracker = Tracker(path)

    /**
     * Each ticket takes the current counter value and bumps it, e.g. count 3 gives "page-req-3"
     * and leaves 4.
     */
    val reqId = "page-req-${CounterHolder.count++}"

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
        response.onArrival(onArrival)
        return this
    }

    fun onIntercept(onIntercepted: TOnIntercepted): RouteTicket {
        response.onIntercepted(onIntercepted)
        return this
    }

    fun onLost(onLost: TOnLost): RouteTicket {
        response.onLost(onLost)
        return this
    }

    fun onResult(onResult: TOnResult): RouteTicket {
        response.onResult(onResult)
        return this
    }

    fun withIdentifier(identifier: String): RouteTicket {
        request.withIdentifier(identifier)
        return this
    }

    /**
     * The parameter shadows the property, so this.request is required here.
     */
    fun withParams(request: Any?): RouteTicket {
        this.request.withData(request)
        return this
    }

    open fun ship() {

    }

    inner class InterceptOperator : InterceptHandler {
        /**
         * Passing leaves status as Valid and dispatches nothing.
         */
        override fun pass() {

        }

        override fun stop(result: Any?) {
            status = Status.Stopped
            // The result carries a callback that repeats this stop with the same result.
            val xResult = RouteXResult { this@InterceptOperator.stop(result) }
            response.dispatchIntercepted(xResult)
        }
    }

    inner class ResultOperator : ResultHandler {
        override fun error(code: Int, msg: String?, err: String?) {
            // Status is set before dispatch so result callbacks already see Resulted.
            status = Status.Resulted
            val xResult = RouteXResult().withError(code, msg, err)
            response.dispatchResult(xResult)
        }

        override fun success(data: Any?) {
            status = Status.Resulted
            val xResult = RouteXResult().withData(data)
            response.dispatchResult(xResult)
        }
    }

    inner class ArrivalOperator : ArrivalHandler {
        override fun arrived() {
            status = Status.Resulted
            response.dispatchArrival()
        }

        // only the first message reaches the lost result
        override fun lost(msg: String?, err: String?) {
            // The err argument is not passed on to the result.
            status = Status.Resulted
            val xResult = RouteXResult().withMessage(msg)
            response.dispatchLost(xResult)
        }
    }

    override fun toString(): String {
        return "RouteTicket:\npath: $path\ntracker: $tracker \nreqId: $reqId\nrequest: $request\nresponse: $response\n"
    }

}
