package com.megvii.meglive_sdk.util;

import android.graphics.drawable.AnimationDrawable;

/**
 * Moves the overlay to val$y, shows it and plays val$target as its background. A null target
 * changes nothing.
 */
public final class AnimationOverlay$1 implements Runnable {
    public final AnimationDrawable val$target;
    public final AnimationOverlay this$0;
    public final float val$y;

    public AnimationOverlay$1(AnimationOverlay animationOverlay, AnimationDrawable animationDrawable, float f) {
        this.this$0 = animationOverlay;
        this.val$target = animationDrawable;
        this.val$y = f;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.val$target != null) {
            if (this.this$0.animationDrawable != null) {
                this.this$0.animationDrawable.stop();
            }
            this.this$0.view.setY(this.val$y);
            this.this$0.view.setBackgroundDrawable(this.val$target);
            this.this$0.view.setVisibility(0);
            // Reading the background back from the view lets later stop calls act on the drawable
            // actually attached.
            this.this$0.animationDrawable = (AnimationDrawable) this.this$0.view.getBackground();
            this.this$0.animationDrawable.start();
        }
    }
}
