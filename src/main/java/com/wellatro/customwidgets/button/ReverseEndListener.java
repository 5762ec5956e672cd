/*
 * Forwards the end of the button's reverse AnimatorSet to its OnAnimationCompleteListener as
 * onReverseAnimationEnd, reading the listener at each end so one set later is still called.
 */
package com.wellatro.customwidgets.button;

import android.animation.Animator;

import androidx.annotation.NonNull;

public class ReverseEndListener extends SwitchWithScaleAnimationButton.AnimatorListenerAdapter {

        private final SwitchWithScaleAnimationButton button;

        public ReverseEndListener(@NonNull SwitchWithScaleAnimationButton button) {
            // The adapter is a non-static inner class, so this qualified call makes the button its
            // enclosing instance.
            button.super();
            this.button = button;
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            if (SwitchWithScaleAnimationButton.getListener(button) != null) {
                SwitchWithScaleAnimationButton.getListener(button).onReverseAnimationEnd();
            }
        }
    }
