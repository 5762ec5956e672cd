/*
 * Sets a Toolbar's navigation icon from the drawable attrId resolves to in the given theme. It
 * uses flag BIT15, and its default attribute is this library's own R.attr.navigationIcon rather
 * than a platform attribute.
 */
package com.wellatro.nightmode.tint;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.Toolbar;

import com.wellatro.nightmode.inflate.ViewFlags;
import app.theme.Themeable;

import com.wellatro.nightmode.R;

public class NavigationIconTint<T extends Toolbar & Themeable> extends AbstractThemeTint<T> {

    public NavigationIconTint(T toolbar) {
        super(toolbar);
    }

    @Override
    public int getDefaultAttr() {
        return R.attr.navigationIcon;
    }

    @Override
    public void apply(Resources.Theme theme) {
        final TypedArray ta = theme.obtainStyledAttributes(new int[]{attrId});
        // An attribute the theme leaves undefined gives null, and setting a null icon removes the
        // navigation button.
        final Drawable navigationIcon = ta.getDrawable(0);
        view.setNavigationIcon(navigationIcon);
        ta.recycle();
    }

    @Override
    public long getFlag() {
        return ViewFlags.BIT15;
    }
}
