/*
 * Builds a RadioGroup whose background follows a theme attribute. Both constructors reach
 * initHelpers once. It registers a single background helper with the registry and loads the XML
 * attributes through it. setTheme forwards new themes to the registry, and stateMask is a flag bit
 * set managed by the three flag methods.
 */
package com.wellatro.nightmode.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.AttrRes;

import app.theme.NightModeManager;
import app.theme.ThemeTargetRegistry;
import app.theme.Themeable;
import com.wellatro.nightmode.tint.BackgroundTint;

/**
 * 自定义{@link android.widget.RadioGroup},添加主题支持
 * <p> 使用方法，在XML中加入如下字段，使用{@link com.wellatro.nightmode.R.attr}中的值替代下面的属性值即可，例如：
 * <pre>
 * {@code
 * <com.wellatro.nightmode.widget.YdRadioGroup
 * android:background="?attr/drawable1"
 * ...
 * />
 * }
 * </pre>
 * <p/>
 * 如需在代码中更改属性，参数必须是{@code @AttrRes}标记的值，如需使用{@link com.wellatro.nightmode.R.attr}中的字段，使用{@link Resources#getIdentifier(String, String, String)}来获取。
 */
public class YdRadioGroup extends RadioGroup implements Themeable {
  public final ThemeTargetRegistry<YdRadioGroup> themeManager = new ThemeTargetRegistry<>();

  public BackgroundTint<YdRadioGroup> backgroundHelper;
  /**
   * Has no initializer, so it starts at the default 0 and hasFlag is false until addFlags runs.
   */
  public long stateMask;

  public YdRadioGroup(Context context) {
    // Passes a null AttributeSet through the two-argument constructor, so the background helper
    // starts without XML values.
    this(context, null);
  }

  public YdRadioGroup(Context context, AttributeSet attrs) {
    super(context, attrs);
    initHelpers(attrs);
  }

  @Override
  public void setTheme(Resources.Theme theme) {
    themeManager.applyTheme(theme);
  }

  private void initHelpers(AttributeSet attrs) {
    backgroundHelper = new BackgroundTint<>(this);
    themeManager
        .register(backgroundHelper)
        .loadAttributes(getContext(), attrs);
  }

  @Override
  public View getView() {
    return this;
  }

  @Override
  public void addFlags(long... flags) {
    // Repeated adds of the same flag leave the mask unchanged, because the value is ORed in.
    stateMask |= NightModeManager.combineFlags(flags);
  }

  @Override
  public boolean hasFlag(long flag) {
    // Tests for any shared bit, not all of them: with stateMask 0b0101, hasFlag(0b0100) is true
    // and hasFlag(0b1010) is false.
    return (flag & stateMask) != 0;
  }

  @Override
  public void removeFlags(long... flags) {
    stateMask &= ~NightModeManager.combineFlags(flags);
  }

  public void setBackgroundAttr(@AttrRes int backgroundAttr) {
    backgroundHelper.setAttrAndApply(backgroundAttr);
  }
}
