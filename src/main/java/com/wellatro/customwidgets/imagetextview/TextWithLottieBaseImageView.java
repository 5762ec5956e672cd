/*
 * Base for widgets that inflate a subclass layout holding a Lottie animation view and a text view
 * inside a ConstraintLayout, then size and place them from styled attributes. The XML constructors
 * inflate first in initViews, then store attribute values in fields through readAttributes;
 * onFinishInflate applies those fields to the views, and the abstract applyImageMargin lets each
 * subclass set the text margin that clears the image. Theme-attribute lookups for the animation
 * and text colour resolve against the theme captured at inflation or one later passed to setTheme.
 */
package com.wellatro.customwidgets.imagetextview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.wellatro.customwidgets.R;
import com.wellatro.nightmode.widget.YdFrameLayout;

import app.theme.ThemeAttributes;

public abstract class TextWithLottieBaseImageView extends YdFrameLayout {
    public ConstraintLayout container;
    public LottieAnimationView animationView;
    public TextView mainText;
    /**
     * Sizes are pixels or negative layout constants; an animationAttr of -1 selects animationFile,
     * and a textColorAttr of -1 or 0 selects textColors.
     */
    public int imageWidth, imageHeight, lottieWidth, lottieHeight, textWidth, textHeight, textSize, imageTextPadding,
            animationAttr, textColorAttr;
    public float widthRatio, heightRatio;
    public boolean showMainText, hasAnimationFile;
    public String mainTextValue, imageFolder, animationFile;
    public Resources.Theme theme;
    public ColorStateList textColors;

    /**
     * Called from the base constructor, so it must not rely on subclass fields; the layout must
     * contain the ids animation_view, main_text and widget_container.
     */
    public abstract int getLayoutId();


    private void readAttributes(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextWithLottieBaseImageView, defStyleAttr, 0);
        imageWidth = a.getDimensionPixelOffset(R.styleable.TextWithLottieBaseImageView_widgetImageWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageHeight = a.getDimensionPixelOffset(R.styleable.TextWithLottieBaseImageView_widgetImageHeight, ViewGroup.LayoutParams.WRAP_CONTENT);
        widthRatio = a.getFloat(R.styleable.TextWithLottieBaseImageView_widgetImageAndLottieViewHeightRatio, 1);
        heightRatio = a.getFloat(R.styleable.TextWithLottieBaseImageView_widgetImageAndLottieViewHeightRatio, 1);
        // The Lottie size is the image size divided by the ratio: imageWidth 80 with ratio 0.5
        // gives 160, the cast truncating any fraction; with ratio 1, WRAP_CONTENT passes through
        // unchanged.
        lottieWidth = (int) (imageWidth / widthRatio);
        lottieHeight = (int) (imageHeight / heightRatio);
        imageFolder = a.getString(R.styleable.TextWithLottieBaseImageView_widgetLottieImageFolder);

        // Records whether the attribute was given at all, so onFinishInflate loads an animation
        // only when one was specified.
        hasAnimationFile = a.hasValue(R.styleable.TextWithLottieBaseImageView_widgetLottieAnimationFile);
        animationFile = a.getString(R.styleable.TextWithLottieBaseImageView_widgetLottieAnimationFile);
        animationAttr = ThemeAttributes.resolveAttr(getContext(), attrs,
                R.styleable.TextWithLottieBaseImageView[R.styleable.TextWithLottieBaseImageView_widgetLottieAnimationFile]);

        imageTextPadding = a.getDimensionPixelOffset(R.styleable.TextWithLottieBaseImageView_widgetImageTextPadding, 0);
        mainTextValue = a.getString(R.styleable.TextWithLottieBaseImageView_widgetMainText);
        textWidth = a.getDimensionPixelOffset(R.styleable.TextWithLottieBaseImageView_widgetMainTextWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        textHeight = a.getDimensionPixelOffset(R.styleable.TextWithLottieBaseImageView_widgetMainTextHeight, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The fallback 48 is pixels, matching the pixel unit onFinishInflate uses when applying
        // the size.
        textSize = a.getDimensionPixelSize(R.styleable.TextWithLottieBaseImageView_widgetMainTextSize, 48);
        textColors = a.getColorStateList(R.styleable.TextWithLottieBaseImageView_widgetMainTextColor);
        textColorAttr = ThemeAttributes.resolveAttr(getContext(), attrs,
                R.styleable.TextWithLottieBaseImageView[R.styleable.TextWithLottieBaseImageView_widgetMainTextColor]);
        showMainText = a.getBoolean(R.styleable.TextWithLottieBaseImageView_showMainText, true);
        a.recycle();
    }


    private void initViews() {
        // Inflating with this as root attaches the layout's views here, so the lookups below find
        // them.
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this);
        animationView = findViewById(R.id.animation_view);
        mainText = findViewById(R.id.main_text);
        container = findViewById(R.id.widget_container);
        theme = getContext().getTheme();
    }

    private void applyAnimation() {
        // A theme attribute wins over the literal file: its string is read from the current theme
        // and loaded, and an empty value leaves the current animation in place.
        if (animationAttr != -1) {
            if (theme != null) {
                final TypedArray ta = theme.obtainStyledAttributes(new int[]{animationAttr});
                final String animationValue = ta.getString(0);
                if (!TextUtils.isEmpty(animationValue)) {
                    animationView.setAnimation(animationValue);
                }
            }
        } else {
            animationView.setAnimation(animationFile);
        }
    }

    private void applyTextColor() {
        if (textColorAttr != -1 && textColorAttr != 0) {
            if (theme != null) {
                final TypedArray ta = theme.obtainStyledAttributes(new int[]{textColorAttr});
                final ColorStateList stateList = ta.getColorStateList(0);
                // A theme that gives no colour list for the attribute falls back to black, as does
                // a missing textColors below.
                mainText.setTextColor(stateList == null ? ColorStateList.valueOf(Color.BLACK) : stateList);
                ta.recycle();
            }
        } else {
            mainText.setTextColor(textColors == null ? ColorStateList.valueOf(Color.BLACK) : textColors);
        }
    }

    private void applyTextLayout() {
        // Reuses the existing parameters, so margins set by applyImageMargin survive a size
        // change; mainText must already be inflated.
        ViewGroup.LayoutParams layoutParams = mainText.getLayoutParams();
        layoutParams.width = textWidth;
        layoutParams.height = textHeight;
        mainText.setLayoutParams(layoutParams);
    }

    public void hide() {
        showMainText = false;
        mainText.setVisibility(GONE);
    }

    public LottieAnimationView getLottieAnimationView() {
        return animationView;
    }

    public TextView getTextView() {
        return mainText;
    }

    public void show() {
        showMainText = true;
        mainText.setVisibility(VISIBLE);
    }

    /**
     * readAttributes is not run, so sizes, strings and flags keep their Java defaults of zero,
     * null or false.
     */
    public TextWithLottieBaseImageView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public TextWithLottieBaseImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflation precedes attribute reading, and both precede onFinishInflate applying the
        // stored values.
        initViews();
        readAttributes(context, attrs, 0);
    }

