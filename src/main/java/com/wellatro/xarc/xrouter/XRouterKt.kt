/*
 * Top-level shortcuts to the router singleton: a stored reference, a ticket factory and an inline
 * builder that configures a ticket but does not ship it.
 */
@file:JvmName("XRouterKt")

package com.wellatro.xarc.xrouter

val YDXRouter: XRouter = XRouter.instance

val YDXTicket: (String, RouteRequest?) -> XRouter.Ticket = { path: String, req: RouteRequest? -> YDXRouter.ticket(path, req) }


inline fun XTicket(path: String, request: RouteRequest?, block: XRouter.Ticket.() -> Unit): XRouter.Ticket {
    val t = YDXTicket(path, request)
    t.block()
    return t
}
