package h.o.i.insets;

/**
 * Implemented by views that take a listener for system window insets.
 */
public interface FitSystemWindowsListenerSetter {
    void setOnFitSystemWindowsListener(OnFitSystemWindowsListener listener);
}
