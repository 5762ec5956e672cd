/*
 * Sets a TextView's text from the theme value of attrId, which applyIfChanged uses only once
 * attrId is set and the view lacks BIT3.
 */
package com.wellatro.nightmode.tint;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.widget.TextView;

import com.wellatro.nightmode.inflate.ViewFlags;
import app.theme.Themeable;

public class TextTint<T extends TextView & Themeable> extends AbstractThemeTint<T> {

    public TextTint(T view) {
        super(view);
    }

    @Override
    public void apply(Resources.Theme theme) {
        final TypedArray ta = theme.obtainStyledAttributes(new int[]{attrId});
        // Null when the theme leaves the attribute undefined.
        final CharSequence text = ta.getText(0);
        // TextView shows a null text as empty.
        view.setText(text);
        ta.recycle();
    }

    @Override
    public int getDefaultAttr() {
        return android.R.attr.text;
    }

    @Override
    public long getFlag() {
        return ViewFlags.BIT3;
    }
}
