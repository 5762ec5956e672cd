/*
 * Pairs a route name, used as its registry key, with the handler Router invokes.
 */
package app.bridge.resolve

open class RouteNode(val name: String, val handler: RouteHandler)
