/*
 * Two-image widget that shifts emphasis between its images: the forward animation grows the left
 * image and shrinks the right one, and the reverse animation does the opposite, with optional
 * alpha fades and color tints. Constructors inflate the two ImageViews and read styled attributes
 * into the public fields. onFinishInflate then applies sizes, margins and drawables and builds
 * both AnimatorSets from those fields, so it must run before isAnimating or either start call. End
 * events reach the OnAnimationCompleteListener through ForwardEndListener and ReverseEndListener.
 * setMaxState and setMinState jump straight to each animation's end pose without animating.
 */
package com.wellatro.customwidgets.button;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.customwidgets.R;
import com.wellatro.nightmode.widget.YdFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwitchWithScaleAnimationButton extends YdFrameLayout {

    /***** animation and control *****/
    public ImageView leftImage;
    public ImageView rightImage;
    /**
     * Milliseconds, set on both whole AnimatorSets; 300 when the attribute is absent.
     */
    public int animationDuration;
    /**
     * Both sets are built once in onFinishInflate and are null before it; later changes to the
     * fields below do not reach them, because each ObjectAnimator copies its from and to values
     * when it is created.
     */
    public AnimatorSet forwardAnimator;
    public AnimatorSet reverseAnimator;
    /**
     * Blends packed ARGB ints channel by channel; one instance is shared by every color animator
     * in both sets.
     */
    public ArgbEvaluator colorEvaluator;

    /***** view parameters *****/
    public int leftButtonWidth;
    /**
     * Pixel sizes from attributes, WRAP_CONTENT when absent, copied into the images' layout params
     * in onFinishInflate.
     */
    public int leftButtonHeight;
    public int rightButtonWidth;
    public int rightButtonHeight;
    public int leftButtonMarginLeft;
    public int rightButtonMarginRight;
    /**
     * Null when the attribute is absent, which leaves that image without content.
     */
    public Drawable leftImageDrawable;
    public Drawable rightImageDrawable;

    /***** animation parameters *****/
    public float leftMaxScale;
    /**
     * For the left image, max is the pose at the end of the forward animation; for the right
     * image, max is the pose at its start. Scales default to 1.0, so an unset pair produces no
     * visible scaling.
     */
    public float leftMinScale;
    public float rightMaxScale;
    public float rightMinScale;
    /**
     * Alpha and color are animated or set only when both the max and min attributes for that side
     * are present; otherwise animators and the state setters leave those properties untouched.
     */
    public boolean leftAlphaEnabled;
    public boolean rightAlphaEnabled;
    public float leftMaxAlpha;
    public float leftMinAlpha;
    public float rightMaxAlpha;
    public float rightMinAlpha;
    public boolean leftColorEnabled;
    public boolean rightColorEnabled;
    /**
     * The opaque black defaults are applied only when the matching enabled flag is true, and that
     * flag requires both attributes.
     */
    public int leftMaxColor;
    public int leftMinColor;
    public int rightMaxColor;
    public int rightMinColor;

    /**
     * Read through getListener at each animation end, so it can be set or replaced at any time;
     * when null, end events are dropped.
     */
    public OnAnimationCompleteListener listener;

    /**
     * Created in code with no attrs, every field takes its default value.
     */
    public SwitchWithScaleAnimationButton(@NonNull Context context) {
        super(context);
        initViews();
        readAttributes(context, null, 0);
        // No inflater calls onFinishInflate for a widget created in code.
        onFinishInflate();
    }

    /**
     * Inflation path: the layout inflater calls onFinishInflate after this, and that call builds
     * the animators.
     */
    public SwitchWithScaleAnimationButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
        readAttributes(context, attrs, 0);
    }

    public SwitchWithScaleAnimationButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        readAttributes(context, attrs, defStyleAttr);
    }

    private void readAttributes(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Values in attrs override those from the style named by defStyleAttr; the array must be
        // recycled after the last read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SwitchWithScaleAnimationButton, defStyleAttr, 0);

        // getDimensionPixelOffset truncates to whole pixels; the WRAP_CONTENT default is returned
        // unchanged.
        leftButtonWidth = typedArray.getDimensionPixelOffset(R.styleable.SwitchWithScaleAnimationButton_widgetLeftButtonWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        leftButtonHeight = typedArray.getDimensionPixelOffset(R.styleable.SwitchWithScaleAnimationButton_widgetLeftButtonHeight, ViewGroup.LayoutParams.WRAP_CONTENT);
        rightButtonWidth = typedArray.getDimensionPixelOffset(R.styleable.SwitchWithScaleAnimationButton_widgetRightButtonWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        rightButtonHeight = typedArray.getDimensionPixelOffset(R.styleable.SwitchWithScaleAnimationButton_widgetRightButtonHeight, ViewGroup.LayoutParams.WRAP_CONTENT);
        leftButtonMarginLeft = typedArray.getDimensionPixelOffset(R.styleable.SwitchWithScaleAnimationButton_widgetLeftButtonMarginLeft, 0);
        rightButtonMarginRight = typedArray.getDimensionPixelOffset(R.styleable.SwitchWithScaleAnimationButton_widgetRightButtonMarginRight, 0);
        leftImageDrawable = typedArray.getDrawable(R.styleable.SwitchWithScaleAnimationButton_widgetLeftButtonImageSrc);
        rightImageDrawable = typedArray.getDrawable(R.styleable.SwitchWithScaleAnimationButton_widgetRightButtonImageSrc);
        leftMaxScale = typedArray.getFloat(R.styleable.SwitchWithScaleAnimationButton_widgetLeftButtonMaxScaleValue, 1.0f);
        leftMinScale = typedArray.getFloat(R.styleable.SwitchWithScaleAnimationButton_widgetLeftButtonMinScaleValue, 1.0f);
        rightMaxScale = typedArray.getFloat(R.styleable.SwitchWithScaleAnimationButton_widgetRightButtonMaxScaleValue, 1.0f);
        rightMinScale = typedArray.getFloat(R.styleable.SwitchWithScaleAnimationButton_widgetRightButtonMinScaleValue, 1.0f);
        // Example: if only MaxAlpha is given, leftAlphaEnabled is false, so leftMaxAlpha is read
        // but never applied.
        leftAlphaEnabled = typedArray.hasValue(R.styleable.SwitchWithScaleAnimationButton_widgetLeftButtonMaxAlphaValue)
                && typedArray.hasValue(R.styleable.SwitchWithScaleAnimationButton_widgetLeftButtonMinAlphaValue);
        leftMaxAlpha = typedArray.getFloat(R.styleable.SwitchWithScaleAnimationButton_widgetLeftButtonMaxAlphaValue, 1.0f);
        leftMinAlpha = typedArray.getFloat(R.styleable.SwitchWithScaleAnimationButton_widgetLeftButtonMinAlphaValue, 1.0f);
        rightAlphaEnabled = typedArray.hasValue(R.styleable.SwitchWithScaleAnimationButton_widgetRightButtonMaxAlphaValue)
                && typedArray.hasValue(R.styleable.SwitchWithScaleAnimationButton_widgetRightButtonMinAlphaValue);
        rightMaxAlpha = typedArray.getFloat(R.styleable.SwitchWithScaleAnimationButton_widgetRightButtonMaxAlphaValue, 1.0f);
        rightMinAlpha = typedArray.getFloat(R.styleable.SwitchWithScaleAnimationButton_widgetRightButtonMinAlphaValue, 1.0f);
        leftColorEnabled = typedArray.hasValue(R.styleable.SwitchWithScaleAnimationButton_widgetLeftButtonMaxScaleColor)
                && typedArray.hasValue(R.styleable.SwitchWithScaleAnimationButton_widgetLeftButtonMinScaleColor);
        leftMaxColor = typedArray.getColor(R.styleable.SwitchWithScaleAnimationButton_widgetLeftButtonMaxScaleColor, 0xff000000);
        leftMinColor = typedArray.getColor(R.styleable.SwitchWithScaleAnimationButton_widgetLeftButtonMinScaleColor, 0xff000000);
        rightColorEnabled = typedArray.hasValue(R.styleable.SwitchWithScaleAnimationButton_widgetRightButtonMaxScaleColor)
                && typedArray.hasValue(R.styleable.SwitchWithScaleAnimationButton_widgetRightButtonMinScaleColor);
        rightMaxColor = typedArray.getColor(R.styleable.SwitchWithScaleAnimationButton_widgetRightButtonMaxScaleColor, 0xff000000);
        rightMinColor = typedArray.getColor(R.styleable.SwitchWithScaleAnimationButton_widgetRightButtonMinScaleColor, 0xff000000);
        animationDuration = typedArray.getInt(R.styleable.SwitchWithScaleAnimationButton_widgetAnimationDuration, 300);

        // Returns the array to its pool; no reads may follow.
        typedArray.recycle();
    }

    private void initViews() {
        // Attaches the layout's children directly to this FrameLayout; left_image and right_image
        // must exist in that layout, or the fields stay null.
        LayoutInflater.from(getContext()).inflate(R.layout.widget_switch_with_scale_animation_view, this);
        leftImage = (ImageView) findViewById(R.id.left_image);
        rightImage = (ImageView) findViewById(R.id.right_image);
        colorEvaluator = new ArgbEvaluator();
    }

    /**
     * Example: with leftMinScale 0.8, leftMaxScale 1.2, rightMaxScale 1.0 and rightMinScale 0.6,
     * the left image scales from 0.8 to 1.2 on both axes while the right image scales from 1.0 to
     * 0.6.
     */
    private void createForwardAnimator() {
        List<Animator> animators = new ArrayList<>();
        // scale animation
        animators.add(ObjectAnimator.ofFloat(leftImage, "scaleX", leftMinScale, leftMaxScale));
        animators.add(ObjectAnimator.ofFloat(leftImage, "scaleY", leftMinScale, leftMaxScale));
        animators.add(ObjectAnimator.ofFloat(rightImage, "scaleX", rightMaxScale, rightMinScale));
        animators.add(ObjectAnimator.ofFloat(rightImage, "scaleY", rightMaxScale, rightMinScale));

        // alpha animation
        if (leftAlphaEnabled) {
            animators.add(ObjectAnimator.ofFloat(leftImage, "alpha", leftMinAlpha, leftMaxAlpha));
        }
        if (rightAlphaEnabled) {
            animators.add(ObjectAnimator.ofFloat(rightImage, "alpha", rightMaxAlpha, rightMinAlpha));
        }

        // color animation
        if (leftColorEnabled) {
            // Driven through ofObject with the ArgbEvaluator, each frame passes a blended color to
            // ImageView.setColorFilter(int), which tints the drawable.
            animators.add(ObjectAnimator.ofObject(leftImage, "colorFilter", colorEvaluator,
                    leftMinColor, leftMaxColor));
        }
        if (rightColorEnabled) {
            animators.add(ObjectAnimator.ofObject(rightImage, "colorFilter", colorEvaluator,
                    rightMaxColor, rightMinColor));
        }

        // playTogether starts every child at once, and the set's duration overrides each child's
        // own.
        forwardAnimator = new AnimatorSet();
        forwardAnimator.setDuration(animationDuration);
        forwardAnimator.playTogether(animators);

        // Fires when the whole set ends, not once per child.
        forwardAnimator.addListener(new ForwardEndListener(this));
    }

    /**
     * Mirror of the forward set with every from and to value swapped, so after a completed forward
     * run it returns both images to their starting pose.
     */
    private void createReverseAnimator() {
        List<Animator> animators = new ArrayList<>();
        // scale animation
        animators.add(ObjectAnimator.ofFloat(leftImage, "scaleX", leftMaxScale, leftMinScale));
        animators.add(ObjectAnimator.ofFloat(leftImage, "scaleY", leftMaxScale, leftMinScale));
        animators.add(ObjectAnimator.ofFloat(rightImage, "scaleX", rightMinScale, rightMaxScale));
        animators.add(ObjectAnimator.ofFloat(rightImage, "scaleY", rightMinScale, rightMaxScale));

        // alpha animation
        if (leftAlphaEnabled) {
            animators.add(ObjectAnimator.ofFloat(leftImage, "alpha", leftMaxAlpha, leftMinAlpha));
        }
        if (rightAlphaEnabled) {
            animators.add(ObjectAnimator.ofFloat(rightImage, "alpha", rightMinAlpha, rightMaxAlpha));
        }

        // color animation
        if (leftColorEnabled) {
            animators.add(ObjectAnimator.ofObject(leftImage, "colorFilter", colorEvaluator,
                    leftMaxColor, leftMinColor));
        }
        if (rightColorEnabled) {
            animators.add(ObjectAnimator.ofObject(rightImage, "colorFilter", colorEvaluator,
                    rightMinColor, rightMaxColor));
        }

        reverseAnimator = new AnimatorSet();
        reverseAnimator.setDuration(animationDuration);
        reverseAnimator.playTogether(animators);

        reverseAnimator.addListener(new ReverseEndListener(this));
    }

    public boolean isAnimating() {
        return forwardAnimator.isRunning() || reverseAnimator.isRunning();
    }

    public void startForwardAnimation() {
        // A start while either set is running is dropped, not queued, and the caller gets no
        // signal.
        if (isAnimating()) {
            return;
        }
        forwardAnimator.start();
    }

    public void startReverseAnimation() {
        if (isAnimating()) {
            return;
        }
        reverseAnimator.start();
    }

    /**
     * Sets the forward animation's end pose at once, with no animator and no listener call.
     */
    public void setMaxState() {
        leftImage.setScaleX(leftMaxScale);
        leftImage.setScaleY(leftMaxScale);
        rightImage.setScaleX(rightMinScale);
        rightImage.setScaleY(rightMinScale);
        if (leftAlphaEnabled) {
            leftImage.setAlpha(leftMaxAlpha);
        }
        if (rightAlphaEnabled) {
            rightImage.setAlpha(rightMinAlpha);
        }
        if (leftColorEnabled) {
            leftImage.setColorFilter(leftMaxColor);
        }
        if (rightColorEnabled) {
            rightImage.setColorFilter(rightMinColor);
        }
    }

    /**
     * Sets the pose at the start of the forward animation, which is also the end of the reverse
     * one.
     */
    public void setMinState() {
        leftImage.setScaleX(leftMinScale);
        leftImage.setScaleY(leftMinScale);
        rightImage.setScaleX(rightMaxScale);
        rightImage.setScaleY(rightMaxScale);
        if (leftAlphaEnabled) {
            leftImage.setAlpha(leftMinAlpha);
        }
        if (rightAlphaEnabled) {
            rightImage.setAlpha(rightMaxAlpha);
        }
        if (leftColorEnabled) {
            leftImage.setColorFilter(leftMinColor);
        }
        if (rightColorEnabled) {
            rightImage.setColorFilter(rightMaxColor);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The cast relies on the children carrying FrameLayout params, which they get when
        // inflated into this FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) leftImage.getLayoutParams();
        layoutParams.width = leftButtonWidth;
        layoutParams.height = leftButtonHeight;
        layoutParams.leftMargin = leftButtonMarginLeft;
        // Setting the params again requests a new layout with the changed values.
        leftImage.setLayoutParams(layoutParams);

        layoutParams = (FrameLayout.LayoutParams) rightImage.getLayoutParams();
        layoutParams.width = rightButtonWidth;
        layoutParams.height = rightButtonHeight;
        layoutParams.rightMargin = rightButtonMarginRight;
        rightImage.setLayoutParams(layoutParams);

        leftImage.setImageDrawable(leftImageDrawable);
        rightImage.setImageDrawable(rightImageDrawable);

        // Built here, after readAttributes, so the animators capture the attribute values before
        // either one can be started.
        createForwardAnimator();
        createReverseAnimator();
    }

    public void setOnAnimationCompleteListener(OnAnimationCompleteListener listener) {
        this.listener = listener;
    }

    /**
     * Static accessor through which the end listener classes read the current listener.
     */
    public static OnAnimationCompleteListener getListener(SwitchWithScaleAnimationButton button) {
        return button.listener;
    }

    /**
     * Each instance needs an enclosing button; all four callbacks do nothing unless a subclass
     * overrides them.
     */
    public class AnimatorListenerAdapter implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animator) {

        }

        @Override
        public void onAnimationEnd(Animator animator) {

        }

        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    }

    /**
     * Each method is called from the end callback of the matching AnimatorSet.
     */
    public interface OnAnimationCompleteListener {
        void onForwardAnimationEnd();

        void onReverseAnimationEnd();
    }
}
