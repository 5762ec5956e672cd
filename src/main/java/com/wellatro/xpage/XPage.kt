package com.wellatro.xpage

import android.app.Application
import android.content.Context
import android.text.TextUtils
import app.xpage.XPageRouterManagerHolder
import app.xpage.callback.CallbackRecord
import app.xpage.core.callback.FlutterRouterStack
import app.xpage.core.navigator.AppLifecycleObserver
import app.xpage.core.navigator.FilterManager
import app.xpage.core.navigator.NativeNavigator

class XPage private constructor() {

    companion object {
        /**
         * Created once, on first access; synchronized lazy init means concurrent first callers
         * share one instance.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { XPage() }
        @JvmStatic
        val instance by instanceLazy
        const val engineRoute = "xpage/engine"
        const val channelRoute = "xpage/channel"
    }

    private var context: Context? = null
    private var containerClass: Class<*>? = null
    internal var logDebug: Boolean = false

    /**
     * Add a filter string
     */
    fun addFilter(filterString: String?) {
        if (TextUtils.isEmpty(filterString)) {
            return
        }
        FilterManager.getInstance().addFilter(filterString)
    }

    /**
     * Register Activity lifecycle callbacks
     */
    private fun registerAppLifecycleObserver(context: Context?) {
        // Only an Application can register activity lifecycle callbacks, so any other context is
        // silently ignored here.
        if (context == null) return
        if (context is Application) {
            context.registerActivityLifecycleCallbacks(AppLifecycleObserver())
        }
    }

    fun setDebug(debug: Boolean) {
        logDebug = debug
    }

    /**
     * Initialize XPage with the given context
     */
    fun init(context: Context?) {
        // Stored even when null, so init(null) clears a previously set context and registers no
        // observer.
        this.context = context
        // Register application life cycle callbacks
        context?.let {
            registerAppLifecycleObserver(it)
        }
    }

    /**
     * Pop the page on top of the stack
     */
    fun pop(params: Map<String, Any>?) {
        val topRouter = FlutterRouterStack.getInstance().stackTopRouter
        if (topRouter == null) {
            return
        }
        // The top router object itself is mutated and reused as the "pop" action, overwriting its
        // name and params.
        topRouter.name = "pop"
        topRouter.params = params

        // Animated routes are popped through the Flutter stack; otherwise the native navigator
        // pops.
        if (topRouter.isAnimated) {
            FlutterRouterStack.getInstance().handleAction(topRouter)
        } else {
            NativeNavigator.getInstance().popNative()
        }
    }

    /**
     * pop to specify page
     * @param pageRouter
     */
    fun popTo(pageRouter: String, params: Map<String, Any>?) {
        val targetRouter = FlutterRouterStack.getInstance().findRouteById(pageRouter)
        // Unknown page ids are ignored without error.
        targetRouter?.let {
            it.name = "popTo"
            it.params = params
            FlutterRouterStack.getInstance().handleAction(it)
        }
    }

    fun popToRoot() {
        popToRoot(null)
    }

    fun popToRoot(params: Map<String, Any>?) {
        // Builds a throwaway route whose only meaningful field is the "popToNativeRoot" action
        // name plus params.
        val route = FlutterRouterStack.getInstance().createRoute(
            "", "", "", "popToNativeRoot", params, false
        )
        FlutterRouterStack.getInstance().handleAction(route)
    }

    /**
     * Push a new router
     */
    fun push(pageRouter: String, params: Map<String, Any?>?) {
        // Does not navigate by itself: it hands params to the first node registered under this
        // name. Nothing happens if no node or callback exists.
        val node = XPageRouterManagerHolder.getRouterManager().seekNode(pageRouter)
        node?.callback?.onResult(params)
    }

    /**
     * Register the node
     */
    fun registeredNode(node: CallbackRecord) {
        XPageRouterManagerHolder.getRouterManager().addRouterNode(node)
    }

    /**
     * Register the nodes
     */
    fun registeredNodes(nodes: List<CallbackRecord>) {
        XPageRouterManagerHolder.getRouterManager().addRouterNodes(nodes)
    }

    /**
     * Remove a filter string
     */
    fun removeFilter(filterString: String?) {
        if (TextUtils.isEmpty(filterString)) {
            return
        }
        FilterManager.getInstance().removeFilter(filterString)
    }

    fun setContainerActivity(clazz: Class<*>) {
        this.containerClass = clazz
    }
}
