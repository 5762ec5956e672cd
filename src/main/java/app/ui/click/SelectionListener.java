package app.ui.click;

/**
 * Callbacks for when a Selectable item becomes selected or unselected.
 */
public interface SelectionListener {

    void onItemSelected(Selectable item);

    void onItemUnselected(Selectable item);
}
