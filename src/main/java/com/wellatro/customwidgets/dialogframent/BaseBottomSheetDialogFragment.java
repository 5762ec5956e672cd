/*
 * Shows a dialog fragment as a full-width sheet pinned to the bottom of the screen that slides up
 * when its view is created and slides down before it really closes. The showing flag is set in
 * show and onViewCreated and cleared in dismiss, onDismiss and onDestroyView, so repeated show or
 * dismiss calls return early. A dismiss on the dialog runs slideOut, and only when that animation
 * ends does dismissImmediately close the window, after which onDismiss forwards to the optional
 * dismissListener.
 */
package com.wellatro.customwidgets.dialogframent;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.device.IoUtils;

public class BaseBottomSheetDialogFragment extends DialogFragment {
    /**
     * Set in onViewCreated and used by BottomSheetDialog.dismiss as the view the slide-out
     * animation runs on.
     */
    public View contentView;
    public boolean showing;

    private void slideOut(BottomSheetDialog dialog, View view) {
        // Moves the view from its own position down by 1.0 of its own height over 300 ms;
        // fillAfter keeps it off-screen at the end, so it does not jump back before the window
        // closes.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1.0f);
        animation.setDuration(300);
        animation.setFillAfter(true);
        animation.setFillEnabled(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(final Animation animation) {
            }

            @Override
            public void onAnimationEnd(final Animation animation) {
                // Calls the plain Dialog dismiss; calling dialog.dismiss() here would start
                // slideOut again instead of closing.
                dialog.dismissImmediately();
            }

            @Override
            public void onAnimationRepeat(final Animation animation) {
            }
        });
        // Stops a slide-in that may still be running, so the slide-out starts fresh.
        view.clearAnimation();
        view.startAnimation(animation);
    }

    private void slideIn(View view) {
        // The reverse of slideOut: starts one full view height below and ends at the view's own
        // position.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(300);
        animation.setFillAfter(true);
        animation.setFillEnabled(true);
        view.clearAnimation();
        view.startAnimation(animation);
    }

    public boolean isShowing() {
        return showing;
    }

    public DialogInterface.OnDismissListener dismissListener;

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * 点击空白处，是否可以自动退出。
     */
    public boolean isTouchOutsideDismissable() {
        return true;
    }

    /**
     * 是否取消背景变暗。
     */
    public boolean isNoDim() {
        return false;
    }

    @Override
    public void dismiss() {
        // A second dismiss, including one made during the 300 ms slide-out, returns here because
        // showing was already cleared.
        if (!showing) {
            return;
        }
        Dialog dialog = getDialog();
        if (dialog == null) {
            // The pending show has not created the dialog yet, so the fragment is removed instead.
            showing = false;
            if (getFragmentManager() != null) {
                super.dismissAllowingStateLoss();
            }
            return;
        }
        // Hides the soft keyboard of the focused view before the dialog goes away.
        IoUtils.hideSoftInput(dialog.getCurrentFocus());

        showing = false;
        getDialog().dismiss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        // Sends the state-loss variant through the same animated dismiss path.
        dismiss();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        // Asked before super.onActivityCreated, which puts the fragment's view into the dialog;
        // Android accepts window feature requests only before content is added.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));

            boolean isFinish = isTouchOutsideDismissable();
            if (isFinish) {
                // A touch that the content view's click listener does not consume reaches the
                // decor view, so a press outside the sheet dismisses it; returning true consumes
                // every event.
                window.getDecorView().setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            BaseBottomSheetDialogFragment.this.dismiss();
                        }
                        return true;
                    }
                });
            }
            if (isNoDim()) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // A dim amount of 0 leaves the area behind the sheet undarkened.
                layoutParams.dimAmount = 0;
                window.setAttributes(layoutParams);
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses the inner dialog class so that every dismiss of the dialog goes through the
        // slide-out animation.
        return new BottomSheetDialog(getActivity(), getTheme());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        showing = false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        showing = false;
        if (dismissListener != null) {
            this.dismissListener.onDismiss(dialog);
        }
    }

    @CallSuper
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        contentView = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // swallow taps on the content so they don't reach the outside-touch handler
            }
        });
        slideIn(view);
        // Also set in show; setting it here marks the sheet as showing even when the fragment was
        // added by other means.
        showing = true;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (showing) {
            return;
        }

        // Set before the transaction runs, so calls made while the show is still pending return
        // early.
        showing = true;
        if (TextUtils.isEmpty(tag)) {
            tag = getClass().getSimpleName();
        }

        // Nothing is added if a fragment with this tag is already in the manager.
        if (manager.findFragmentByTag(tag) == null) {
            try {
                super.show(manager, tag);
            } catch (Exception e) {
                e.printStackTrace();
                // If super.show throws, for example after state has been saved, the fragment is
                // added with commitAllowingStateLoss instead.
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.add(this, tag);
                transaction.commitAllowingStateLoss();
            }
        }
    }

    @Deprecated
    @Override
    public final int show(FragmentTransaction transaction, String tag) {
        // Only show(FragmentManager, String) is supported, since it keeps the showing flag and tag
        // handling.
        throw new UnsupportedOperationException("not support");
    }

    public class BottomSheetDialog extends Dialog {

        public BottomSheetDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
        }

        public void dismissImmediately() {
            super.dismiss();
        }

        @Override
        public void dismiss() {
            // Runs the animation instead of closing; the window is closed later by
            // dismissImmediately.
            slideOut(this, contentView);
        }
    }
}
