package com.wellatro.xpage

import android.app.Application
import android.content.Context
import android.text.TextUtils
import app.xpage.XPageRouterManagerHolder
import app.xpage.callback.CallbackRecord
import app.xpage.callback.RouteStack
import app.xpage.core.navigator.AppLifecycleObserver
import app.xpage.core.navigator.FilterManager
import app.xpage.navigator.NativeNavigator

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
        @JvmStatic
        fun getXPage(): XPage = instance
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

    fun initWith(context: Context?) = init(context)

    /**
     * Pop the page on top of the stack
     */
    fun pop(params: Map<String, Any>?) {
        val topRouter = RouteStack.getInstance().top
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
            RouteStack.getInstance().handleAction(topRouter)
        } else {
            NativeNavigator.getInstance().popNative()
        }
    }

    // Other names callers use for pop
    fun back(params: Map<String, Any>?) = pop(params)
    fun close(params: Map<String, Any>?) = pop(params)
    fun closePage(params: Map<String, Any>?) = pop(params)
    fun finish(params: Map<String, Any>?) = pop(params)
    fun finishPage(params: Map<String, Any>?) = pop(params)
    fun goBack(params: Map<String, Any>?) = pop(params)

    /**
     * pop to specify page
     * @param pageRouter
     */
    fun popTo(pageRouter: String, params: Map<String, Any>?) {
        val targetRouter = RouteStack.getInstance().findRouteById(pageRouter)
        // Unknown page ids are ignored without error.
        targetRouter?.let {
            it.name = "popTo"
            it.params = params
            RouteStack.getInstance().handleAction(it)
        }
    }

    fun popToRoot() {
        popToRoot(null)
    }

    fun popToRoot(params: Map<String, Any>?) {
        // Builds a throwaway route whose only meaningful field is the "popToNativeRoot" action
        // name plus params.
        val route = RouteStack.getInstance().createRoute(
            "", "", "", "popToNativeRoot", params, false
        )
        RouteStack.getInstance().handleAction(route)
    }

    /**
     * Push a new router
     */
    fun push(pageRouter: String, params: Map<String, Any?>?) {
        // Does not navigate by itself: it hands params, copied into a HashMap (routes store them
        // as a Serializable extra), to the first node registered under this name. Nothing happens
        // if no node or callback exists.
        val node = XPageRouterManagerHolder.getRouterManager().seekNode(pageRouter)
        node?.callback?.onResult(params?.let { HashMap(it) })
    }

    // Other names callers use for push
    fun navigate(pageRouter: String, params: Map<String, Any?>?) = push(pageRouter, params)
    fun navigateTo(pageRouter: String, params: Map<String, Any?>?) = push(pageRouter, params)
    fun open(pageRouter: String, params: Map<String, Any?>?) = push(pageRouter, params)
    fun openPage(pageRouter: String, params: Map<String, Any?>?) = push(pageRouter, params)
    fun goToPage(pageRouter: String, params: Map<String, Any?>?) = push(pageRouter, params)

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

    fun registerPages(nodes: List<CallbackRecord>) = registeredNodes(nodes)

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
