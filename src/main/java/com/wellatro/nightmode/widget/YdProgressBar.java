/*
 * A ProgressBar whose background and progress drawable follow the current theme. Construction
 * registers a BackgroundTint and then a ProgressBarThemeTarget with themeHelper and loads their
 * XML attributes. setTheme re-applies both from a new Resources.Theme, while setBackgroundAttr and
 * setProgressDrawableAttr each retarget one helper and apply it immediately. Flags are kept as
 * bits in flagMask.
 */
package com.wellatro.nightmode.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.AttrRes;

import app.theme.ThemeTargetRegistry;
import app.theme.Themeable;
import app.theme.NightModeManager;
import com.wellatro.nightmode.tint.BackgroundTint;
import app.theme.progress.ProgressBarThemeTarget;

public class YdProgressBar extends ProgressBar implements Themeable {

    public final ThemeTargetRegistry<YdProgressBar> themeHelper = new ThemeTargetRegistry<>();
    public BackgroundTint<YdProgressBar> backgroundHelper;
    public ProgressBarThemeTarget<YdProgressBar> progressDrawableHelper;

    public long flagMask = 0;

    public YdProgressBar(Context context) {
        // Chains with null attrs, so construction from code also gets the default progress bar
        // style.
        this(context, null);
    }

    public YdProgressBar(Context context, AttributeSet attrs) {
        // Passing the platform progressBarStyle keeps the standard progress bar look when XML
        // gives no style.
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public YdProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attrs) {
        backgroundHelper = new BackgroundTint<>(this);
        progressDrawableHelper = new ProgressBarThemeTarget<>(this);

        // Both helpers must be registered before loadAttributes so that each one receives its
        // attribute from attrs.
        themeHelper.register(backgroundHelper)
                .register(progressDrawableHelper)
                .loadAttributes(getContext(), attrs);
    }

    @Override
    public void addFlags(long... stateList) {
        // ORs the combined flags into the mask; a flag that is already set stays set.
        flagMask |= NightModeManager.combineFlags(stateList);
    }

    @Override
    public boolean hasFlag(long flag) {
        // Returns true if any bit of flag is in the mask. For example, mask 0b0001 with flag
        // 0b0011 gives true.
        return (flag & flagMask) != 0;
    }

    @Override
    public void removeFlags(long... stateList) {
        // Clears only the given bits. For example, 0b0011 minus 0b0001 leaves 0b0010.
        flagMask = flagMask & ~NightModeManager.combineFlags(stateList);
    }

    public void setBackgroundAttr(@AttrRes int attrResid) {
        backgroundHelper.setAttrAndApply(attrResid);
    }

    public void setProgressDrawableAttr(@AttrRes int attrResid) {
        progressDrawableHelper.setAttrAndApply(attrResid);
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
