/*
 * Ids passed to setVariable when binding a commodity row's goods item and its view model.
 */
package app.core.commodity.binding;

/**
 * Data-binding variable ids (BR) for the commodity list rows. The ids are the app's: a row's goods
 * is 1 and its view model 2.
 */
public class BR {
  public static final int goods = 1;

  public static final int viewModel = 2;
}
