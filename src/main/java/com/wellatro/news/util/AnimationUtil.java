package com.wellatro.news.util;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;
import android.widget.TextView;

import androidx.annotation.IntRange;

import com.wellatro.commonutil.R;

import app.device.AttachHelper;

/**
 * Provides clean and reusable static methods which can be applied on views easily
 *
 */
public class AnimationUtil {

    /**
     * The enum Interpolator type.
     */
    public enum InterpolatorType {
        /**
         * None interpolator type.
         */
        NONE,
        /**
         * Acc interpolator type.
         */
        ACC,
        /**
         * Dec interpolator type.
         */
        DEC,
        /**
         * Acc dec interpolator type.
         */
        ACC_DEC,
        /**
         * Bounce interpolator type.
         */
        BOUNCE,
        /**
         * Overshoot interpolator type.
         */
        OVERSHOOT;
    }

    /**
     * Maps the type onto a new interpolator on each call. NONE and any unlisted value fall back to
     * linear. A null type throws NullPointerException at the switch.
     */
    public static void applyInterpolator(Animation animation, InterpolatorType interpolatorType) {
        switch (interpolatorType) {
            case ACC:
                animation.setInterpolator(new AccelerateInterpolator());
                break;
            case DEC:
                animation.setInterpolator(new DecelerateInterpolator());
                break;
            case ACC_DEC:
                animation.setInterpolator(new AccelerateDecelerateInterpolator());
                break;
            case BOUNCE:
                animation.setInterpolator(new BounceInterpolator());
                break;
            case OVERSHOOT:
                animation.setInterpolator(new OvershootInterpolator());
                break;
            default:
                animation.setInterpolator(new LinearInterpolator());
                break;
        }
    }

