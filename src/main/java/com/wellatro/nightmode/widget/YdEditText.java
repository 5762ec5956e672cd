/*
 * An EditText whose background, text appearance, text color and hint color follow the current
 * theme, with control over how the back key interacts with the soft keyboard. applyAttributes
 * registers four helpers with themeHelper and has the registry load their XML attributes. setTheme
 * then re-applies all four from a new Resources.Theme, while each setXxxAttr method retargets one
 * helper and applies it immediately. dispatchKeyEventPreIme hides the keyboard on back and,
 * depending on absorbBackEvent, either consumes the key or passes it on.
 */
package com.wellatro.nightmode.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.AttrRes;

import com.wellatro.nightmode.tint.TextAppearanceTint;
import com.wellatro.nightmode.tint.TextColorTint;
import com.wellatro.nightmode.tint.HintTextColorTint;
import app.theme.ThemeTargetRegistry;
import app.theme.Themeable;
import app.theme.NightModeManager;
import com.wellatro.nightmode.tint.BackgroundTint;

@SuppressLint("AppCompatCustomView")
public class YdEditText extends EditText implements Themeable {

    public final ThemeTargetRegistry<YdEditText> themeHelper = new ThemeTargetRegistry<>();
    public BackgroundTint<YdEditText> backgroundHelper;
    public TextAppearanceTint<YdEditText> textAppearanceHelper;
    public TextColorTint<YdEditText> textColorHelper;
    public HintTextColorTint<YdEditText> textColorHintHelper;

    public long flagMask = 0;
    /**
     * Defaults to false, so back keys pass through to normal dispatch until
     * setAbsorbBackEvent(true) is called.
     */
    public boolean absorbBackEvent;

    public YdEditText(Context context) {
        this(context, null);
    }

    public YdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    public YdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attrs) {
        backgroundHelper = new BackgroundTint<>(this);
        textAppearanceHelper = new TextAppearanceTint<>(this);
        textColorHelper = new TextColorTint<>(this);
        textColorHintHelper = new HintTextColorTint<>(this);

        // The text appearance helper is registered before the text color helpers. All four are
        // registered before loadAttributes so that each one reads its attribute from attrs.
        themeHelper.register(backgroundHelper)
                .register(textAppearanceHelper)
                .register(textColorHelper)
                .register(textColorHintHelper)
                .loadAttributes(getContext(), attrs);
    }

    @Override
    public void addFlags(long... stateList) {
        // Adds the combined flag bits. A flag that is already present stays set.
        flagMask |= NightModeManager.combineFlags(stateList);
    }

    @Override
    public boolean hasFlag(long flag) {
        // A match on any single bit returns true. For example, mask 0b1000 with flag 0b1010 gives
        // true.
        return (flag & flagMask) != 0;
    }

    @Override
    public void removeFlags(long... stateList) {
        // Clears only the listed bits; other flags survive.
        flagMask = flagMask & ~NightModeManager.combineFlags(stateList);
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // The key action is not checked, so this branch runs for both the press and the release of
        // back, and each time asks the keyboard to hide.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            InputMethodManager imManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            boolean hidKeyboard = imManager.hideSoftInputFromWindow(getWindowToken(), 0);
            // When absorbing, the event is consumed exactly when hideSoftInputFromWindow returns
            // true. Otherwise it falls through to the default dispatch below.
            if (absorbBackEvent) {
                return hidKeyboard;
            }
        }
        // Other keys, and back keys when not absorbing, go through normal pre-IME dispatch, so
        // back still reaches the view tree after the keyboard is hidden.
        return super.dispatchKeyEventPreIme(event);
    }

    /**
     * Set absorb back event or not:
     *
     * If is true, { dispatchKeyEventPreIme } will return true when first time press Back key if the keyboard is shown,
     * the back key event will not be passed to its parent forever (no more back event triggered for this edit text)
     *
     * If is false, { dispatchKeyEventPreIme } will hide the keyboard if it is shown then return super
     * we will get 2 back key events in total
     *
     * @param absorbBackEvent absorbBackEvent or not
     */
    public void setAbsorbBackEvent(boolean absorbBackEvent) {
        this.absorbBackEvent = absorbBackEvent;
    }

    public void setBackgroundAttr(@AttrRes int attrResid) {
        backgroundHelper.setAttrAndApply(attrResid);
    }

    public void setTextAppearanceAttr(@AttrRes int attrResid) {
        textAppearanceHelper.setAttrAndApply(attrResid);
    }

    public void setTextColorAttr(@AttrRes int attrResid) {
        textColorHelper.setAttrAndApply(attrResid);
    }

    public void setTextColorHintAttr(@AttrRes int attrResid) {
        textColorHintHelper.setAttrAndApply(attrResid);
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
