/*
 * Resolves attrId in the given theme as a drawable and sets it as the view's background. It uses
 * flag BIT0 and android:background as its default attribute.
 */
package com.wellatro.nightmode.tint;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.wellatro.nightmode.inflate.ViewFlags;
import app.theme.Themeable;

public class BackgroundTint<T extends View & Themeable> extends AbstractThemeTint<T> {

    public BackgroundTint(T view) {
        super(view);
    }

    @Override
    public void apply(Resources.Theme theme) {
        // The TypedArray is recycled only after the drawable has been taken from it, because a
        // recycled array must not be read.
        final TypedArray ta = theme.obtainStyledAttributes(new int[]{attrId});
        final Drawable background = ta.getDrawable(0);
        ViewCompat.setBackground(view, background);
        ta.recycle();
    }

    @Override
    public int getDefaultAttr() {
        return android.R.attr.background;
    }

    @Override
    public long getFlag() {
        return ViewFlags.BIT0;
    }
}
