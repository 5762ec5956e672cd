/*
 * Carries named events between the native event hub and bridge targets under the "xevent" service
 * name. postEvent packs an event's name and body into JSON and ships a "postEvent" action
 * addressed to that name, only logging loss or result. onAction handles that action: it posts the
 * event to EventHub, forwards the same JSON to the "flutter-event" handler, pushes it to the web
 * bridge, then resolves with a fixed message.
 */
package com.wellatro.common.services

import android.util.Log

import app.bridge.action.ActionRouteTicket
import app.bridge.action.BaseRouteHandler
import app.webbridge.XBridHolder
import app.cache.EventHub
import com.wellatro.xarc.xevent.XBaseEvent
import com.wellatro.xarc.xrouter.ResultResolver

import org.json.JSONObject

/**
 * Xbase事件总线服务
 */
class XEventService: BaseRouteHandler() {

    override fun onInit() {

    }

    companion object {
        private val TAG = "XEventService"
        const val SERVICE_NAME = "xevent"
        fun postEvent(xbaseEvent: XBaseEvent) {
            val jsonParams = JSONObject()
            jsonParams.put("name", xbaseEvent.name)
            jsonParams.put("body", xbaseEvent.body)
            ActionRouteTicket(SERVICE_NAME)
                .withAction("postEvent")
                .withParams(jsonParams)
                .onLost {
                    Log.d(TAG, "onLost: $it")
                }
                .onResult {
                    Log.d(TAG, "onResult: $it")
                }
                .ship()
        }
    }

    override fun onExit() {

    }

    override fun onAction(
        path: String,
        action: String,
        params: Any,
        options: Any,
        resolver: ResultResolver
    ) {
        if (action == "postEvent") {
            // The casts expect the JSON shape postEvent builds; a params that is not a JSONObject,
            // or a missing or non-String "name", throws.
            val jsonParams = params as JSONObject
            val name = jsonParams.get("name") as String
            val body = jsonParams.get("body")
            //派发给原生事件总线，并转发给 flutter-event
            EventHub.eventManager.post(XBaseEvent(name, body))

            ActionRouteTicket("flutter-event")
                .withAction("handleEvent")
                .withParams(jsonParams)
                .onLost {
                    Log.d(TAG, "onLost: $it")
                }
                .onResult {
                    Log.d(TAG, "flutter-event+onResult: $it")
                }
                .ship()

            XBridHolder.getXbrid().postEvent(name, body, null)
            // Resolves after all three dispatches are started; any other action gets no reply
            // here.
            resolver.onPayload("事件已发送")
        }
    }

}
