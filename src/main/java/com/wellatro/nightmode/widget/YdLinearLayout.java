/*
 * A LinearLayout whose background and dividers follow the current theme and which forwards window
 * insets to an optional listener. Every constructor ends in applyAttributes, which registers a
 * BackgroundTint and a LinearLayoutDividerTheme with themeHelper and loads their XML attributes.
 * setTheme re-applies both helpers from a new Resources.Theme, and setBackgroundAttr or
 * setDividerAttr retargets one of them and applies it immediately. fitSystemWindows calls the
 * listener before the default handling. Flags live in flagMask.
 */
package com.wellatro.nightmode.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.AttrRes;

import com.wellatro.nightmode.insets.FitSystemWindowsListenerSetter;
import app.theme.ThemeTargetRegistry;
import app.theme.Themeable;
import app.theme.NightModeManager;
import com.wellatro.nightmode.insets.OnFitSystemWindowsListener;
import com.wellatro.nightmode.tint.BackgroundTint;
import app.theme.divider.LinearLayoutDividerTheme;

public class YdLinearLayout extends LinearLayout implements Themeable, FitSystemWindowsListenerSetter {

    public final ThemeTargetRegistry<YdLinearLayout> themeHelper = new ThemeTargetRegistry<>();
    public BackgroundTint<YdLinearLayout> backgroundHelper;
    public LinearLayoutDividerTheme<YdLinearLayout> dividerHelper;
    /**
     * Holds a single listener; each call to the setter replaces it, and null disables it.
     */
    public OnFitSystemWindowsListener fitSystemWindowsListener;

    public long flagMask;

    public YdLinearLayout(Context context) {
        this(context, null);
    }

    public YdLinearLayout(Context context, AttributeSet attrs) {
        // Uses 0 as the default style attribute, so no platform default style is applied.
        this(context, attrs, 0);
    }

    /**
     * TargetApi only affects lint checks; the constructor behaves like the others.
     */
    @TargetApi(11)
    public YdLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(attrs);
    }

    @TargetApi(21)
    public YdLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attrs) {
        backgroundHelper = new BackgroundTint<>(this);
        dividerHelper = new LinearLayoutDividerTheme<>(this);

        // Both helpers are registered before loadAttributes, so each one reads its attribute from
        // attrs.
        themeHelper.register(backgroundHelper)
                .register(dividerHelper)
                .loadAttributes(getContext(), attrs);
    }

    @Override
    public void addFlags(long... stateList) {
        // The combined flags are OR-ed into the mask; duplicates are harmless.
        flagMask |= NightModeManager.combineFlags(stateList);
    }

    @Override
    public boolean hasFlag(long flag) {
        // Returns true if any bit matches, and always false for flag 0.
        return (flag & flagMask) != 0;
    }

    @Override
    public void removeFlags(long... stateList) {
        // For example, a mask of 0b1010 with 0b0010 removed becomes 0b1000.
        flagMask = flagMask & ~NightModeManager.combineFlags(stateList);
    }

    @Override
    public boolean fitSystemWindows(Rect insets) {
        if (fitSystemWindowsListener != null) {
            // The listener receives the same Rect that super processes next, so any edits it makes
            // carry over into the default handling.
            fitSystemWindowsListener.onFitSystemWindows(insets);
        }
        // The result comes only from the default handling.
        return super.fitSystemWindows(insets);
    }

    public void setBackgroundAttr(@AttrRes int attrResid) {
        backgroundHelper.setAttrAndApply(attrResid);
    }

    public void setDividerAttr(@AttrRes int attrResid) {
        dividerHelper.setAttrAndApply(attrResid);
    }

    @Override
    public void setOnFitSystemWindowsListener(OnFitSystemWindowsListener listener) {
        fitSystemWindowsListener = listener;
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