    /**
     * Animate background color.
     *
     * @param view     the view
     * @param duration the duration
     * @param reverse  the reverse
     * @param from     the from
     * @param to       the to
     */
    public static void animateBackgroundColor(final View view, int duration, boolean reverse, int from, int to) {
        // A null view is a no-op: no animator is created and nothing starts.
        if (view == null) {
            return;
        }
        // With reverse set, the color runs from to back to from. Duration follows the rules of
        // createColorAnimator.
        ValueAnimator colorAnimation = createColorAnimator(duration, reverse, from, to);
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // The evaluator gets boxed int endpoints, so every frame's value is an Integer
                // ARGB color.
                view.setBackgroundColor((Integer) animator.getAnimatedValue());
            }
        });
        colorAnimation.start();
    }

    /**
     * Fade in.
     *
     * @param view the view
     */
    public static void fadeIn(View view) {
        fadeIn(view, 300, null, AnimationUtil.InterpolatorType.DEC);
    }

    /**
     * Fade in.
     *
     * @param view         the view
     * @param duration     the duration
     * @param listener     the listener
     * @param interpolator the interpolator
     */
    public static void fadeIn(View view, int duration, Animation.AnimationListener listener, AnimationUtil.InterpolatorType interpolator) {
        showWithAnimation(view, duration, R.anim.fade_in, listener, interpolator);
    }

    /**
     * Fade out.
     *
     * @param view the view
     */
    public static void fadeOut(View view) {
        fadeOut(view, 300, null, AnimationUtil.InterpolatorType.DEC);
    }

    /**
     * Fade out.
     *
     * @param view         the view
     * @param duration     the duration
     * @param listener     the listener
     * @param interpolator the interpolator
     */
    public static void fadeOut(View view, int duration, Animation.AnimationListener listener, AnimationUtil.InterpolatorType interpolator) {
        hideInvisibleWithAnimation(view, duration, R.anim.fade_out, listener, interpolator);
    }

    /**
     * Fade gone.
     *
     * @param view the view
     */
    public static void fadeGone(View view) {
        fadeGone(view, 300, null, AnimationUtil.InterpolatorType.DEC);
    }

    /**
     * Fade gone.
     *
     * @param view         the view
     * @param duration     the duration
     * @param listener     the listener
     * @param interpolator the interpolator
     */
    public static void fadeGone(View view, int duration, Animation.AnimationListener listener, AnimationUtil.InterpolatorType interpolator) {
        hideGoneWithAnimation(view, duration, R.anim.fade_out, listener, interpolator);
    }

    /**
     * Show with animation.
     *
     * @param view         the view
     * @param duration     the duration
     * @param animationId  the animation id
     * @param listener     the listener
     * @param interpolator the interpolator
     */
    public static void showWithAnimation(final View view, int duration, int animationId, Animation.AnimationListener listener, AnimationUtil.InterpolatorType interpolator) {
        if (view == null) {
            return;
        }
        // If the view is already visible, nothing animates and the listener is never called.
        // Callers cannot count on its callbacks to continue a flow.
        if (view.getVisibility() == View.VISIBLE) {
            return;
        }
        // Visibility changes at once, before the animation starts, so layout and isShown see the
        // final state right away.
        view.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(AttachHelper.getContext(), animationId);
        // A negative duration keeps the duration declared in the animation resource. Zero is
        // accepted.
        if (duration >= 0) {
            animation.setDuration(duration);
        }
        if (listener != null) {
            animation.setAnimationListener(listener);
        }
        // This is set after loading, so it replaces any interpolator the resource declares.
        applyInterpolator(animation, interpolator);
        view.startAnimation(animation);
    }

    /**
     * Hide invisible with animation.
     *
     * @param view         the view
     * @param duration     the duration
     * @param animationId  the animation id
     * @param listener     the listener
     * @param interpolator the interpolator
     */
    public static void hideInvisibleWithAnimation(final View view, int duration, int animationId, Animation.AnimationListener listener, AnimationUtil.InterpolatorType interpolator) {
        if (view == null) {
            return;
        }
        // Same early return: if the view is already invisible, there is no animation and no
        // listener callback.
        if (view.getVisibility() == View.INVISIBLE) {
            return;
        }
        // The view is hidden first. A parent still draws a child while it carries a running
        // animation, so the exit animation stays on screen until it ends.
        view.setVisibility(View.INVISIBLE);
        Animation animation = AnimationUtils.loadAnimation(AttachHelper.getContext(), animationId);
        if (duration >= 0) {
            animation.setDuration(duration);
        }
        if (listener != null) {
            animation.setAnimationListener(listener);
        }
        applyInterpolator(animation, interpolator);
        view.startAnimation(animation);
    }

    /**
     * Hide gone with animation.
     *
     * @param view         the view
     * @param duration     the duration
     * @param animationId  the animation id
     * @param listener     the listener
     * @param interpolator the interpolator
     */
    public static void hideGoneWithAnimation(final View view, int duration, int animationId, Animation.AnimationListener listener, AnimationUtil.InterpolatorType interpolator) {
        if (view == null) {
            return;
        }
        // If the view is already gone, nothing animates and the listener is not called.
        if (view.getVisibility() == View.GONE) {
            return;
        }
        // GONE takes the view out of layout immediately, so siblings move at once rather than
        // after the animation.
        view.setVisibility(View.GONE);
        Animation animation = AnimationUtils.loadAnimation(AttachHelper.getContext(), animationId);
        if (duration >= 0) {
            animation.setDuration(duration);
        }
        if (listener != null) {
            animation.setAnimationListener(listener);
        }
        applyInterpolator(animation, interpolator);
        view.startAnimation(animation);
    }

    /**
     * Wobble.
     *
     * @param view          the view
     * @param heightDip     the height dip
     * @param widthDip      the width dip
     * @param duration      the duration
     * @param repeatedCount the repeated count
     */
    public static void wobble(View view, int heightDip, int widthDip, int duration, int repeatedCount) {
        // Swings between +5 and -5 degrees around a pivot at bottom centre, given in the view's
        // own coordinates. A 100 x 40 view gives a pivot of (50, 40). Dividing by 2.0f keeps half
        // of an odd width fractional.
        RotateAnimation anim = new RotateAnimation(5.0f, -5.0f, widthDip / 2.0f, heightDip);
        anim.setInterpolator(new OvershootInterpolator());
        anim.setDuration(duration);
        // With REVERSE, a repeat count of 3 gives four swings: +5 to -5, back, forward, back.
        anim.setRepeatCount(repeatedCount);
        anim.setRepeatMode(Animation.REVERSE);
        // The hardware layer stays on after the animation ends; nothing here resets it.
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        view.startAnimation(anim);
    }

    /**
     * Slide in from bottom.
     *
     * @param view         the view
     * @param duration     the duration
     * @param listener     the listener
     * @param interpolator the interpolator
     */
    public static void slideInFromBottom(View view, int duration, Animation.AnimationListener listener, AnimationUtil.InterpolatorType interpolator) {
        showWithAnimation(view, duration, R.anim.slide_in_from_bot, listener, interpolator);
    }

    /**
     * Slide in from right.
     *
     * @param view         the view
     * @param duration     the duration
     * @param listener     the listener
     * @param interpolator the interpolator
     */
    public static void slideInFromRight(View view, int duration, Animation.AnimationListener listener, AnimationUtil.InterpolatorType interpolator) {
        showWithAnimation(view, duration, R.anim.slide_in_right, listener, interpolator);
    }

    /**
     * Slide out to bottom.
     *
     * @param view         the view
     * @param duration     the duration
     * @param listener     the listener
     * @param interpolator the interpolator
     */
    public static void slideOutToBottom(View view, int duration, Animation.AnimationListener listener, AnimationUtil.InterpolatorType interpolator) {
        hideGoneWithAnimation(view, duration, R.anim.slide_out_to_bot, listener, interpolator);
    }

    /**
     * Slide out to right.
     *
     * @param view         the view
     * @param duration     the duration
     * @param listener     the listener
     * @param interpolator the interpolator
     */
    public static void slideOutToRight(View view, int duration, Animation.AnimationListener listener, AnimationUtil.InterpolatorType interpolator) {
        hideGoneWithAnimation(view, duration, R.anim.slide_out_right, listener, interpolator);
    }

    /**
     * Animate text color.
     *
     * @param view     the view
     * @param duration the duration
     * @param reverse  the reverse
     * @param from     the from
     * @param to       the to
     */
    public static void animateTextColor(final TextView view, int duration, boolean reverse, int from, int to) {
        if (view == null) {
            return;
        }
        ValueAnimator colorAnimation = createColorAnimator(duration, reverse, from, to);
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                view.setTextColor((Integer) animator.getAnimatedValue());
            }
        });
        colorAnimation.start();
    }

    /**
     * Show slide out right.
     *
     * @param view         the view
     * @param duration     the duration
     * @param listener     the listener
     * @param interpolator the interpolator
     */
    public static void showSlideOutRight(View view, int duration, Animation.AnimationListener listener, AnimationUtil.InterpolatorType interpolator) {
        showWithAnimation(view, duration, R.anim.slide_out_right, listener, interpolator);
    }

    /**
     * Animate height.
     *
     * @param view       the view
     * @param fromHeight the from height
     * @param toHeight   the to height
     * @param duration   the duration
     * @param listener   the listener
     */
    public static void animateHeight(final View view, final int fromHeight, final int toHeight, int duration, Animation.AnimationListener listener) {
        // This animates the layout height itself rather than a drawing transform, so the view
        // keeps toHeight after the animation ends.
        Animation animation = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // The last frame is pinned to toHeight because the int cast truncates: 0 to 100 at
                // 0.999 gives 99. Midway, 100 to 300 at 0.25 gives 150.
                int heightNow = (interpolatedTime == 1)
                        ? toHeight
                        : (int) (fromHeight + (toHeight - fromHeight) * interpolatedTime);
                // The view needs existing layout params; without them the first frame throws here.
                view.getLayoutParams().height = heightNow;
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(duration);
        // A null listener is allowed and replaces any earlier one.
        animation.setAnimationListener(listener);
        // Cancels any animation already running on the view, so two height animations do not fight
        // over the layout params.
        view.clearAnimation();
        view.startAnimation(animation);
    }

    /**
     * Creates a color animator from {@code from} to {@code to}, or the other way when {@code reverse} is set.
     * A negative duration falls back to 500 ms.
     */
    public static ValueAnimator createColorAnimator(int duration, boolean reverse, int from, int to) {
        ValueAnimator colorAnimation;
        // Here, reverse means swapping the endpoints, not playing backwards.
        if (reverse) {
            colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), to, from);
        } else {
            colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), from, to);
        }
        // Zero is kept as an instant change; only negative values fall back to 500 ms.
        if (duration >= 0) {
            colorAnimation.setDuration(duration);
        } else {
            colorAnimation.setDuration(500);
        }
        return colorAnimation;
    }

    /**
     * Spin.
     *
     * @param context  the context
     * @param view     the view
     * @param listener the listener
     */
    public static void spin(Context context, View view, Animation.AnimationListener listener) {
        // The duration, repeat count and interpolator set below override the resource. fillAfter
        // false lets the view end at its original angle.
        Animation clockwise = AnimationUtils.loadAnimation(context, R.anim.rotate_cw_360);
        clockwise.setFillAfter(false);
        clockwise.setDuration(500);
        clockwise.setRepeatCount(0);
        clockwise.setInterpolator(new LinearInterpolator());
        if (listener != null) {
            clockwise.setAnimationListener(listener);
        }
        view.startAnimation(clockwise);
    }

    /**
     * Rotate.
     *
     * @param view       the view
     * @param fromDegree the from degree
     * @param toDegree   the to degree
     * @param duration   the duration
     */
    public static void rotate(View view, @IntRange(from = 0, to = 360) int fromDegree, @IntRange(from = 0, to = 360) int toDegree, long duration) {
        // Pivots at the view's centre. The IntRange bounds are only lint checks; values outside
        // 0..360 are not rejected at run time. With fillAfter false, the view snaps back to its
        // starting angle when done.
        Animation rotateAnim = new RotateAnimation(fromDegree, toDegree, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setFillAfter(false);
        rotateAnim.setDuration(duration);
        rotateAnim.setInterpolator(new LinearInterpolator());
        view.startAnimation(rotateAnim);
    }

    /**
     * Scale up.
     *
     * @param view the view
     */
    public static void scaleUp(View view) {
        // Grows from 1x to 1.5x about the centre for 300 ms, then snaps back because fillAfter is
        // false. Any animation already on the view is cancelled first.
        Animation scaleUpAnim = new ScaleAnimation(1, 1.5f, 1, 1.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleUpAnim.setFillAfter(false);
        scaleUpAnim.setDuration(300);
        scaleUpAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        view.clearAnimation();
        view.startAnimation(scaleUpAnim);
    }

    /**
     * Scale.
     *
     * @param view      the view
     * @param fromScale the from scale
     * @param toScale   the to scale
     * @param fromDegX  the from deg x
     * @param toDegX    the to deg x
     */
    public static void scale(View view, float fromScale, float toScale, float fromDegX, float toDegX) {
        // fromScale and toScale set the X scale, and fromDegX and toDegX set the Y scale, both
        // about the centre.
        Animation scaleAnim = new ScaleAnimation(fromScale, toScale, fromDegX, toDegX, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim.setFillAfter(false);
        scaleAnim.setDuration(300);
        scaleAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        view.startAnimation(scaleAnim);
    }

    /**
     * Translate x.
     *
     * @param view     the view
     * @param distance the distance
     * @param duration the duration
     * @param repeat   the repeat
     * @return the object animator
     */
    public static ObjectAnimator translateXAnimator(View view, int distance, long duration, int repeat) {
        // Always starts from translationX 0, not the current value. The animator is returned
        // unstarted; the caller must start it, and cancel it if the repeat is infinite.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", 0, distance).setDuration(duration);
        animator.setRepeatCount(repeat);
        // Animation.REVERSE has the same value, 2, as ValueAnimator.REVERSE, so each repeat plays
        // back toward 0.
        animator.setRepeatMode(Animation.REVERSE);
        return animator;
    }

    public static void empty() {
        // do nothing here.
    }
}
