package app.ui.click;

/**
 * A single query: whether an item is currently in the checked state.
 */
public interface Selectable {
    boolean isChecked();
}
