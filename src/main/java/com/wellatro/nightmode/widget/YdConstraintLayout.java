/*
 * A ConstraintLayout whose background follows the current theme and which reports window insets to
 * an optional listener. The constructors chain down to the three-argument form, which registers a
 * BackgroundTint with themeHelper and loads its XML attribute. setTheme re-applies it from a new
 * Resources.Theme. fitSystemWindows passes the insets to fitSystemWindowsListener before the
 * default handling. Flags are kept as bits in flagMask.
 */
package com.wellatro.nightmode.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.wellatro.nightmode.insets.FitSystemWindowsListenerSetter;
import app.theme.ThemeTargetRegistry;
import app.theme.Themeable;
import app.theme.NightModeManager;
import com.wellatro.nightmode.insets.OnFitSystemWindowsListener;
import com.wellatro.nightmode.tint.BackgroundTint;

public class YdConstraintLayout extends ConstraintLayout implements Themeable, FitSystemWindowsListenerSetter {

    public final ThemeTargetRegistry<YdConstraintLayout> themeHelper = new ThemeTargetRegistry<>();
    public BackgroundTint<YdConstraintLayout> backgroundHelper;
    /**
     * Holds at most one listener. Setting a new one replaces the old one, and setting null turns
     * the callback off.
     */
    public OnFitSystemWindowsListener fitSystemWindowsListener;

    public long flagMask = 0;

    public YdConstraintLayout(Context context) {
        this(context, null);
    }

    public YdConstraintLayout(Context context, AttributeSet attrs) {
        // Uses 0 as the default style attribute, so no platform default style is applied.
        this(context, attrs, 0);
    }

    public YdConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        backgroundHelper = new BackgroundTint<>(this);

        // The helper is registered before loadAttributes so that it receives attrs, which is null
        // when built from code.
        themeHelper.register(backgroundHelper)
                .loadAttributes(getContext(), attrs);
    }

    @Override
    public void addFlags(long... stateList) {
        flagMask |= NightModeManager.combineFlags(stateList);
    }

    @Override
    public boolean hasFlag(long flag) {
        // True if any bit of flag is present in the mask; flag 0 always gives false.
        return (flag & flagMask) != 0;
    }

    @Override
    public void removeFlags(long... stateList) {
        // For example, a mask of 0b1100 with 0b0100 removed becomes 0b1000.
        flagMask = flagMask & ~NightModeManager.combineFlags(stateList);
    }

    @Override
    public boolean fitSystemWindows(Rect insets) {
        if (fitSystemWindowsListener != null) {
            // The listener gets the same Rect that super then handles, so any change it makes to
            // the rect carries into the default inset handling.
            fitSystemWindowsListener.onFitSystemWindows(insets);
        }
        // The return value comes from the default handling, whether or not a listener exists.
        return super.fitSystemWindows(insets);
    }

    public void setBackgroundAttr(@AttrRes int attrResid) {
        backgroundHelper.setAttrAndApply(attrResid);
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
