/*
 * Swaps only the right compound drawable of a TextView for the one attrId resolves to, keeping the
 * other three sides. It uses flag BIT8 and android:drawableRight as its default attribute.
 */
package com.wellatro.nightmode.tint;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.wellatro.nightmode.inflate.ViewFlags;
import app.theme.Themeable;

public class RightDrawableTint<T extends TextView & Themeable> extends AbstractThemeTint<T> {

    public RightDrawableTint(T view) {
        super(view);
    }

    @Override
    public void apply(Resources.Theme theme) {
        // The array order is left, top, right, bottom, so index 2 is skipped because that side is
        // replaced.
        final Drawable[] drawables = ((TextView) view).getCompoundDrawables();
        final Drawable left = drawables[0];
        final Drawable top = drawables[1];
        final Drawable bottom = drawables[3];

        final TypedArray ta = theme.obtainStyledAttributes(new int[]{attrId});
        // Null when the theme leaves the attribute undefined, which removes the right drawable.
        // The kept sides are also reset to their intrinsic bounds.
        final Drawable right = ta.getDrawable(0);
        ta.recycle();
        ((TextView) view).setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    @Override
    public int getDefaultAttr() {
        return android.R.attr.drawableRight;
    }

    @Override
    public long getFlag() {
        return ViewFlags.BIT8;
    }
}