    public TextWithLottieBaseImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        readAttributes(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // These casts require the animation and text views to be direct children of a
        // ConstraintLayout and the container to carry FrameLayout parameters, or a
        // ClassCastException is thrown.
        final ConstraintLayout.LayoutParams imageViewLayoutParams = (ConstraintLayout.LayoutParams) animationView.getLayoutParams();
        imageViewLayoutParams.width = lottieWidth;
        imageViewLayoutParams.height = lottieHeight;
        animationView.setLayoutParams(imageViewLayoutParams);
        animationView.setImageAssetsFolder(imageFolder);

        if (hasAnimationFile) {
            applyAnimation();
        }

        ConstraintLayout.LayoutParams tvLayoutParams = (ConstraintLayout.LayoutParams) mainText.getLayoutParams();
        tvLayoutParams.width = textWidth;
        tvLayoutParams.height = textHeight;
        // Width and height are written first; the subclass then adds its margin to the same
        // parameters before they are applied.
        applyImageMargin(tvLayoutParams, lottieWidth, lottieHeight,
                imageWidth, imageHeight, imageTextPadding);
        mainText.setLayoutParams(tvLayoutParams);
        mainText.setText(mainTextValue);
        applyTextColor();
        // COMPLEX_UNIT_PX keeps the value from getDimensionPixelSize unscaled.
        mainText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        if (!showMainText) {
            mainText.setVisibility(GONE);
        }

        final FrameLayout.LayoutParams containerParams = (FrameLayout.LayoutParams) container.getLayoutParams();
        containerParams.gravity = Gravity.CENTER;
        container.setLayoutParams(containerParams);
    }

    public void setAnimationFile(String animationFile) {
        this.animationFile = animationFile;
        // With animationAttr at -1, applyAnimation uses this file name now and on later theme
        // changes instead of a theme attribute.
        this.animationAttr = -1;
        applyAnimation();
    }

    public void setText(String text) {
        mainTextValue = text;
        mainText.setText(mainTextValue);
    }

    public void setText(@StringRes int resId) {
        mainTextValue = getContext().getResources().getString(resId);
        mainText.setText(mainTextValue);
    }

    public void setTextColor(@ColorInt int color) {
        textColors = ColorStateList.valueOf(color);
        mainText.setTextColor(textColors);
    }

    public void setTextHeight(int textHeight) {
        this.textHeight = textHeight;
        applyTextLayout();
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        // The single-argument TextView.setTextSize reads the value as scaled pixels, whereas
        // onFinishInflate applies textSize as raw pixels.
        mainText.setTextSize(textSize);
    }

    public void setTextWidth(int textWidth) {
        this.textWidth = textWidth;
        applyTextLayout();
    }

    /**
     * Text colour and, when one is set, the animation are resolved again against the new theme.
     * Progress is captured before the animation is reloaded and restored afterwards, so a theme
     * switch keeps the position.
     */
    @Override
    public void setTheme(Resources.Theme theme) {
        super.setTheme(theme);
        this.theme = theme;
        applyTextColor();
        float progress = animationView.getProgress();
        if (animationAttr != -1 || animationFile != null) {
            applyAnimation();
        }
        // Playing then cancelling at once leaves the reloaded animation stopped before setProgress
        // moves it to the saved point.
        animationView.playAnimation();
        animationView.cancelAnimation();
        animationView.setProgress(progress);
    }

    /**
     * Receives the sizes read at inflation and sets a margin on tvLayoutParams; the caller applies
     * those parameters afterwards.
     */
    public abstract void applyImageMargin(final ConstraintLayout.LayoutParams tvLayoutParams, final int lottieWidth,
                                          final int lottieHeight, final int imageWidth, final int imageHeight, final int imageTextPadding);
}
