/*
 * A ListView whose background and divider follow the current theme while keeping its divider
 * height. applyAttributes registers a BackgroundTint and then a ListViewDividerTheme with
 * themeHelper and loads their XML attributes. setTheme and setDividerAttr save the current divider
 * height, apply the divider, and then put the height back unless flag 32 is set in flagMask.
 * setBackgroundAttr retargets only the background.
 */
package com.wellatro.nightmode.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.AttrRes;

import app.theme.ThemeTargetRegistry;
import app.theme.Themeable;
import app.theme.NightModeManager;
import com.wellatro.nightmode.tint.BackgroundTint;
import app.theme.divider.ListViewDividerTheme;

public class YdListView extends ListView implements Themeable {

    public long flagMask = 0;
    /**
     * Holds the height saved just before a divider is applied. It is only meaningful during
     * setDividerAttr and setTheme.
     */
    public int dividerHeight = 0;

    public final ThemeTargetRegistry<YdListView> themeHelper = new ThemeTargetRegistry<>();
    public BackgroundTint<YdListView> backgroundHelper;
    public ListViewDividerTheme<YdListView> dividerHelper;

    public YdListView(Context context) {
        super(context);
        applyAttributes(null);
    }

    public YdListView(Context context, AttributeSet attrs) {
        // Falls back to the platform listViewStyle, so default list styling applies when XML gives
        // no style.
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public YdListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attrs) {
        backgroundHelper = new BackgroundTint<>(this);
        dividerHelper = new ListViewDividerTheme<>(this);

        // Both helpers are registered before loadAttributes, so each one reads its attribute from
        // attrs.
        themeHelper.register(backgroundHelper)
                .register(dividerHelper)
                .loadAttributes(getContext(), attrs);
    }

    @Override
    public void addFlags(long... stateList) {
        flagMask |= NightModeManager.combineFlags(stateList);
    }

    @Override
    public boolean hasFlag(long flag) {
        // True when flag shares any bit with the mask; flag 0 is never set.
        return (flag & flagMask) != 0;
    }

    @Override
    public void removeFlags(long... stateList) {
        // Clears only the listed bits. Clearing flag 32 here makes later divider updates restore
        // the saved height again.
        flagMask = flagMask & ~NightModeManager.combineFlags(stateList);
    }

    public void setBackgroundAttr(@AttrRes int attrResid) {
        backgroundHelper.setAttrAndApply(attrResid);
    }

    public void setDividerAttr(@AttrRes int attrResid) {
        // The height must be read before the divider is applied, because applying it may leave a
        // different height behind.
        dividerHeight = getDividerHeight();
        dividerHelper.setAttrAndApply(attrResid);
        // restore the previous divider height unless flag 32 is set
        if (!hasFlag(32L)) {
            setDividerHeight(dividerHeight);
        }
    }

    @Override
    public void setTheme(Resources.Theme theme) {
        // For example, a saved height of 2, changed to 10 while the theme is applied, is reset to
        // 2 below when flag 32 is not set.
        dividerHeight = getDividerHeight();
        themeHelper.applyTheme(theme);
        // When flag 32 is set, whatever height the divider helper left is kept.
        if (!hasFlag(32L)) {
            setDividerHeight(dividerHeight);
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
