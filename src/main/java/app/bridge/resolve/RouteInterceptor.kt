/*
 * Base interceptor whose default intercept lets every request through by calling proceed.
 */
package app.bridge.resolve

open class RouteInterceptor {
    open fun intercept(path: String, request: RouteRequest, operator: Operator) {
        operator.proceed()
    }
}
