/*
 * Ids for setVariable and change notices in the commodity screens' bindings; goods and viewModel
 * equal the row binding's ids.
 */
package app.core.commodity.module;

/**
 * Data-binding variable ids (BR) for the commodity screens. The ids are the app's: 0 stands for
 * every property, a list row's goods is 1 and the view model is 2 (app.config.Levels.HIGH).
 */
public class BR {
  public static final int _all = 0;

  public static final int goods = 1;

  public static final int viewModel = 2;
}
