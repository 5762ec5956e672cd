/*
 * Drives a single view as an overlay that can play a frame animation, show a still close image, or
 * be hidden. PlayAnimation and HideOverlay are Runnables that change the view directly, while
 * showCloseDrawable posts its own work to the UI thread. They share the animationDrawable field,
 * which holds the animation last started so that the next play or the close image can stop it
 * first.
 */
package com.megvii.meglive_sdk.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.megvii.meglive_sdk.R;

public final class AnimationOverlay {
    /**
     * Animation currently set on the view; null until PlayAnimation first runs with a non-null
     * target.
     */
    public AnimationDrawable animationDrawable;
    /**
     * Still image cached by showCloseDrawable after its first lookup.
     */
    public Drawable closeDrawable;
    public Context context;
    public View view;

    public AnimationOverlay(Context context, View view) {
        this.animationDrawable = null;
        this.context = null;
        this.closeDrawable = null;
        this.context = context;
        this.view = view;
    }

    /**
     * The context must be an Activity, since it is cast to one to post the work to the UI thread;
     * any other Context fails with ClassCastException.
     */
    public final void showCloseDrawable() {
        ((Activity) this.context).runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                if (AnimationOverlay.this.animationDrawable != null) {
                    AnimationOverlay.this.animationDrawable.stop();
                }
                if (AnimationOverlay.this.closeDrawable == null) {
                    // Resolved once: the key_mouth_close string names a drawable, ResourceUtil
                    // turns that name into an id, and the result is reused by every later call.
                    AnimationOverlay.this.closeDrawable = AnimationOverlay.this.context.getResources().getDrawable(ResourceUtil.getInstance(AnimationOverlay.this.context).getDrawableId(AnimationOverlay.this.context.getResources().getString(R.string.key_mouth_close)));
                }
                // The image is applied only while the view is VISIBLE, so a hidden overlay stays
                // hidden.
                if (AnimationOverlay.this.view.getVisibility() == View.VISIBLE) {
                    AnimationOverlay.this.view.setBackgroundDrawable(AnimationOverlay.this.closeDrawable);
                }
            }
        });
    }

    /**
     * Moves the overlay to y, shows it and plays target as its background. A null target
     * changes nothing.
     */
    public static final class PlayAnimation implements Runnable {
        public final AnimationDrawable target;
        public final AnimationOverlay overlay;
        public final float y;

        public PlayAnimation(AnimationOverlay animationOverlay, AnimationDrawable animationDrawable, float f) {
            this.overlay = animationOverlay;
            this.target = animationDrawable;
            this.y = f;
        }

        @Override // java.lang.Runnable
        public final void run() {
            if (this.target != null) {
                // The previous animation is stopped before its background is replaced, so only one
                // runs, and the view is moved to y before it becomes visible.
                if (this.overlay.animationDrawable != null) {
                    this.overlay.animationDrawable.stop();
                }
                this.overlay.view.setY(this.y);
                this.overlay.view.setBackgroundDrawable(this.target);
                this.overlay.view.setVisibility(View.VISIBLE);
                // Reads the animation back from the view's background, so the field tracks what
                // the view now shows and the next call can stop it.
                this.overlay.animationDrawable = (AnimationDrawable) this.overlay.view.getBackground();
                this.overlay.animationDrawable.start();
            }
        }
    }

    /**
     * Like PlayAnimation, this changes the view directly, so it has to be run on the UI thread.
     */
    public static final class HideOverlay implements Runnable {
        public final AnimationOverlay overlay;

        public HideOverlay(AnimationOverlay animationOverlay) {
            this.overlay = animationOverlay;
        }

        @Override // java.lang.Runnable
        public final void run() {
            // Hides the overlay as GONE, so it takes no layout space. A view that is already
            // hidden is left alone.
            if (this.overlay.view.getVisibility() == View.VISIBLE) {
                this.overlay.view.setVisibility(View.GONE);
            }
        }
    }
}
