/*
 * A HorizontalScrollView whose background follows the current theme. Construction creates a
 * BackgroundTint, registers it with themeHelper, and has the registry read its XML attribute.
 * setTheme then re-applies it from any new Resources.Theme, and setBackgroundAttr switches it to
 * another attribute and applies it immediately. Flags are kept as bits in flagMask.
 */
package com.wellatro.nightmode.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.AttrRes;

import app.theme.ThemeTargetRegistry;
import app.theme.Themeable;
import app.theme.NightModeManager;
import com.wellatro.nightmode.tint.BackgroundTint;

public class YdHorizontalScrollView extends HorizontalScrollView implements Themeable {

    public final ThemeTargetRegistry<YdHorizontalScrollView> themeHelper = new ThemeTargetRegistry<>();
    public BackgroundTint<YdHorizontalScrollView> backgroundHelper;

    public long flagMask = 0;

    public YdHorizontalScrollView(Context context) {
        super(context);
        applyAttributes(null);
    }

    public YdHorizontalScrollView(Context context, AttributeSet attrs) {
        // Falls back to the platform horizontalScrollView style, so scrolling defaults still apply
        // when XML sets no style.
        this(context, attrs, android.R.attr.horizontalScrollViewStyle);
    }

    public YdHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attrs) {
        backgroundHelper = new BackgroundTint<>(this);

        // Registering before loadAttributes lets the helper pick up its attribute from attrs.
        themeHelper.register(backgroundHelper)
                .loadAttributes(getContext(), attrs);
    }

    @Override
    public void addFlags(long... stateList) {
        // ORs the combined flags into the mask; duplicate flags have no extra effect.
        flagMask |= NightModeManager.combineFlags(stateList);
    }

    @Override
    public boolean hasFlag(long flag) {
        // True when at least one bit of flag is set in the mask.
        return (flag & flagMask) != 0;
    }

    @Override
    public void removeFlags(long... stateList) {
        // For example, a mask of 0b0110 with 0b0100 removed becomes 0b0010.
        flagMask = flagMask & ~NightModeManager.combineFlags(stateList);
    }

    public void setBackgroundAttr(@AttrRes int attrResid) {
        backgroundHelper.setAttrAndApply(attrResid);
    }

    @Override
    public void setTheme(Resources.Theme theme) {
        themeHelper.applyTheme(theme);
    }

    @Override
    public View getView() {
        return this;
    }
}
