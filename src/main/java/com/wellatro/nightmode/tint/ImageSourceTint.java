/*
 * Replaces the ImageView's drawable with the one attrId resolves to in the given theme. It uses
 * flag BIT9 and android:src as its default attribute.
 */
package com.wellatro.nightmode.tint;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.wellatro.nightmode.inflate.ViewFlags;
import app.theme.Themeable;

public class ImageSourceTint<T extends ImageView & Themeable> extends AbstractThemeTint<T> {

    public ImageSourceTint(T view) {
        super(view);
    }

    @Override
    public void apply(Resources.Theme theme) {
        final TypedArray ta = theme.obtainStyledAttributes(new int[]{attrId});
        // An attribute the theme leaves undefined gives null, which clears the image.
        final Drawable src = ta.getDrawable(0);
        view.setImageDrawable(src);
        ta.recycle();
    }

    @Override
    public int getDefaultAttr() {
        return android.R.attr.src;
    }

    @Override
    public long getFlag() {
        return ViewFlags.BIT9;
    }
}
