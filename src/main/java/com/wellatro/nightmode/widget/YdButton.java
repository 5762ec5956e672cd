/*
 * A Button whose background and text color follow the current theme. Its constructors build a
 * BackgroundTint and a TextColorTint, register both with themeHelper, and let the registry read
 * their starting attributes from XML. Later, setTheme hands a new Resources.Theme to the registry
 * so it can re-apply them. setBackgroundAttr and setTextColorAttr point one helper at a new theme
 * attribute and apply it at once. A flag bitmask is edited through addFlags and removeFlags, and
 * the use_state_alpha attribute can dim the button while it is pressed or disabled.
 */
package com.wellatro.nightmode.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import androidx.annotation.AttrRes;

import com.wellatro.nightmode.R;

import com.wellatro.nightmode.tint.TextColorTint;
import app.theme.ThemeTargetRegistry;
import app.theme.Themeable;
import app.theme.NightModeManager;
import com.wellatro.nightmode.tint.BackgroundTint;

@SuppressLint("AppCompatCustomView")
public class YdButton extends Button implements Themeable {

    /**
     * The registry is created at field initialization, so it already exists when applyAttributes
     * registers the helpers in the constructor.
     */
    public final ThemeTargetRegistry<YdButton> themeHelper = new ThemeTargetRegistry<>();
    public BackgroundTint<YdButton> backgroundHelper;
    public TextColorTint<YdButton> textColorHelper;

    // whether this view should change alpha in state list or not
    public boolean useStateAlpha;

    /**
     * The mask starts at 0, meaning no flags, because a long field defaults to 0.
     */
    public long flagMask;

    public YdButton(Context context) {
        super(context);
        applyAttributes(null);
    }

    public YdButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    public YdButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attrs) {
        backgroundHelper = new BackgroundTint<>(this);
        textColorHelper = new TextColorTint<>(this);

        // Both helpers must be registered before loadAttributes so that each receives the XML
        // attributes; attrs is null when the view is built from code.
        themeHelper.register(backgroundHelper)
                .register(textColorHelper)
                .loadAttributes(getContext(), attrs);

        // The default style attribute and resource are both 0, so the value comes only from attrs
        // or the theme. If it is absent, useStateAlpha stays false.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomWidgetStateAlpha, 0, 0);
        useStateAlpha = a.getBoolean(R.styleable.CustomWidgetStateAlpha_use_state_alpha, false);
        a.recycle();
    }

    @Override
    public void addFlags(long... states) {
        // Bits are only ever added here, so repeating a flag has no effect.
        flagMask |= NightModeManager.combineFlags(states);
    }

    @Override
    public boolean hasFlag(long flag) {
        // Returns true if any bit of flag is also set in the mask. For example, with mask 0b0110,
        // flag 0b0010 gives true, 0b1001 gives false, and flag 0 always gives false.
        return (flag & flagMask) != 0;
    }

    @Override
    public void removeFlags(long... states) {
        // Clears only the bits in the combined mask. For example, 0b0110 minus 0b0010 leaves
        // 0b0100, and clearing a bit that is not set changes nothing.
        flagMask = flagMask & ~NightModeManager.combineFlags(states);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        if (useStateAlpha) {
            // Alpha is recomputed on every drawable-state change. An enabled, unpressed button
            // gets 1, while a pressed or disabled one gets 0.6, which replaces any alpha set
            // elsewhere.
            setAlpha(isEnabled() && !isPressed() ? 1f : 0.6f);
        }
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
