/*
 * Builds a RadioButton whose background, text appearance and text color are bound to theme
 * attributes, so a new theme can be pushed to them later. Every constructor path ends in
 * initHelpers, which creates three tint helpers for this view, registers them with one
 * ThemeTargetRegistry and has it read the XML attributes. setTheme then hands any new theme to
 * that same registry. The long stateMask is a bit set that only addFlags, removeFlags and hasFlag
 * touch.
 */
package com.wellatro.nightmode.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.AttrRes;

import app.theme.NightModeManager;
import app.theme.ThemeTargetRegistry;
import app.theme.Themeable;
import com.wellatro.nightmode.tint.BackgroundTint;
import com.wellatro.nightmode.tint.TextAppearanceTint;
import com.wellatro.nightmode.tint.TextColorTint;

/**
 * 自定义{@link RadioButton},添加主题支持
 * <p> 使用方法，在XML中加入如下字段，使用{@link com.wellatro.nightmode.R.attr}中的值替代下面的属性值即可，例如：
 * <pre>
 * {@code
 * <com.wellatro.nightmode.widget.YdRadioButton
 * android:textColor="?textColor1"
 * ...
 * />
 * }
 * </pre>
 * <p/>
 * 如需在代码中更改属性，参数必须是{@code @AttrRes}标记的值，如需使用{@link com.wellatro.nightmode.R.attr}中的字段，使用{@link Resources#getIdentifier(String, String, String)}来获取。
 */
@SuppressLint("AppCompatCustomView")
public class YdRadioButton extends RadioButton implements Themeable {
  /**
   * Holds all helpers of this view. setTheme only reaches helpers registered here, so a new helper
   * must also be added in initHelpers.
   */
  public final ThemeTargetRegistry<YdRadioButton> themeManager = new ThemeTargetRegistry<>();

  public BackgroundTint<YdRadioButton> backgroundHelper;
  public TextAppearanceTint<YdRadioButton> textAppearanceHelper;
  public TextColorTint<YdRadioButton> textColorHelper;
  /**
   * Bit set of state flags. It starts empty, so hasFlag is false for every flag until addFlags
   * sets one.
   */
  public long stateMask = 0L;

  public YdRadioButton(Context context) {
    super(context);
    // There is no AttributeSet here, so the registry gets null and the helpers start without XML
    // values.
    initHelpers(null);
  }

  public YdRadioButton(Context context, AttributeSet attrs) {
    // Chains with the platform radio button style so the default look applies, and initHelpers
    // runs once, in the three-argument constructor.
    this(context, attrs, android.R.attr.radioButtonStyle);
  }

  public YdRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initHelpers(attrs);
  }

  @Override
  public void setTheme(Resources.Theme theme) {
    themeManager.applyTheme(theme);
  }

  private void initHelpers(AttributeSet attrs) {
    backgroundHelper = new BackgroundTint<>(this);
    textAppearanceHelper = new TextAppearanceTint<>(this);
    textColorHelper = new TextColorTint<>(this);

    themeManager
        .register(backgroundHelper)
        .register(textAppearanceHelper)
        .register(textColorHelper)
        .loadAttributes(getContext(), attrs);
  }

  @Override
  public View getView() {
    return this;
  }

  @Override
  public void addFlags(long... flags) {
    // ORs in the combined value, so adding a flag that is already set changes nothing.
    stateMask |= NightModeManager.combineFlags(flags);
  }

  @Override
  public boolean hasFlag(long flag) {
    // True when any bit of flag is set. With stateMask 0b0110, hasFlag(0b0010) is true,
    // hasFlag(0b1001) is false, and hasFlag(0) is always false.
    return (flag & stateMask) != 0;
  }

  @Override
  public void removeFlags(long... flags) {
    // Clears only the bits present in the combined value and leaves all other bits as they were.
    stateMask &= ~NightModeManager.combineFlags(flags);
  }

  public void setBackgroundAttr(@AttrRes int backgroundAttr) {
    backgroundHelper.setAttrAndApply(backgroundAttr);
  }

  public void setTextAppearanceAttr(@AttrRes int textAppearanceAttr) {
    textAppearanceHelper.setAttrAndApply(textAppearanceAttr);
  }

  public void setTextColorAttr(@AttrRes int textColorAttr) {
    textColorHelper.setAttrAndApply(textColorAttr);
  }
}
