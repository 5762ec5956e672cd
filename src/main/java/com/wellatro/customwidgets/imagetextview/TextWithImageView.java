/*
 * Builds a compound view from a main image, a corner tag image and a text view, each wrapped in a
 * holder, and hands them to an ImageTextLayout that places the image group relative to the text.
 * The XML constructors read sizes, drawables, colours and position from the TextWithImageView
 * styleable in readAttributes, while the context-only constructor uses fixed defaults. Both image
 * views are bound into an ImageOverlay first, and its container, not the bare image view, is what
 * the layout receives. The setters forward each value to the holder or layout object that owns it.
 */
package com.wellatro.customwidgets.imagetextview;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import app.theme.ThemeAttributes;
import app.ui.wrapper.ImageOverlay;
import app.ui.wrapper.ImageTextLayout;
import app.ui.wrapper.ImageViewWrapper;
import app.ui.widget.wrapper.ScaleTypes;
import app.ui.wrapper.TextViewWrapper;

import com.wellatro.customwidgets.R;
import com.wellatro.nightmode.widget.YdFrameLayout;

public class TextWithImageView extends YdFrameLayout {
    /**
     * The fields are shared state; if one is reassigned from outside without calling bindImages
     * and setImageView again, viewGroup and imageTextLayout keep whatever they were last given.
     */
    public ImageViewWrapper imageHolder;
    public ImageViewWrapper cornerTagHolder;
    public TextViewWrapper textHolder;
    public ImageOverlay viewGroup;
    public ImageTextLayout imageTextLayout;

    private void readAttributes(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        // Values resolve from the XML attributes, then the default style attribute, with no
        // default style resource; a must be recycled after the last read, which is why recycle is
        // the final step.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextWithImageView, defStyleAttr, 0);

        // The default is the ordinal of FIT_CENTER, so an absent attribute gives
        // ScaleTypes.fromIndex the integer for that scale type.
        ImageView.ScaleType scaleType = ScaleTypes.fromIndex(a.getInt(R.styleable.TextWithImageView_widgetImageScaleType,
                ImageView.ScaleType.FIT_CENTER.ordinal()));
        // An unset width or height reaches the wrapper as the WRAP_CONTENT layout constant rather
        // than a pixel count.
        int imageWidth = a.getDimensionPixelOffset(R.styleable.TextWithImageView_widgetImageWidth, LayoutParams.WRAP_CONTENT);
        int imageHeight = a.getDimensionPixelOffset(R.styleable.TextWithImageView_widgetImageHeight, LayoutParams.WRAP_CONTENT);
        int imagePaddingRight = a.getDimensionPixelOffset(R.styleable.TextWithImageView_widgetImagePaddingRight, 0);
        int imagePaddingBottom = a.getDimensionPixelOffset(R.styleable.TextWithImageView_widgetImagePaddingBottom, 0);
        Drawable imageDrawable = a.getDrawable(R.styleable.TextWithImageView_widgetImageSrc);

        // Takes the attribute id stored at the widgetImageSrc index of the styleable array and
        // resolves it with attrs; the result goes into the wrapper alongside the drawable.
        int imageSrcAttr = ThemeAttributes.resolveAttr(getContext(), attrs,
                R.styleable.TextWithImageView[R.styleable.TextWithImageView_widgetImageSrc]);
        imageHolder = new ImageViewWrapper(new ImageView(getContext()), scaleType, imageWidth, imageHeight,
                imagePaddingRight, imagePaddingBottom, imageDrawable, imageSrcAttr);

        int cornerTagWidth = a.getDimensionPixelOffset(R.styleable.TextWithImageView_widgetImageCornerTagWidth, LayoutParams.WRAP_CONTENT);
        int cornerTagHeight = a.getDimensionPixelOffset(R.styleable.TextWithImageView_widgetImageCornerTagHeight, LayoutParams.WRAP_CONTENT);
        Drawable cornerTagDrawable = a.getDrawable(R.styleable.TextWithImageView_widgetImageCornerTagSrc);

        int cornerTagSrcAttr = ThemeAttributes.resolveAttr(getContext(), attrs,
                R.styleable.TextWithImageView[R.styleable.TextWithImageView_widgetImageCornerTagSrc]);
        // The corner tag is given FIT_XY and no padding; only its size and drawable come from
        // attributes.
        cornerTagHolder = new ImageViewWrapper(new ImageView(getContext()), ImageView.ScaleType.FIT_XY, cornerTagWidth, cornerTagHeight,
                0, 0, cornerTagDrawable, cornerTagSrcAttr);

        viewGroup = new ImageOverlay();
        // Both image views go to the overlay here; the layout constructor below then receives the
        // overlay's container, not imageHolder's view.
        viewGroup.bindImages(imageHolder.getImageView(), cornerTagHolder.getImageView());

        String text = a.getString(R.styleable.TextWithImageView_widgetMainText);
        int textWidth = a.getDimensionPixelOffset(R.styleable.TextWithImageView_widgetMainTextWidth, LayoutParams.WRAP_CONTENT);
        int textHeight = a.getDimensionPixelOffset(R.styleable.TextWithImageView_widgetMainTextHeight, LayoutParams.WRAP_CONTENT);
        // The fallback 16 is already pixels, since getDimensionPixelSize returns the default
        // unchanged when the attribute is missing.
        int textSize = a.getDimensionPixelSize(R.styleable.TextWithImageView_widgetMainTextSize, 16);
        int textColor = a.getColor(R.styleable.TextWithImageView_widgetMainTextColor, Color.BLACK);

        int textColorAttr = ThemeAttributes.resolveAttr(getContext(), attrs,
                R.styleable.TextWithImageView[R.styleable.TextWithImageView_widgetMainTextColor]);
        textHolder = new TextViewWrapper(new TextView(getContext()), text, textWidth, textHeight, textSize, textColor, textColorAttr);

        ImagePosition position = ImagePosition.fromOrdinal(a.getInt(R.styleable.TextWithImageView_widgetImagePosition,
                ImagePosition.LEFT.ordinal()));
        int padding = a.getDimensionPixelOffset(R.styleable.TextWithImageView_widgetImageTextPadding, 0);

        imageTextLayout = new ImageTextLayout(this, viewGroup.getContainer(), textHolder.getTextView(), position, padding);

        a.recycle();
    }

