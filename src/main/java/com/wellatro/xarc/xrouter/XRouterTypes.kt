/*
 * Gives this package's names to the app.bridge.resolve router types; each alias is the same type,
 * so values pass freely between the two names.
 */
package com.wellatro.xarc.xrouter

import app.bridge.resolve.AppConfig
import app.bridge.resolve.Navigator
import app.bridge.resolve.Operator
import app.bridge.resolve.ResultCallback
import app.bridge.resolve.RouteBuilder
import app.bridge.resolve.RouteInterceptor
import app.bridge.resolve.RouteScope
import app.bridge.resolve.Router
import app.bridge.resolve.Stopwatch

/**
 * The router's types are those of app.bridge.resolve under the names this package uses.
 */
typealias Manager = Router
typealias RouteNode = app.bridge.resolve.RouteNode
typealias RouteHandler = app.bridge.resolve.RouteHandler
typealias RouteRequest = app.bridge.resolve.RouteRequest
typealias RouteIntercept = RouteInterceptor
/**
 * ResultResolver and ResultHandler both name ResultCallback, so either fits wherever the other is
 * expected.
 */
typealias ResultResolver = ResultCallback
typealias RegistryHolder = app.bridge.resolve.RegistryHolder
typealias CounterHolder = app.bridge.resolve.CounterHolder
typealias Tracker = Stopwatch
typealias XRouterApp = AppConfig
typealias RouteResponse = RouteBuilder
typealias RouteXResult = RouteScope
typealias InterceptHandler = Operator
typealias ResultHandler = ResultCallback
typealias ArrivalHandler = Navigator
/**
 * The three callback aliases share one function type, so a lambda written for one fits the others.
 */
typealias TOnIntercepted = (RouteScope) -> Unit
typealias TOnLost = (RouteScope) -> Unit
typealias TOnResult = (RouteScope) -> Unit
