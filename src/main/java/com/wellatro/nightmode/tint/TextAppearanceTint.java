/*
 * Reads attrId as a style resource id and applies that style as the TextView's text appearance. It
 * uses flag BIT2 and android:textAppearance as its default attribute.
 */
package com.wellatro.nightmode.tint;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.wellatro.nightmode.inflate.ViewFlags;
import app.theme.Themeable;

public class TextAppearanceTint<T extends TextView & Themeable> extends AbstractThemeTint<T> {

    public TextAppearanceTint(T view) {
        super(view);
    }

    @Override
    public void apply(Resources.Theme theme) {
        final TypedArray ta = theme.obtainStyledAttributes(new int[]{attrId});
        // An undefined attribute gives style id 0, and that 0 is still passed on to
        // setTextAppearance.
        final int style = ta.getResourceId(0, 0);
        TextViewCompat.setTextAppearance(view, style);
        ta.recycle();
    }


    @Override
    public int getDefaultAttr() {
        return android.R.attr.textAppearance;
    }

    @Override
    public long getFlag() {
        return ViewFlags.BIT2;
    }
}
