/*
 * Builds a compound view with one image and a corner tag overlaid on it, placed beside a vertical
 * stack of a main text and a sub text. Each child lives in a wrapper that holds its size, drawable
 * or text, and a theme attribute. The one-argument constructor fills these with fixed defaults,
 * while the attribute constructors read them from XML through loadAttributes. Order matters: the
 * wrappers must exist before arrangeTexts stacks the texts and before the ImageOverlay binds the
 * image and tag, because ImageTextLayout then gets both containers along with this view. Setters
 * forward to the wrappers or to imageLayout.
 */
package com.wellatro.customwidgets.imagetextview;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.wellatro.customwidgets.R;
import com.wellatro.nightmode.widget.YdFrameLayout;

import app.theme.ThemeAttributes;
import app.ui.wrapper.ImageOverlay;
import app.ui.wrapper.ImageTextLayout;
import app.ui.wrapper.ImageViewWrapper;
import app.ui.widget.wrapper.ScaleTypes;
import app.ui.wrapper.TextViewWrapper;

/**
 * A compound component that is able to display 2 texts - main and sub.
 * It also provides one main image and an optional corner tag.
 * <p>
 * The layout of texts are arranged vertically. The main text is placed on the top.
 * The layout of the image and texts are arranged according to the value specified.
 */
public class MainAndSubTextWithImageView extends YdFrameLayout {

    /**
     * These wrappers are created in the constructors and replaced only by loadAttributes. Every
     * getter and setter below goes through them.
     */
    public ImageViewWrapper imageHolder;
    public ImageViewWrapper cornerTagHolder;
    public TextViewWrapper mainTextHolder;
    public TextViewWrapper subTextHolder;

    /**
     * A vertical stack of the main text, a spacer and the sub text. arrangeTexts creates it once
     * and empties and refills it on any later call.
     */
    public LinearLayout container;
    /**
     * Holds the image and its corner tag together. Its container, not the bare image view, is what
     * imageLayout places beside the texts.
     */
    public ImageOverlay imageAligner;
    /**
     * Positions the image container against the text container, using the chosen side and spacing.
     */
    public ImageTextLayout imageLayout;

    public MainAndSubTextWithImageView(@NonNull Context context) {
        super(context);
        // Code defaults: FIT_CENTER, wrap-content size, no padding and no drawable. The last
        // argument is -1, where the XML path passes the attribute returned by
        // ThemeAttributes.resolveAttr.
        imageHolder = new ImageViewWrapper(
                new ImageView(getContext()),
                ImageView.ScaleType.FIT_CENTER,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                0, 0,
                null,
                -1
        );
        // The corner tag always uses FIT_XY and never gets padding, here and in loadAttributes.
        cornerTagHolder = new ImageViewWrapper(
                new ImageView(getContext()),
                ImageView.ScaleType.FIT_XY,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                0, 0,
                null,
                -1
        );
        // Both texts start empty, with size 16 and opaque black. These are the same values
        // loadAttributes falls back to when an attribute is absent.
        mainTextHolder = new TextViewWrapper(
                new TextView(getContext()),
                "",
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                16,
                0xff000000,
                -1
        );
        subTextHolder = new TextViewWrapper(
                new TextView(getContext()),
                "",
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                16,
                0xff000000,
                -1
        );

        // init texts container
        arrangeTexts(mainTextHolder.getTextView(), subTextHolder.getTextView(), 0);

        // init image-corner tag layout
        imageAligner = new ImageOverlay();
        // This must come after both holders exist, because it takes their image views.
        imageAligner.bindImages(imageHolder.getImageView(), cornerTagHolder.getImageView());

        // init image-text container
        imageLayout = new ImageTextLayout(
                this,
                imageAligner.getContainer(),
                container,
                ImagePosition.LEFT,
                0
        );
    }

