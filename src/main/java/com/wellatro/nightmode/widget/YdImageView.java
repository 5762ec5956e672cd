/*
 * An ImageView whose image source and background follow the current theme and which can dim itself
 * by state. applyAttributes registers an ImageSourceTint and then a BackgroundTint with
 * themeHelper, loads their XML attributes, and reads the use_state_alpha flag. setTheme re-applies
 * both helpers from a new Resources.Theme, and setSrcAttr or setBackgroundAttr retargets one of
 * them and applies it immediately. Flags are stored as bits in flagMask.
 */
package com.wellatro.nightmode.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.AttrRes;

import com.wellatro.nightmode.R;

import com.wellatro.nightmode.tint.ImageSourceTint;
import com.wellatro.nightmode.tint.BackgroundTint;
import app.theme.ThemeTargetRegistry;
import app.theme.Themeable;
import app.theme.NightModeManager;

@SuppressLint("AppCompatCustomView")
public class YdImageView extends ImageView implements Themeable {

    public final ThemeTargetRegistry<YdImageView> themeHelper = new ThemeTargetRegistry<>();
    public ImageSourceTint<YdImageView> srcHelper;
    public BackgroundTint<YdImageView> backgroundHelper;

    // whether this view should change alpha in state list or not
    public boolean useStateAlpha;

    /**
     * Starts at 0, the default for a long field, meaning no flags are set.
     */
    public long flagMask;

    public YdImageView(Context context) {
        super(context);
        applyAttributes(null);
    }

    public YdImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    public YdImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attrs) {
        srcHelper = new ImageSourceTint<>(this);
        backgroundHelper = new BackgroundTint<>(this);

        // Both helpers are registered before loadAttributes, so each one receives its attribute
        // from attrs; attrs is null when the view is built from code.
        themeHelper.register(srcHelper)
                .register(backgroundHelper)
                .loadAttributes(getContext(), attrs);

        // With no default style attribute or resource, use_state_alpha is read from attrs or the
        // theme, and defaults to false.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomWidgetStateAlpha, 0, 0);
        useStateAlpha = a.getBoolean(R.styleable.CustomWidgetStateAlpha_use_state_alpha, false);
        a.recycle();
    }

    @Override
    public void addFlags(long... stateList) {
        // The combined flags are OR-ed in, so adding an existing flag changes nothing.
        flagMask |= NightModeManager.combineFlags(stateList);
    }

    @Override
    public boolean hasFlag(long flag) {
        // True if flag shares any bit with the mask. For example, mask 0b0100 with flag 0b0110
        // gives true.
        return (flag & flagMask) != 0;
    }

    @Override
    public void removeFlags(long... stateList) {
        // Removes only the given bits and keeps the rest.
        flagMask = flagMask & ~NightModeManager.combineFlags(stateList);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        if (useStateAlpha) {
            // An enabled, unpressed view gets alpha 1, while a pressed or disabled one gets 0.6.
            // This runs on every state change, so it overrides alpha set elsewhere while the flag
            // is on.
            setAlpha(isEnabled() && !isPressed() ? 1f : 0.6f);
        }
    }

    public void setBackgroundAttr(@AttrRes int attrResid) {
        backgroundHelper.setAttrAndApply(attrResid);
    }

    public void setSrcAttr(@AttrRes int attrResid) {
        srcHelper.setAttrAndApply(attrResid);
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
