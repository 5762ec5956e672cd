/*
 * Builds a ScrollView whose background follows a theme attribute. Every constructor reaches
 * initHelpers once, which registers a single background helper and loads the XML attributes.
 * setTheme forwards new themes to the registry. stateMask is a flag bit set changed only by
 * addFlags and removeFlags.
 */
package com.wellatro.nightmode.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.AttrRes;

import app.theme.NightModeManager;
import app.theme.ThemeTargetRegistry;
import app.theme.Themeable;
import com.wellatro.nightmode.tint.BackgroundTint;

/**
 * 自定义{@link ScrollView},添加主题支持
 * <p/>
 * 如需在代码中更改属性，参数必须是{@code @AttrRes}标记的值，如需使用{@link com.wellatro.nightmode.R.attr}中的字段，使用{@link Resources#getIdentifier(String, String, String)}来获取。
 */
public class YdScrollView extends ScrollView implements Themeable {
  public final ThemeTargetRegistry<YdScrollView> themeManager = new ThemeTargetRegistry<>();

  public BackgroundTint<YdScrollView> backgroundHelper;
  public long stateMask = 0L;

  public YdScrollView(Context context) {
    super(context);
    // With no AttributeSet, the registry gets null and the background starts without XML values.
    initHelpers(null);
  }

  public YdScrollView(Context context, AttributeSet attrs) {
    // Uses the platform scroll view style as the default so the two-argument form looks like a
    // plain ScrollView.
    this(context, attrs, android.R.attr.scrollViewStyle);
  }

  public YdScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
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
    stateMask |= NightModeManager.combineFlags(flags);
  }

  @Override
  public boolean hasFlag(long flag) {
    // Any overlapping bit counts: with stateMask 0b0011, hasFlag(0b0110) is true.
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
