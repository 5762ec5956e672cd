/*
 * Slides a view inside a LinearLayout by animating its bottom margin. Expanding makes the view
 * visible and moves the margin to 0. Collapsing moves it to minus the layout height, then hides
 * the view with GONE. The constructor captures the layout params and both margins.
 * applyTransformation writes interpolated margins and applies the final state once. log writes
 * debug output only when Logger's level allows it.
 */
package app.ui.animation;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import app.device.Logger;

@Deprecated
public class MarginAnimation extends Animation {
    public static final String TAG = MarginAnimation.class.getSimpleName();
    public final int targetBottomMargin;
    public final View view;
    public final int originalBottomMargin;
    public final LinearLayout.LayoutParams layoutParams;
    public final boolean expand;
    public final boolean marginChanged;
    public boolean endApplied;

    public MarginAnimation(View view, int duration, boolean forExpand) {
        setDuration(duration);
        this.view = view;
        // The cast requires the view's parent to give it LinearLayout.LayoutParams; other params
        // types throw ClassCastException here.
        layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        expand = forExpand;
        originalBottomMargin = layoutParams.bottomMargin;
        if (expand) {
            targetBottomMargin = 0;
            view.setVisibility(View.VISIBLE);
        } else {
            // A negative margin equal to the height pulls the view's full height out of the
            // layout, e.g. height 120 gives a target of -120.
            targetBottomMargin = -layoutParams.height;

        }
        // When the margin is already at its target, applyTransformation does nothing, including
        // the final visibility change.
        marginChanged = targetBottomMargin != originalBottomMargin;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        if (!marginChanged) {
            return;
        }
        if (interpolatedTime < 1.0f) {
            // Linear step between the two margins, truncated toward zero: original 0, target -120,
            // interpolatedTime 0.5 gives -60.
            int distance = originalBottomMargin + (int) ((targetBottomMargin - originalBottomMargin) * interpolatedTime);
            layoutParams.bottomMargin = distance;
            log("applyTransformation: bottomMargin" + layoutParams.bottomMargin);
            view.requestLayout();
        } else {
            // The final frame can be delivered more than once, so the end margin and the GONE
            // visibility are applied a single time.
            if (!endApplied) {
                log("applyTransformation: marginend" + targetBottomMargin);
                layoutParams.bottomMargin = targetBottomMargin;
                view.requestLayout();
                if (!expand) {
                    view.setVisibility(View.GONE);
                }
                endApplied = true;
            }
        }
    }

    public static void log(String msg) {
        // Debug lines are written only when Logger's level is 2 or lower.
        if (Logger.getLevel() <= 2) {
            Log.d(TAG, msg);
        }
    }
}
