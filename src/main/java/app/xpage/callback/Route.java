/*
 * A mutable record of one navigation request that RouteStack keeps on its stack and
 * RouteDispatcher reads. The action name selects what RouteStack does, routeId is matched to find
 * stack entries, and the engine string decides between flutter and native handling.
 */
package app.xpage.callback;

import android.app.Activity;

import java.util.Map;

public class Route {
  /**
   * routeId starts empty rather than null because RouteStack calls equals and contains on it.
   */
  public String routeId = "";
  public String fallbackId = "";
  public String engine;
  public String name;
  public boolean animated;
  public Map<String, Object> params;
  public boolean hidden;
  public Activity activity;

  public String getName() { return name; }

  public Activity getActivity() { return activity; }

  public String getEngine() { return engine; }

  public Map getParams() { return params; }

  public String getRouteId() { return routeId; }

  public String getFallbackId() { return fallbackId; }

  public boolean isAnimated() { return animated; }

  public boolean isHidden() { return hidden; }

  public void setName(String name) { this.name = name; }

  public void setActivity(Activity activity) { this.activity = activity; }

  public void setAnimated(boolean animated) { this.animated = animated; }

  public void setEngine(String engine) { this.engine = engine; }

  public void setParams(Map params) { this.params = params; }

  public void setHidden(boolean hidden) { this.hidden = hidden; }

  public void setRouteId(String routeId) { this.routeId = routeId; }

  public void setFallbackId(String fallbackId) { this.fallbackId = fallbackId; }
}
