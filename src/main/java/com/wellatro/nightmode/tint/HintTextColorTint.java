/*
 * Reads attrId from the theme as a single color and sets it as the TextView's hint text color. It
 * uses flag BIT12 and android:textColorHint as its default attribute.
 */
package com.wellatro.nightmode.tint;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.wellatro.nightmode.inflate.ViewFlags;
import app.theme.Themeable;

public class HintTextColorTint<T extends TextView & Themeable> extends AbstractThemeTint<T> {

    public HintTextColorTint(T view) {
        super(view);
    }

    @Override
    public void apply(Resources.Theme theme) {
        final TypedArray ta = theme.obtainStyledAttributes(new int[]{attrId});
        // If the theme does not define the attribute, the result is 0, a fully transparent color,
        // so the hint becomes invisible.
        @ColorInt final int hintTextColor = ta.getColor(0, 0);
        view.setHintTextColor(hintTextColor);
        ta.recycle();
    }


    @Override
    public int getDefaultAttr() {
        return android.R.attr.textColorHint;
    }

    @Override
    public long getFlag() {
        return ViewFlags.BIT12;
    }

}
