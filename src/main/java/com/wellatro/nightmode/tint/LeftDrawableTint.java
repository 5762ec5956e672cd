/*
 * Swaps only the left compound drawable of a TextView for the one attrId resolves to, keeping the
 * other three sides. It uses flag BIT7 and android:drawableLeft as its default attribute.
 */
package com.wellatro.nightmode.tint;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.wellatro.nightmode.inflate.ViewFlags;
import app.theme.Themeable;

public class LeftDrawableTint<T extends TextView & Themeable> extends AbstractThemeTint<T> {

    public LeftDrawableTint(T view) {
        super(view);
    }

    @Override
    public void apply(Resources.Theme theme) {
        // getCompoundDrawables returns left, top, right and bottom in that order, so indices 1 to
        // 3 are the sides kept.
        final Drawable[] drawables = ((TextView) view).getCompoundDrawables();
        final Drawable top = drawables[1];
        final Drawable right = drawables[2];
        final Drawable bottom = drawables[3];

        final TypedArray ta = theme.obtainStyledAttributes(new int[]{attrId});
        // Null when the theme leaves the attribute undefined, which removes the left drawable.
        // setCompoundDrawablesWithIntrinsicBounds then resets every kept side to its intrinsic
        // size as well.
        final Drawable left = ta.getDrawable(0);
        ta.recycle();
        ((TextView) view).setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    @Override
    public int getDefaultAttr() {
        return android.R.attr.drawableLeft;
    }

    @Override
    public long getFlag() {
        return ViewFlags.BIT7;
    }
}
