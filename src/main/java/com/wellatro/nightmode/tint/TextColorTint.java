/*
 * Sets the TextView's text colors from the color state list attrId resolves to, so states such as
 * pressed or disabled can keep distinct colors. It uses flag BIT1 and android:textColor as its
 * default attribute.
 */
package com.wellatro.nightmode.tint;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.widget.TextView;

import com.wellatro.nightmode.inflate.ViewFlags;
import app.theme.Themeable;

public class TextColorTint<T extends TextView & Themeable> extends AbstractThemeTint<T> {

    public TextColorTint(T view) {
        super(view);
    }

    @Override
    public void apply(Resources.Theme theme) {
        final TypedArray ta = theme.obtainStyledAttributes(new int[]{attrId});
        // A plain color value also comes back as a ColorStateList, one that has a single state.
        final ColorStateList textColor = ta.getColorStateList(0);
        view.setTextColor(textColor);
        ta.recycle();
    }

    @Override
    public int getDefaultAttr() {
        return android.R.attr.textColor;
    }

    @Override
    public long getFlag() {
        return ViewFlags.BIT1;
    }


}
