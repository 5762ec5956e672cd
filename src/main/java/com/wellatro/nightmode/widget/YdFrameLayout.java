/*
 * A FrameLayout whose background follows the current theme and which forwards window insets to an
 * optional listener. Construction registers a BackgroundTint with themeHelper and loads its XML
 * attribute, and setTheme re-applies it from a new Resources.Theme. fitSystemWindows calls
 * fitSystemWindowsListener before the default handling and returns the default result. Flags are
 * stored as bits in flagMask.
 */
package com.wellatro.nightmode.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;

import com.wellatro.nightmode.insets.FitSystemWindowsListenerSetter;
import app.theme.ThemeTargetRegistry;
import app.theme.Themeable;
import app.theme.NightModeManager;
import com.wellatro.nightmode.insets.OnFitSystemWindowsListener;
import com.wellatro.nightmode.tint.BackgroundTint;

public class YdFrameLayout extends FrameLayout implements Themeable, FitSystemWindowsListenerSetter {

    public final ThemeTargetRegistry<YdFrameLayout> themeHelper = new ThemeTargetRegistry<>();
    public BackgroundTint<YdFrameLayout> backgroundHelper;
    /**
     * Holds a single listener, replaced by each call to setOnFitSystemWindowsListener; null
     * disables the callback.
     */
    public OnFitSystemWindowsListener fitSystemWindowsListener;

    public long flagMask = 0;

    public YdFrameLayout(Context context) {
        super(context);
        applyAttributes(null);
    }

    public YdFrameLayout(Context context, AttributeSet attrs) {
        // Uses 0 as the default style attribute, so no platform default style is applied when XML
        // names none.
        this(context, attrs, 0);
    }

    public YdFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attrs) {
        backgroundHelper = new BackgroundTint<>(this);

        // The helper must be registered before loadAttributes so that it gets attrs, which is null
        // from the one-argument constructor.
        themeHelper.register(backgroundHelper)
                .loadAttributes(getContext(), attrs);
    }

    @Override
    public void addFlags(long... stateList) {
        flagMask |= NightModeManager.combineFlags(stateList);
    }

    @Override
    public boolean hasFlag(long flag) {
        // Returns true if any bit overlaps; hasFlag(0) is always false.
        return (flag & flagMask) != 0;
    }

    @Override
    public void removeFlags(long... stateList) {
        // For example, a mask of 0b0111 with 0b0011 removed becomes 0b0100.
        flagMask = flagMask & ~NightModeManager.combineFlags(stateList);
    }

    @Override
    public boolean fitSystemWindows(Rect insets) {
        if (fitSystemWindowsListener != null) {
            // The listener receives the same Rect object that super handles next, so edits it
            // makes to the rect affect the default handling.
            fitSystemWindowsListener.onFitSystemWindows(insets);
        }
        // Whether insets are consumed is decided only by the default handling, never by the
        // listener.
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
