/*
 * Called by RouteStack after it changes the stack. Pop-to and pop-skip results go through
 * dispatchRoutes, which splits the popped routes' ids by engine. NativeNavigator then shows the
 * new top of the RouteStack singleton, or pops to root when the stack is empty.
 */
package xpage.route;

import app.xpage.callback.Route;
import app.xpage.callback.RouteStack;
import app.xpage.navigator.NativeNavigator;

import java.util.ArrayList;
import java.util.List;

public class RouteDispatcher {

    public static void dispatchRoutes(Route skipToRoute, List<Route> skipRoutes) {
        // 按引擎分别收集被弹出路由的 id
        List flutterRoutes = new ArrayList();
        List nativeRoutes = new ArrayList();
        // Each popped route needs a non-null engine; flutter routes contribute their routeId and
        // all others their fallbackId.
        for (int i = 0, len = skipRoutes.size(); i < len; i++) {
            Route route = skipRoutes.get(i);
            if (route.getEngine().equals("flutter")) {
                flutterRoutes.add(route.getRouteId());
            } else {
                nativeRoutes.add(route.getFallbackId());
            }
        }

        // RouteStack has already removed the popped routes and refreshed top before calling in, so
        // this is the surviving top.
        Route top = RouteStack.getInstance().getTop();

        if (top == null) {
            NativeNavigator.getInstance().popToRoot();
        } else {
            NativeNavigator.getInstance().showRoute(top);
        }

    }

    public static void onPopToRoutes(Route skipToRoute, List<Route> skipRoutes) {
        dispatchRoutes(skipToRoute, skipRoutes);
    }

    public static void onPopSkipRoutes(Route skipToRoute, List<Route> skipRoutes) {
        dispatchRoutes(skipToRoute, skipRoutes);
    }

    public static void addFlutterRoute(Route route) {
        if (route.getEngine().equals("flutter")) {
            new ArrayList().add(route.getRouteId());
        }
    }

    public static void onPopRoute(Route route) {
        addFlutterRoute(route);
    }

    public static void onReplaceRoute(Route route) {
        if (route.isAnimated() && route.getEngine().equals("flutter")) {
            new ArrayList().add(route.getRouteId());
        }
    }
}
