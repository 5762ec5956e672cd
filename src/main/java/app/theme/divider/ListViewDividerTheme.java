/*
 * Reads a drawable for the tint's attribute from the theme and sets it as the ListView's divider,
 * keeping the height the list already had, such as one from android:dividerHeight.
 */
package app.theme.divider;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.widget.ListView;

import app.theme.Themeable;
import com.wellatro.nightmode.inflate.ViewFlags;
import com.wellatro.nightmode.tint.AbstractThemeTint;

/** The divider of a ListView, read from a theme attribute; the divider height stays. */
public class ListViewDividerTheme<T extends ListView & Themeable> extends AbstractThemeTint<T> {

    public ListViewDividerTheme(T view) {
        super(view);
    }

    @Override
    public void apply(Resources.Theme theme) {
        final TypedArray ta = theme.obtainStyledAttributes(new int[]{attrId});
        final Drawable divider = ta.getDrawable(0);
        ta.recycle();
        // setDivider resets the height to the drawable's own.
        final int height = view.getDividerHeight();
        view.setDivider(divider);
        view.setDividerHeight(height);
    }

    @Override
    public int getDefaultAttr() {
        // Both divider tints look up android:divider in the layout.
        return android.R.attr.divider;
    }

    @Override
    public long getFlag() {
        return ViewFlags.BIT5;
    }
}
