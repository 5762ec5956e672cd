/*
 * Keeps one shared stack of Route objects and applies navigation actions to it by the route's
 * name. handleAction is the entry point: push and present append routes, while the pop variants
 * mark indices, remove them, and then call RouteDispatcher. The dispatcher reads getTop back to
 * drive NativeNavigator, so top must be refreshed after every change to routes. removedIndices and
 * poppedRoutes are scratch state that each multi-route pop clears before use.
 */
package app.xpage.callback;

import android.text.TextUtils;

import app.xpage.navigator.NativeNavigator;
import xpage.route.RouteDispatcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class RouteStack {
    /**
     * Ordered bottom to top; the last element is the top route.
     */
    public List<Route> routes = new ArrayList<Route>();
    /**
     * Filled by the collect methods and consumed by removeMarkedRoutes within the same action.
     */
    public List<Integer> removedIndices = new ArrayList<Integer>();
    public List<Route> poppedRoutes = new ArrayList<Route>();
    public Route top;
    public String lastAction;

    public void handleAction(final Route route) {
        if (route == null) {
            return;
        }

        // 赋值 lastAction 属性
        lastAction = route.getName();

        // name must be non-null, because a switch on a String dereferences it; gesture and unknown
        // names change only lastAction.
        switch (lastAction) {
            case "push":
            case "present":
                pushRoute(route);

                // top is refreshed first so that updateTopEngine sees the route just pushed.
                refreshTop();

                updateTopEngine();
                break;
            case "pop":
            case "dissmiss": {
                // The dispatcher is notified before removal, and popRoute then drops the topmost
                // route with a matching id.
                RouteDispatcher.onPopRoute(route);
                popRoute(route);
                break;
            }
            case "popTo": {
                poppedRoutes.clear();
                removedIndices.clear();
                // Example: with ids A, B, C, D, a popTo B marks indices 3 and 2 and returns C, D,
                // leaving A and B.
                poppedRoutes = collectPopTo(route);
                removeMarkedRoutes();
                refreshTop();
                RouteDispatcher.onPopToRoutes(route, poppedRoutes);
                break;
            }
            case "popToNativeRoot": {
                poppedRoutes.clear();
                removedIndices.clear();
                poppedRoutes = collectPopToNativeRoot();
                removeMarkedRoutes();
                refreshTop();
                RouteDispatcher.onPopToRoutes(route, poppedRoutes);
                break;
            }
            case "popSkip":
                poppedRoutes.clear();
                removedIndices.clear();
                poppedRoutes = collectPopSkip(route);
                getTop();
                removeMarkedRoutes();
                refreshTop();
                RouteDispatcher.onPopSkipRoutes(route, poppedRoutes);
                break;
            case "replace":
                if (route.isAnimated()) {
                    // When animated, the current top, if any, takes the new route id, and the route
                    // is marked flutter so that onReplaceRoute's engine check matches.
                    if (top != null) {
                        top.setRouteId(route.getRouteId());
                    }
                    route.setEngine("flutter");
                }
                // replace never changes routes itself; this only re-syncs top.
                refreshTop();

                RouteDispatcher.onReplaceRoute(route);
                break;
            case "gesture":
                break;
            default:
                break;
        }

    }

    /**
     * The loop variable is an int, so routes.remove resolves to removal by position, not by
     * object.
     */
    private void removeMarkedRoutes(){
        // 索引按从大到小记录，按序移除不会影响后续索引
        for (int index: removedIndices) {
            routes.remove(index);
        }
    }

    private void pushRoute(Route route) {
        // Only animated routes with engine native are skipped; non-animated routes are added
        // whatever their engine.
        if (isNativeRoute(route)) {
            return;
        }

        routes.add(route);
    }

    /**
     * Walks down from the top and stops collecting at the topmost route with an equal id, so that
     * route and everything below it stay.
     */
    private List<Route> collectPopTo(Route route) {
        boolean collect = true;

        List<Route> poppedRoutes = new ArrayList<Route>();
        // 从最后一个到第一个遍历，直到遇到 routeId 相同的路由
        for (int index = (routes.size()) - 1; index >= 0; index--) {
            Route currentRoute = routes.get(index);

            if(currentRoute.getRouteId().equals(route.getRouteId())) {
                collect = false;
            }

            if (collect) {
                poppedRoutes.add(currentRoute);
                removedIndices.add(index);
            }
        }

        if (collect) {
            // 未找到目标路由，清空之前收集的数据，不进行操作
            poppedRoutes.clear();
            removedIndices.clear();
        }

        // Reverse the ordered list
        Collections.reverse(poppedRoutes);
        return poppedRoutes;
    }

    /**
     * Collects the run of top routes whose id contains the target id, stopping at the first that
     * does not. For example, target /a over /b, /a/1, /a/2 pops /a/1 and /a/2. An empty target id
     * matches every route.
     */
    private List<Route> collectPopSkip(Route route) {
        List<Route> poppedRoutes = new ArrayList<Route>();

        for (int index = (routes.size()) - 1; index >= 0; index--) {
            Route currentRoute = routes.get(index);
            if (currentRoute.getRouteId().contains(route.getRouteId())) {
                poppedRoutes.add(currentRoute);
                removedIndices.add(index);
            } else {
                // 遇到第一个不包含目标 routeId 的路由时退出循环
                break;
            }
        }

        Collections.reverse(poppedRoutes);
        return poppedRoutes;
    }

    /**
     * Marks every index except 0, so at most the bottom route survives; an empty stack yields an
     * empty list.
     */
    private List<Route> collectPopToNativeRoot() {
        List<Route> poppedRoutes = new ArrayList<Route>();
        boolean collect = true;

        for (int index = (routes.size()) - 1; index >= 0; index--) {
            Route currentRoute = routes.get(index);
            if (index == 0) {
                collect = false; //保留第一个路由
            }
            if (collect) {
                poppedRoutes.add(currentRoute);
                removedIndices.add(index);
            }
        }

        Collections.reverse(poppedRoutes);
        return poppedRoutes;
    }

    private boolean isNativeRoute(Route route) {
        // The && skips the engine check for non-animated routes; animated ones need a non-null
        // engine.
        return route.isAnimated() && route.getEngine().equals("native");
    }

    private void updateTopEngine() {
        if (top == null) {
            return;
        }

        // Only a flutter top takes NativeNavigator's current top Activity; top's engine must be
        // non-null.
        if (top.getEngine().equals("flutter")) {
            top.setActivity(NativeNavigator.getInstance().getTopActivity());
        }
    }

    /**
     * Creates a route
     *
     * @param routeId  The route id
     * @param fallbackId The fallback id
     * @param engine The engine
     * @param name   The action name
     * @param params The route params
     * @param animated The animated flag
     */
    public Route createRoute(String routeId, String fallbackId, String engine, String name, Map<String, Object> params, boolean animated){
        Route route = new Route();
        route.setRouteId(routeId);
        route.setFallbackId(fallbackId);
        route.setName(name);
        route.setEngine(engine);
        route.setParams(params);
        route.setAnimated(animated);

        return route;
    }

    /**
     * Finds a pushed route by its route id, searching from the top
     *
     * @param path the route id
     * @return the matching route, or null
     */
    public Route findRouteById(String path) {
      // When ids repeat, the topmost match wins.
      if(TextUtils.isEmpty(path)){
        return null;
      }
      int size = routes.size();
      if(size == 0) {
        return null; //路由栈为空
      }
      for (int index = size -1; index >= 0; index--) {
        if (routes.get(index).getRouteId().equals(path)) {
          return routes.get(index);
        }
      }
      return null;
    }

    /**
     * Gets the top from the navigation stack.
     *
     * @return the top from the navigation stack.
     */
    public Route getTop(){
      return top;
    }

    public List<Route> getRoutes() {
        return routes;
    }

    /**
     * Removes the given route from the navigation stack
     */
    public void popRoute(Route route) {
        if (routes.size() == 0 || top == null) {
          return;
        }

        if(route.isHidden()){
          return;
        }

        // Removes the topmost route with the same id, which may be a different object from the one
        // passed in; with no match, only top is refreshed.
        Route target = findRouteById(route.getRouteId());
        if(target != null){
          routes.remove(target);
        }

        refreshTop();
    }

    /**
     * Gets the top route in routes
     */
    public void refreshTop() {
      if (routes.size() == 0) {
        top = null;
      } else {
        top = routes.get(routes.size() - 1);
      }
    }

    //region singleton
    public static final AtomicReference<RouteStack> INSTANCE = new AtomicReference<>();

    /**
     * Racing callers may each build an instance, but compareAndSet publishes only one, and the
     * losers loop and return the winner.
     */
    public static RouteStack getInstance(){
        for(;;){
            RouteStack instance=INSTANCE.get();
            if(instance!=null) return instance;
            instance=new RouteStack();
            if(INSTANCE.compareAndSet(null,instance)) return instance;
        }
    }
    //end region
}
