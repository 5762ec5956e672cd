/*
 * Detects the soft keyboard on every global layout pass by comparing the watched view's visible
 * window frame with its root view's height, and reports changes to one ToggleCallback. A helper
 * watches one view at a time, and attaching again replaces the earlier listener. The height lives
 * in a static field, so every helper in the process shares the last height seen.
 */
package app.base.ui.input.keyboard;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import app.ui.callback2.ToggleCallback;

/**
 * Watches a view's window for the soft keyboard: the part of the window that the visible frame
 * no longer covers is the keyboard. The callback hears the keyboard's height
 * (onIndexSelected) when it changes and whether it is open (onToggled) when that changes.
 */
public class KeyboardHelper {
    /** The last keyboard height seen in this process; until one is seen, a usual height. */
    private static int keyboardHeight = (int) (260 * Resources.getSystem().getDisplayMetrics().density);

    private View view;
    private ViewTreeObserver.OnGlobalLayoutListener listener;
    /**
     * Whether the last layout pass judged the keyboard open; cleared on each attach, so the first
     * open seen after attaching is always reported.
     */
    private boolean open;

    /**
     * Watches view (the previous one is let go); attach(null, null) only lets it go.
     */
    public void attach(final View view, final ToggleCallback callback) {
        // The old view's listener is removed first; left in place, it would keep reporting to the
        // previous callback.
        if (this.view != null && listener != null) {
            this.view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }
        this.view = view;
        this.listener = null;
        this.open = false;
        if (view == null || callback == null) {
            return;
        }
        listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect frame = new Rect();
                view.getWindowVisibleDisplayFrame(frame);
                int windowHeight = view.getRootView().getHeight();
                // Example: root height 2000 px and frame bottom 1200 give covered 800, above 2000
                // / 4 = 500, so the keyboard is open at 800 px; a bottom of 1900 gives 100 and
                // counts as closed.
                int covered = windowHeight - frame.bottom;
                // Less than a quarter of the window is a navigation bar, not a keyboard.
                boolean nowOpen = windowHeight > 0 && covered > windowHeight / 4;
                // Height calls come only while open and only when the shared height differs, so a
                // helper attached after another one already saw 800 px hears no height call for
                // 800.
                if (nowOpen && covered != keyboardHeight) {
                    keyboardHeight = covered;
                    callback.onIndexSelected(covered);
                }
                if (nowOpen != open) {
                    open = nowOpen;
                    callback.onToggled(nowOpen);
                }
            }
        };
        view.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    public int getKeyboardHeight() {
        return keyboardHeight;
    }
}
