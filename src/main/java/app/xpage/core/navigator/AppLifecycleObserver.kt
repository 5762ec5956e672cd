/*
 * Mirrors activity creation and destruction into NativeNavigator and RouteStack once registered as
 * the application's lifecycle callbacks. Only create and destroy matter; the other callbacks do
 * nothing.
 */
package app.xpage.core.navigator

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.xpage.XPageRouterManagerHolder
import app.xpage.callback.RouteStack
import app.xpage.navigator.NativeNavigator

/**
 * Keeps the native stack in step with the activities: a created activity goes on top of
 * NativeNavigator and is pushed on the route stack as a "native" route named by its XPage name;
 * a destroyed one leaves both. Filtered activities are not tracked.
 */
class AppLifecycleObserver : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Filtered activities reach neither stack, so on destroy they have no route and
        // removeActivity finds nothing.
        if (FilterManager.getInstance().isFiltered(activity)) return
        NativeNavigator.getInstance().addActivity(activity)
        val name = XPageRouterManagerHolder.getRouterManager().getXPageProtocolName(activity)
        val route = RouteStack.getInstance().createRoute(name, name, "native", "push", null, false)
        // The route holds the activity itself, which is how onActivityDestroyed finds it again.
        route.activity = activity
        RouteStack.getInstance().handleAction(route)
    }

    override fun onActivityDestroyed(activity: Activity) {
        NativeNavigator.getInstance().removeActivity(activity)
        // Matched by identity, first match only; the found route goes back to RouteStack with name
        // set to "pop".
        RouteStack.getInstance().routes.firstOrNull { it.activity === activity }?.let {
            it.name = "pop"
            RouteStack.getInstance().handleAction(it)
        }
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
