/*
 * Switches the area under an input field between hidden, the soft keyboard and a custom panel, and
 * tracks which is active in one state field. bind must be called with the anchor, panel and input
 * before use. It routes input taps to the keyboard state and anchor taps to dismiss, and attaches
 * a KeyboardHelper whose callbacks set the panel height and move the state as the keyboard shows
 * or hides. setState shows or hides the panel and keyboard for each transition, then records the
 * new state. onActivityCreated makes the window fill the screen and resize for the keyboard.
 */
package com.wellatro.customwidgets.dialogframent.keyboardpanelswitch;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.wellatro.customwidgets.dialogframent.BaseBottomSheetDialogFragment;

import app.base.ui.input.keyboard.KeyboardHelper;
import app.ui.callback2.ToggleCallback;
import app.device.IoUtils;

public class PanelInputDialogFragment extends BaseBottomSheetDialogFragment {

    /**
     * setState handles STATE_PANEL and STATE_PANEL_EXTRA the same way; only onStateChanged
     * overrides can tell them apart.
     */
    public static final int STATE_HIDDEN = 0;
    public static final int STATE_KEYBOARD = 1;
    public static final int STATE_PANEL = 2;
    public static final int STATE_PANEL_EXTRA = 3;

    public View anchorView;
    public EditText inputView;
    public PanelFrameLayout panel;
    public KeyboardHelper keyboardHelper;

    public int state;

    public void setState(final int state) {
        // A request for the current state returns at once, without calling onStateChanged.
        if (this.state == state) {
            return;
        }

        final int prev = this.state;
        // The hook runs before any view changes and before state is updated, so getState inside it
        // still returns prev.
        onStateChanged(prev, state);

        switch (state) {
            case STATE_HIDDEN: {
                panel.setShowing(false);
                // Collapsing the panel needs a new layout, because setShowing only stores the
                // flag.
                panel.requestLayout();
                IoUtils.hideKeyboard(inputView);
                break;
            }
            case STATE_KEYBOARD: {
                panel.setShowing(false);
                IoUtils.showKeyboard(inputView);
                break;
            }
            case STATE_PANEL: {
                panel.setShowing(true);
                // From hidden, the panel is simply laid out; from another state, the keyboard is
                // hidden instead and no layout is requested here.
                if (prev == STATE_HIDDEN) {
                    panel.requestLayout();
                } else {
                    IoUtils.hideKeyboard(inputView);
                }
                break;
            }
            case STATE_PANEL_EXTRA: {
                panel.setShowing(true);
                if (prev == STATE_HIDDEN) {
                    panel.requestLayout();
                } else {
                    IoUtils.hideKeyboard(inputView);
                }
                break;
            }
        }

        // Stored last, after the views have been told to change.
        this.state = state;
    }

    public void onStateChanged(final int prev, final int curr) {

    }

    public int getState() {
        return state;
    }

    /**
     * Resets state to hidden directly rather than through setState, so no hook fires and no view
     * is touched.
     */
    public void bind(final View anchorView, final PanelFrameLayout panel,
        final EditText inputView) {
        this.anchorView = anchorView;
        this.panel = panel;
        this.inputView = inputView;
        this.state = STATE_HIDDEN;

        anchorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                dismiss();
            }
        });

        this.inputView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setState(STATE_KEYBOARD);
            }
        });

        this.keyboardHelper = new KeyboardHelper();
        keyboardHelper.attach(this.anchorView, new ToggleCallback() {
            @Override
            public void onIndexSelected(int offset) {
                // Whatever height the helper reports becomes the panel height.
                PanelInputDialogFragment.this.panel.setPanelHeight(offset);
            }

            @Override
            public void onToggled(boolean result) {
                if (result) {
                    setState(STATE_KEYBOARD);
                } else {
                    // A hidden keyboard collapses everything only when the keyboard state was
                    // active; if the panel state is set, it stays.
                    if (readState(PanelInputDialogFragment.this) == STATE_KEYBOARD) {
                        setState(STATE_HIDDEN);
                    }
                }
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
            // Resize lets the layout shrink above the keyboard, and state hidden keeps the
            // keyboard closed when the dialog opens.
            window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            window.setGravity(Gravity.TOP);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Rebinds the helper to no view and no callback once the views are gone.
        keyboardHelper.attach(null, null);
    }

    public static int readState(final PanelInputDialogFragment panelInput) {
        return panelInput.state;
    }

    public static PanelFrameLayout getPanel(final PanelInputDialogFragment panelInput) {
        return panelInput.panel;
    }
}
