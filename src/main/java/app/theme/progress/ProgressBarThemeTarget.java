/*
 * Reads a drawable for the tint's attribute from the theme and makes it the ProgressBar's progress
 * drawable; the layout's android:progressDrawable value is what loadAttributes follows.
 */
package app.theme.progress;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.widget.ProgressBar;

import app.theme.Themeable;
import com.wellatro.nightmode.inflate.ViewFlags;
import com.wellatro.nightmode.tint.AbstractThemeTint;

/** The progress drawable of a ProgressBar, read from a theme attribute. */
public class ProgressBarThemeTarget<T extends ProgressBar & Themeable> extends AbstractThemeTint<T> {

    public ProgressBarThemeTarget(T view) {
        super(view);
    }

    @Override
    public void apply(Resources.Theme theme) {
        final TypedArray ta = theme.obtainStyledAttributes(new int[]{attrId});
        final Drawable progressDrawable = ta.getDrawable(0);
        // Recycled once the drawable is read; the drawable itself outlives the array.
        ta.recycle();
        view.setProgressDrawable(progressDrawable);
    }

    @Override
    public int getDefaultAttr() {
        return android.R.attr.progressDrawable;
    }

    @Override
    public long getFlag() {
        // Its own flag bit, apart from the divider tints' bits, so each tint can be skipped alone.
        return ViewFlags.BIT6;
    }
}
