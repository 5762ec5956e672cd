package com.megvii.meglive_sdk.util;

public final class AnimationOverlay$3 implements Runnable {
    public final AnimationOverlay this$0;

    public AnimationOverlay$3(AnimationOverlay animationOverlay) {
        this.this$0 = animationOverlay;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Hides the overlay as GONE (8), so it takes no layout space. A view that is already
        // hidden is left alone.
        if (this.this$0.view.getVisibility() == 0) {
            this.this$0.view.setVisibility(8);
        }
    }
}