    /**
     * The attribute constructors create nothing themselves. Every holder, the overlay, the text
     * container and the layout come from loadAttributes.
     */
    public MainAndSubTextWithImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs, 0);
    }

    public MainAndSubTextWithImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs, defStyleAttr);
    }

    /**
     * Padding is the spacer's height in pixels. For example, 8 puts an 8-pixel gap between the
     * main text and the sub text.
     */
    private void arrangeTexts(TextView mainText, TextView subText, int padding) {
        if (container == null) {
            container = new LinearLayout(getContext());
        } else {
            // Removing the old children detaches the text views. Without this, adding a view that
            // still has a parent would throw IllegalStateException.
            container.removeAllViews();
        }
        container.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        container.setOrientation(LinearLayout.VERTICAL);
        // The text view must already have layout params, because its width and height are copied
        // into LinearLayout params. That is how the wrapper's size reaches the stack.
        container.addView(mainText, new LinearLayout.LayoutParams(mainText.getLayoutParams()));
        container.addView(new Space(getContext()), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                padding
        ));
        container.addView(subText, new LinearLayout.LayoutParams(subText.getLayoutParams()));
    }

    /**
     * Reads every styled attribute, then rebuilds the holders, overlay, text stack and layout in
     * dependency order. The default style attribute is passed through, and no default style
     * resource is used.
     */
    private void loadAttributes(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        // load the styled attributes of this view
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.MainAndSubTextWithImageView,
                defStyle,
                0
        );

        // load image related attributes
        ImageView.ScaleType imageScaleType = ScaleTypes.fromIndex(
                typedArray.getInt(
                        R.styleable.MainAndSubTextWithImageView_widgetImageScaleType,
                        ImageView.ScaleType.FIT_CENTER.ordinal())
        );
        // getDimensionPixelOffset truncates, so 10.7px becomes 10. When the attribute is absent
        // the WRAP_CONTENT default comes back unchanged, so the image wraps its content.
        int imageWidth = typedArray.getDimensionPixelOffset(
                R.styleable.MainAndSubTextWithImageView_widgetImageWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        int imageHeight = typedArray.getDimensionPixelOffset(
                R.styleable.MainAndSubTextWithImageView_widgetImageHeight,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // The right and bottom padding are set only here. The code-default constructor passes 0
        // for both, and no setter changes them later.
        int imagePaddingRight = typedArray.getDimensionPixelOffset(
                R.styleable.MainAndSubTextWithImageView_widgetImagePaddingRight,
                0
        );
        int imagePaddingBottom = typedArray.getDimensionPixelOffset(
                R.styleable.MainAndSubTextWithImageView_widgetImagePaddingBottom,
                0
        );
        Drawable imageSrc =
                typedArray.getDrawable(R.styleable.MainAndSubTextWithImageView_widgetImageSrc);
        // Takes the raw attribute id stored in the styleable array at the image-source index. The
        // result is passed to the wrapper alongside the drawable read just above.
        int imageThemeAttr = ThemeAttributes.resolveAttr(
                getContext(),
                attrs,
                R.styleable.MainAndSubTextWithImageView[R.styleable.MainAndSubTextWithImageView_widgetImageSrc]
        );
        imageHolder = new ImageViewWrapper(
                new ImageView(getContext()),
                imageScaleType,
                imageWidth,
                imageHeight,
                imagePaddingRight,
                imagePaddingBottom,
                imageSrc,
                imageThemeAttr
        );

        // load corner tag related attributes
        int cornerTagWidth = typedArray.getDimensionPixelOffset(
                R.styleable.MainAndSubTextWithImageView_widgetImageCornerTagWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        int cornerTagHeight = typedArray.getDimensionPixelOffset(
                R.styleable.MainAndSubTextWithImageView_widgetImageCornerTagHeight,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        Drawable cornerTagSrc =
                typedArray.getDrawable(R.styleable.MainAndSubTextWithImageView_widgetImageCornerTagSrc);
        // This follows the same pattern as the image source, here keyed to the corner-tag source
        // attribute.
        int cornerTagThemeAttr = ThemeAttributes.resolveAttr(
                getContext(),
                attrs,
                R.styleable.MainAndSubTextWithImageView[R.styleable.MainAndSubTextWithImageView_widgetImageCornerTagSrc]
        );
        // Only the tag's size, drawable and theme attribute come from XML. Its scale type and
        // padding are fixed.
        cornerTagHolder = new ImageViewWrapper(
                new ImageView(getContext()),
                ImageView.ScaleType.FIT_XY,
                cornerTagWidth,
                cornerTagHeight,
                0, 0,
                cornerTagSrc,
                cornerTagThemeAttr
        );

        // init image-corner tag layout
        imageAligner = new ImageOverlay();
        // This binding uses the holders just rebuilt from XML.
        imageAligner.bindImages(imageHolder.getImageView(), cornerTagHolder.getImageView());

        // load main text related attributes
        String mainText = typedArray.getString(R.styleable.MainAndSubTextWithImageView_widgetMainText);
        int mainTextWidth = typedArray.getDimensionPixelOffset(
                R.styleable.MainAndSubTextWithImageView_widgetMainTextWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        int mainTextHeight = typedArray.getDimensionPixelOffset(
                R.styleable.MainAndSubTextWithImageView_widgetMainTextHeight,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // getDimensionPixelSize rounds to whole pixels and keeps any non-zero size at least 1. The
        // default 16 is returned as is when the attribute is missing.
        int mainTextSize = typedArray.getDimensionPixelSize(
                R.styleable.MainAndSubTextWithImageView_widgetMainTextSize,
                16
        );
        int mainTextColor = typedArray.getColor(
                R.styleable.MainAndSubTextWithImageView_widgetMainTextColor,
                0xff000000
        );
        // The theme attribute is resolved from the color attribute's id and sent to the wrapper
        // together with the literal color.
        int mainTextColorThemeAttr = ThemeAttributes.resolveAttr(
                getContext(),
                attrs,
                R.styleable.MainAndSubTextWithImageView[R.styleable.MainAndSubTextWithImageView_widgetMainTextColor]
        );
        // mainText is null when the attribute is absent, and it is passed to the wrapper as it is.
        mainTextHolder = new TextViewWrapper(
                new TextView(getContext()),
                mainText,
                mainTextWidth,
                mainTextHeight,
                mainTextSize,
                mainTextColor,
                mainTextColorThemeAttr
        );

        // load sub text related attributes
        String subText = typedArray.getString(R.styleable.MainAndSubTextWithImageView_widgetSubText);
        int subTextWidth = typedArray.getDimensionPixelOffset(
                R.styleable.MainAndSubTextWithImageView_widgetSubTextWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        int subTextHeight = typedArray.getDimensionPixelOffset(
                R.styleable.MainAndSubTextWithImageView_widgetSubTextHeight,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        int subTextSize = typedArray.getDimensionPixelSize(
                R.styleable.MainAndSubTextWithImageView_widgetSubTextSize,
                16
        );
        int subTextColor =
                typedArray.getColor(
                        R.styleable.MainAndSubTextWithImageView_widgetSubTextColor,
                        0xff000000
                );
        int subTextColorThemeAttr = ThemeAttributes.resolveAttr(
                getContext(),
                attrs,
                R.styleable.MainAndSubTextWithImageView[R.styleable.MainAndSubTextWithImageView_widgetSubTextColor]);
        // The sub text is built exactly like the main text, from its own set of attributes.
        subTextHolder = new TextViewWrapper(
                new TextView(getContext()),
                subText,
                subTextWidth,
                subTextHeight,
                subTextSize,
                subTextColor,
                subTextColorThemeAttr
        );

        // init texts container
        int textPadding = typedArray.getDimensionPixelOffset(
                R.styleable.MainAndSubTextWithImageView_widgetTextPadding,
                0
        );
        // The stack is built from the text views of the holders just created, with the XML gap
        // between them.
        arrangeTexts(mainTextHolder.getTextView(), subTextHolder.getTextView(), textPadding);

        // init image-text container
        ImagePosition position = ImagePosition.fromOrdinal(typedArray.getInt(
                R.styleable.MainAndSubTextWithImageView_widgetImagePosition,
                ImagePosition.LEFT.ordinal()
        ));
        // This is the gap between the image container and the text stack. It is separate from the
        // image's own right and bottom padding.
        int spacing = typedArray.getDimensionPixelOffset(
                R.styleable.MainAndSubTextWithImageView_widgetImageTextPadding,
                0
        );
        // This must come after both the overlay and the text stack exist, because it receives both
        // of them.
        imageLayout = new ImageTextLayout(
                this,
                imageAligner.getContainer(),
                container,
                position,
                spacing
        );

        // This comes last because every read above uses the TypedArray, which must not be used
        // after it is recycled.
        typedArray.recycle();
    }

    /**
     * The new view goes into the image holder, the overlay is rebound with it and the existing
     * tag, and imageLayout is handed the overlay container again. Skipping the last step would
     * leave the layout with the container it held before.
     */
    public void replaceImage(ImageView imageView) {
        imageHolder.setImageView(imageView);
        imageAligner.bindImages(imageHolder.getImageView(), cornerTagHolder.getImageView());
        imageLayout.setImageView(imageAligner.getContainer());
    }

    /************************************  Getters  **************************************/

    public ImageView getImageCornerTagView() {
        // Each getter returns whatever view its wrapper holds at the moment of the call, so
        // results taken before replaceImage can go stale.
        return cornerTagHolder.getImageView();
    }

    public ImageView getImageView() { return imageHolder.getImageView(); }

    public TextView getMainTextView() { return mainTextHolder.getTextView(); }

    public TextView getSubTextView() { return subTextHolder.getTextView(); }

    /************************************  Setters  **************************************/

    public void setImageCornerTagDrawable(Drawable drawable) {
        cornerTagHolder.setDrawable(drawable);
    }

    public void setImageCornerTagHeight(int height) {
        cornerTagHolder.setHeight(height);
    }

    public void setImageCornerTagResource(@DrawableRes int resId) {
        cornerTagHolder.setDrawableRes(resId);
    }

    public void setImageCornerTagWidth(int width) {
        cornerTagHolder.setWidth(width);
    }

    public void setImageDrawable(Drawable drawable) {
        imageHolder.setDrawable(drawable);
    }

    public void setImageHeight(int height) {
        imageHolder.setHeight(height);
    }

    /**
     * This sets the spacing between the image and the texts in imageLayout, not the image's own
     * padding.
     */
    public void setImagePadding(int padding) {
        imageLayout.setSpacing(padding);
    }

    public void setImagePosition(ImagePosition position) {
        imageLayout.setPosition(position);
    }

    public void setImageResource(@DrawableRes int resId) {
        imageHolder.setDrawableRes(resId);
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
        imageHolder.setScaleType(scaleType);
    }

    public void setImageWidth(int width) {
        imageHolder.setWidth(width);
    }

    public void setMainText(String text) {
        mainTextHolder.setText(text);
    }

    public void setMainText(@StringRes int resId) {
        mainTextHolder.setTextResource(resId);
    }

    public void setMainTextColor(@ColorInt int color) {
        mainTextHolder.setTextColor(color);
    }

    public void setMainTextHeight(int height) {
        mainTextHolder.setHeight(height);
    }

    /**
     * The value is passed to the wrapper unconverted.
     */
    public void setMainTextSize(int sizeInSp) {
        mainTextHolder.setTextSize(sizeInSp);
    }

    public void setMainTextWidth(int width) {
        mainTextHolder.setWidth(width);
    }

    public void setSubText(String text) {
        subTextHolder.setText(text);
    }

    public void setSubText(@StringRes int textResId) {
        subTextHolder.setTextResource(textResId);
    }

    public void setSubTextColor(@ColorInt int subTextColor) {
        subTextHolder.setTextColor(subTextColor);
    }

    public void setSubTextHeight(int height) {
        subTextHolder.setHeight(height);
    }

    public void setSubTextSize(int sizeInSp) {
        subTextHolder.setTextSize(sizeInSp);
    }

    public void setSubTextWidth(int width) {
        subTextHolder.setWidth(width);
    }

    @Override
    public void setTheme(Resources.Theme theme) {
        // The theme goes to the superclass first and then to each of the four wrappers, which hold
        // the theme attributes they were given at construction.
        super.setTheme(theme);
        mainTextHolder.setTheme(theme);
        subTextHolder.setTheme(theme);
        imageHolder.setTheme(theme);
        cornerTagHolder.setTheme(theme);
    }

}
