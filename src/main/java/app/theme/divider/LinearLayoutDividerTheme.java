/*
 * Reads a drawable for the tint's attribute from the given theme and sets it as the LinearLayout's
 * divider; android:divider is the layout attribute whose "?attr" value it follows.
 */
package app.theme.divider;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import app.theme.Themeable;
import com.wellatro.nightmode.inflate.ViewFlags;
import com.wellatro.nightmode.tint.AbstractThemeTint;

/** The divider drawable of a LinearLayout, read from a theme attribute. */
public class LinearLayoutDividerTheme<T extends LinearLayout & Themeable> extends AbstractThemeTint<T> {

    public LinearLayoutDividerTheme(T view) {
        super(view);
    }

    @Override
    public void apply(Resources.Theme theme) {
        final TypedArray ta = theme.obtainStyledAttributes(new int[]{attrId});
        final Drawable divider = ta.getDrawable(0);
        // The drawable is taken out before recycle and stays usable after it.
        ta.recycle();
        view.setDividerDrawable(divider);
    }

    @Override
    public int getDefaultAttr() {
        // ThemeTargetRegistry.loadAttributes looks this attribute up in the layout.
        return android.R.attr.divider;
    }

    @Override
    public long getFlag() {
        return ViewFlags.BIT4;
    }
}
