package com.wellatro.evvaza.commodity;

/**
 * Data-binding variable ids (BR) of the commodity module. The ids are the app's: 0 stands for
 * every property, a list row's goods (commodity) is 1 and the view model (vm, viewModel) is 2,
 * app.config.Levels.HIGH.
 */
public class BR {
  public static final int _all = 0;

  public static final int commodity = 1;

  public static final int viewModel = 2;

  public static final int vm = 2;
}