    /**
     * The holder takes the new view, the overlay is rebound with it and the unchanged corner tag
     * view, and the layout is handed the overlay's container again.
     */
    public void replaceImageView(ImageView view) {
        imageHolder.setImageView(view);
        viewGroup.bindImages(imageHolder.getImageView(), cornerTagHolder.getImageView());
        imageTextLayout.setImageView(viewGroup.getContainer());
    }

    public ImageView getImageView() {
        return imageHolder.getImageView();
    }

    public TextView getTextView() {
        return textHolder.getTextView();
    }

    public void setImageDrawable(Drawable drawable) {
        imageHolder.setDrawable(drawable);
    }

    public void setImageHeight(int height) {
        imageHolder.setHeight(height);
    }

    /**
     * Changes the spacing held by imageTextLayout, the value read from widgetImageTextPadding, not
     * the right and bottom paddings given to imageHolder.
     */
    public void setImagePadding(int padding) {
        imageTextLayout.setSpacing(padding);
    }

    public void setImagePosition(ImagePosition position) {
        imageTextLayout.setPosition(position);
    }

    public void setImageResource(@DrawableRes int resource) {
        imageHolder.setDrawableRes(resource);
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
        imageHolder.setScaleType(scaleType);
    }

    public void setImageWidth(int width) {
        imageHolder.setWidth(width);
    }

    public void setText(String text) {
        textHolder.setText(text);
    }

    public void setTextColor(@ColorInt int color) {
        textHolder.setTextColor(color);
    }

    public void setTextHeight(int height) {
        textHolder.setHeight(height);
    }

    public void setTextSize(int size) {
        textHolder.setTextSize(size);
    }

    public void setTextWidth(int width) {
        textHolder.setWidth(width);
    }

    /**
     * After the superclass handling, the theme goes to the text and main image holders;
     * cornerTagHolder is not given it.
     */
    @Override
    public void setTheme(Resources.Theme theme) {
        super.setTheme(theme);
        textHolder.setTheme(theme);
        imageHolder.setTheme(theme);
    }

    public void setText(@StringRes int resource) {
        textHolder.setTextResource(resource);
    }

    /**
     * readAttributes is skipped; the components are built from FIT_CENTER, WRAP_CONTENT sizes,
     * empty text of size 16 in black, LEFT and zero spacing, with null drawables and -1 theme
     * attributes.
     */
    public TextWithImageView(@NonNull Context context) {
        super(context);
        imageHolder = new ImageViewWrapper(new ImageView(getContext()), ImageView.ScaleType.FIT_CENTER, LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, 0, 0, null, -1);
        cornerTagHolder = new ImageViewWrapper(new ImageView(getContext()), ImageView.ScaleType.FIT_XY, LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, 0, 0, null, -1);
        textHolder = new TextViewWrapper(new TextView(getContext()), "", LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 16,
                Color.BLACK, -1);
        viewGroup = new ImageOverlay();
        viewGroup.bindImages(imageHolder.getImageView(), cornerTagHolder.getImageView());
        imageTextLayout = new ImageTextLayout(this, viewGroup.getContainer(), textHolder.getTextView(), ImagePosition.LEFT, 0);
    }

    /**
     * The two-argument form passes 0, so no default style attribute is consulted.
     */
    public TextWithImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0);
    }

    public TextWithImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);
    }
}
