/*
 * Declares two callbacks: one receives a selected index, the other an open-or-closed flag.
 */
package app.ui.callback2;

/**
 * Toggling callback
 */
public interface ToggleCallback {

    void onIndexSelected(int index);

    void onToggled(boolean open);
}
