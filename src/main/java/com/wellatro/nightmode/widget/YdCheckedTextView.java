/*
 * A CheckedTextView whose background and text color follow the current theme. Each constructor
 * runs applyAttributes, which registers a BackgroundTint and then a TextColorTint with themeHelper
 * and lets the registry read their starting values from XML. setTheme later gives the registry a
 * new Resources.Theme to re-apply both, and the setXxxAttr methods retarget a single helper and
 * apply it at once. Flags are stored as bits in flagMask.
 */
package com.wellatro.nightmode.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.AttrRes;

import com.wellatro.nightmode.tint.TextColorTint;
import app.theme.ThemeTargetRegistry;
import app.theme.Themeable;
import app.theme.NightModeManager;
import com.wellatro.nightmode.tint.BackgroundTint;

@SuppressLint("AppCompatCustomView")
public class YdCheckedTextView extends CheckedTextView implements Themeable {

    public final ThemeTargetRegistry<YdCheckedTextView> themeHelper = new ThemeTargetRegistry<>();
    public BackgroundTint<YdCheckedTextView> backgroundHelper;
    public TextColorTint<YdCheckedTextView> textColorHelper;

    public long flagMask = 0;

    public YdCheckedTextView(Context context) {
        // Chains to the two-argument constructor with null attrs, so helper setup happens in one
        // place.
        this(context, null);
    }

    public YdCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    public YdCheckedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attrs) {
        backgroundHelper = new BackgroundTint<>(this);
        textColorHelper = new TextColorTint<>(this);

        // Both helpers are registered before loadAttributes, so each one gets its XML attribute in
        // the same pass.
        themeHelper.register(backgroundHelper)
                .register(textColorHelper)
                .loadAttributes(getContext(), attrs);
    }

    @Override
    public void addFlags(long... stateList) {
        // Combines the given flags and ORs them into the mask. Duplicates are harmless.
        flagMask |= NightModeManager.combineFlags(stateList);
    }

    @Override
    public boolean hasFlag(long flag) {
        // Any overlapping bit counts as a match. For example, with mask 0b0011, hasFlag(0b0110) is
        // true.
        return (flag & flagMask) != 0;
    }

    @Override
    public void removeFlags(long... stateList) {
        // Masks out exactly the combined bits and leaves every other flag as it was.
        flagMask = flagMask & ~NightModeManager.combineFlags(stateList);
    }

    public void setBackgroundAttr(@AttrRes int attrResid) {
        backgroundHelper.setAttrAndApply(attrResid);
    }

    public void setTextColorAttr(@AttrRes int attrResid) {
        textColorHelper.setAttrAndApply(attrResid);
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
