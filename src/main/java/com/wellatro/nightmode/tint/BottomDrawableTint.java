/*
 * Swaps a TextView's bottom compound drawable for the one the theme resolves for attrId.
 * AbstractThemeTint.applyIfChanged calls apply only once an attribute is set and the view lacks
 * BIT14, so setting that flag on the view suppresses this tint.
 */
package com.wellatro.nightmode.tint;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.wellatro.nightmode.inflate.ViewFlags;
import app.theme.Themeable;

public class BottomDrawableTint<T extends TextView & Themeable> extends AbstractThemeTint<T> {

    public BottomDrawableTint(T view) {
        super(view);
    }

    @Override
    public void apply(Resources.Theme theme) {
        // Keeps the other three compound drawables in left, top, right, bottom order and replaces
        // only the bottom.
        final Drawable[] drawables = ((TextView) view).getCompoundDrawables();
        final Drawable left = drawables[0];
        final Drawable top = drawables[1];
        final Drawable right = drawables[2];

        final TypedArray ta = theme.obtainStyledAttributes(new int[]{attrId});
        // Null when the theme leaves the attribute undefined, which removes the bottom drawable.
        final Drawable bottom = ta.getDrawable(0);
        // The drawable has already been read, so the array can be recycled before it is set.
        ta.recycle();
        ((TextView) view).setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    @Override
    public int getDefaultAttr() {
        return android.R.attr.drawableBottom;
    }

    @Override
    public long getFlag() {
        return ViewFlags.BIT14;
    }

}
