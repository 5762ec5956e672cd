/*
 * Pools XWebView instances for reuse, tracking each one as idle or busy in a map keyed by its xid.
 * getWebView hands out an idle cached view or creates and registers a new one, resets it and
 * attaches the shared service and page handlers. backWebView detaches the service handler and
 * either frees the view for reuse or drops it from the map once the map exceeds the limit set by
 * init. Service calls from tracked views fan out to every registered invoker, and events go to one
 * view or to all tracked views.
 */
package com.wellatro.xarc.xbrid

import android.content.Context
import app.webbridge.ActionHandler
import app.webbridge.AppConfig
import app.webbridge.JsCallback
import app.webbridge.Request
import app.webbridge.RequestHandler
import app.webbridge.configStore
import app.webbridge.resourceManager

class XBrid {

    enum class Status {
        idle,
        busy
    }

    private val LABEL = "xbrid"

    /**
     * backWebView removes a returned view when the map holds more entries than this; with the
     * default 0, any non-empty map causes removal.
     */
    private var maxCacheSize = 0

    inner class Holder(val xWebView: XWebView, val identifier: String){
        var status: Status = Status.idle
    }

    companion object {
        @JvmStatic
        val INSTANCE: XBrid by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {XBrid()}
    }

    private val caches: MutableMap<String, Holder> = HashMap()

    private val onServiceInvokes = ArrayList<RequestHandler>()

    // Forwards service calls from tracked web views to every registered invoker.
    private val selfOnServiceInvoke: RequestHandler = object: RequestHandler {
        override fun handle(identifier: String, xWebView: XWebView, request: Request, response: JsCallback) {
            // Calls from views no longer in the map, such as evicted ones, return here without
            // reaching any invoker.
            caches[xWebView.xid] ?: return
            onServiceInvokes.forEach {
                it.handle(xWebView.identifier ?: "", xWebView, request, response)
            }
        }
    }

    private var onXPageInvoke: ActionHandler? = null


    fun backWebView(webView: XWebView) {
        val xid = webView.xid
        configStore.app.logger?.debug(LABEL, "back xwebview(${webView.identifier}, $webView)")

        webView.onServiceInvoke = null
        // The count includes the returned view itself: with a limit of 2, three entries remove it,
        // while two entries keep it as idle for reuse.
        if(caches.size > maxCacheSize) {
            caches.remove(xid)
        } else {
            caches[xid]?.status = Status.idle
        }
    }

    fun getWebView(context: Context, identifier: String): XWebView {
        return getWebView(context, identifier, null)
    }

    fun getWebView(context: Context, identifier: String, xwebView: XWebView?): XWebView {
        val webView = if (xwebView == null) {
            val webViewInCache: XWebView? = run {
                // Takes the first idle holder in HashMap iteration order and marks it busy before
                // returning, so one view is not handed out twice.
                for (each in caches) {
                    if (each.value.status == Status.idle) {
                        each.value.status = Status.busy
                        return@run each.value.xWebView
                    }
                }

                return@run null
            }

            webViewInCache ?:
            XWebView(context).also {
              caches[it.xid] = Holder(it, identifier)
              caches[it.xid]?.status = Status.busy
            }
        } else {
            // A caller-supplied view replaces any holder already stored under its xid.
            caches[xwebView.xid] = Holder(xwebView, identifier)
            caches[xwebView.xid]?.status = Status.busy
            xwebView
        }

        webView.reset()

        webView.onServiceInvoke = selfOnServiceInvoke
        webView.onXPageInvoke = onXPageInvoke

        webView.identifier = identifier

        configStore.app.logger?.debug(LABEL, "return xwebview($identifier, $webView)")

        return webView
    }

    fun getXBridPageName(url: String): String? {
        return resourceManager.routerName(url)
    }

    fun getXBridPageNames(): ArrayList<String> {
        val ret = ArrayList<String>()
        resourceManager.getRouters().forEach {
            ret.add(it.name)
        }

        return ret
    }

    fun init(app: AppConfig, cached: Int = 0) {
        configStore.setApp(app)
        maxCacheSize = cached

        configStore.app.logger?.debug(LABEL, "init($app, $cached)")
        resourceManager.init { version -> }
    }

    fun postEvent(eventName: String, event: Any?, xWebView: XWebView?) {
        configStore.app.logger?.debug(LABEL, "post event($eventName, $event) to ($xWebView)")
        if(xWebView != null) {
            xWebView.postEvent(eventName, event)
        } else {
            // A null target broadcasts to every tracked view, including idle ones.
            caches.forEach {
                it.value.xWebView.postEvent(eventName, event)
            }
        }
    }

    fun registerServiceInvoker(onServiceInvoke: RequestHandler) {
        onServiceInvokes.add(onServiceInvoke)
    }

    fun registerXPageInvoker(onXpageInvoke: ActionHandler) {
        // Only one page invoker is kept, and a later call replaces it; getWebView copies it onto
        // each view it returns, so views handed out earlier keep the old one.
        onXPageInvoke = onXpageInvoke
    }
}
