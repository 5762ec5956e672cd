/*
 * Holds the one variable id the common layouts bind, passed to setVariable on their bindings.
 */
package app.config.binding;

/**
 * Data-binding variable ids (BR) for the common layouts. The ids are the app's: every BR class
 * gives a name the same id, and the view model is app.config.Levels.HIGH, which the MVVM bases pass.
 */
public class BR {
  public static final int viewModel = 2;
}
