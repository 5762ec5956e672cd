/*
 * Switches the area under an input between hidden, the soft keyboard and a custom panel, and moves
 * the dialog window so the input does not jump during a switch. bind stores the anchor, panel and
 * input, routes taps and long presses on the input to the keyboard state, and attaches a
 * KeyboardHelper that sets the panel height and moves the state on keyboard changes. When
 * switching between keyboard and panel, setState pins the window at the anchor's screen position.
 * After each keyboard toggle, a posted task returns the window to the bottom. The window pans for
 * the keyboard rather than resizing.
 */
package com.wellatro.customwidgets.dialogframent.keyboardpanelswitch;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.wellatro.customwidgets.dialogframent.BaseBottomSheetDialogFragment;

import app.base.ui.input.keyboard.KeyboardHelper;
import app.ui.callback2.ToggleCallback;
import app.device.IoUtils;
import app.statusbar.StatusBarUtil;
import app.base.util.thread.ThreadHelper;

public class PanelInputDialogFragment2 extends BaseBottomSheetDialogFragment {

    public static final int STATE_HIDDEN = 0;
    public static final int STATE_KEYBOARD = 1;
    public static final int STATE_PANEL = 2;

    public View anchorView;
    public EditText inputView;
    public PanelFrameLayout panel;
    public KeyboardHelper keyboardHelper;

    public int state;

    public void setState(final int state) {
        // A request for the current state returns at once, without the hook.
        if (this.state == state) {
            return;
        }

        final int prev = this.state;
        // Called before the views change and before state is set, so getState inside it still
        // gives prev.
        onStateChanged(prev, state);

        switch (state) {
            case STATE_HIDDEN: {
                panel.setShowing(false);
                panel.requestLayout();
                IoUtils.hideKeyboard(inputView);
                break;
            }
            case STATE_KEYBOARD: {
                panel.setShowing(false);
                // Panel to keyboard: the window is pinned first, so the input stays in place while
                // the panel collapses and the keyboard rises.
                if (prev == STATE_PANEL){
                    alignWindowToInput();
                    IoUtils.showKeyboard(inputView);
                }else {
                    IoUtils.showKeyboard(inputView);
                }
                break;
            }
            case STATE_PANEL: {
                panel.setShowing(true);
                // Keyboard to panel: pin the window, hide the keyboard, then lay out the panel.
                // From hidden, only the layout is needed.
                if (prev == STATE_KEYBOARD) {
                    alignWindowToInput();
                    IoUtils.hideKeyboard(inputView);
                    panel.requestLayout();
                } else {
                    panel.requestLayout();
                }
                break;
            }
        }

        this.state = state;
    }

    public void onStateChanged(final int prev, final int curr) {

    }

    public int getState() {
        return state;
    }

    public void bind(final View anchorView, final PanelFrameLayout panel,
        final EditText inputView) {
        this.anchorView = anchorView;
        this.panel = panel;
        this.inputView = inputView;
        this.state = STATE_HIDDEN;

        this.inputView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setState(STATE_KEYBOARD);
            }
        });
        // Returns false, so the input's default long press handling still runs after the state
        // change.
        this.inputView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                setState(STATE_KEYBOARD);
                return false;
            }
        });

        this.keyboardHelper = new KeyboardHelper();
        keyboardHelper.attach(this.anchorView, new ToggleCallback() {
            @Override
            public void onIndexSelected(int offset) {
                // The reported height becomes the panel height.
                PanelInputDialogFragment2.this.panel.setPanelHeight(offset);
            }

            @Override
            public void onToggled(boolean result) {
                if (result) {
                    setState(STATE_KEYBOARD);
                } else {
                    // A hidden keyboard collapses everything only when the keyboard state was
                    // active; a panel state is left as is.
                    if (readState(PanelInputDialogFragment2.this) == STATE_KEYBOARD) {
                        setState(STATE_HIDDEN);
                    }
                }

                // Put the window back at the bottom once the keyboard has settled
                ThreadHelper.post(new Runnable() {
                    @Override
                    public void run() {
                        // An offset of 0 selects bottom gravity with y 0, undoing any pin made by
                        // alignWindowToInput.
                        updateWindowOffset(PanelInputDialogFragment2.this, 0);
                    }
                });
            }
        });
        // Seeds the panel height before any callback arrives.
        this.panel.setPanelHeight(keyboardHelper.getKeyboardHeight());
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final Window window = getDialog().getWindow();
        if (window != null) {
            // Pan shifts the window instead of resizing it, and state hidden keeps the keyboard
            // closed when the dialog opens.
            window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        keyboardHelper.attach(null, null);
    }

    // Pins the window at the anchor's current position so switching between keyboard and panel does not jump
    private void alignWindowToInput() {
        // Screen coordinates of the anchor; location[1] is its top y.
        final int[] location = new int[2];
        anchorView.getLocationOnScreen(location);

        // Example: an anchor top at 1400 with a 60 pixel status bar gives offset 1340, so the
        // window is placed with top gravity at y 1340.
        setWindowOffset(location[1] - StatusBarUtil.getStatusBarHeight());
    }

    private void setWindowOffset(final int offset) {
        // Any missing dialog, window or attributes quietly skips the move.
        final Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }

        final Window window = dialog.getWindow();
        if (window == null) {
            return;
        }

        final WindowManager.LayoutParams p = window.getAttributes();
        if (p == null) {
            return;
        }

        // Zero means bottom placement and any other value is a distance from the top, so an anchor
        // exactly at the status bar height also falls back to the bottom.
        p.gravity = offset == 0 ? Gravity.BOTTOM : Gravity.TOP;
        p.y = offset;
        window.setAttributes(p);
    }

    public static int readState(final PanelInputDialogFragment2 panelInput) {
        return panelInput.state;
    }

    public static PanelFrameLayout getPanel(final PanelInputDialogFragment2 panelInput) {
        return panelInput.panel;
    }

    /**
     * Static entry to setWindowOffset, used by the task posted in bind.
     */
    public static void updateWindowOffset(final PanelInputDialogFragment2 panelInput,
        final int offset) {
        panelInput.setWindowOffset(offset);
    }
}
