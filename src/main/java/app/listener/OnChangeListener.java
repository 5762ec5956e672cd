/*
 * Callback interface that receives a single boolean change notification.
 */
package app.listener;

public interface OnChangeListener {


    void onChanged(boolean  change);

}
