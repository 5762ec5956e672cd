/*
 * Builds an androidx Toolbar whose navigation icon follows a theme attribute. Each constructor
 * calls initHelpers once. It registers one navigation icon helper with the registry and loads the
 * XML attributes. setTheme forwards new themes, and stateMask holds flag bits for the three flag
 * methods.
 */
package com.wellatro.nightmode.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.appcompat.widget.Toolbar;

import app.theme.NightModeManager;
import app.theme.ThemeTargetRegistry;
import app.theme.Themeable;
import com.wellatro.nightmode.tint.NavigationIconTint;

/**
 * 自定义{@link Toolbar},添加导航图标的主题支持
 */
public class YdToolbar extends Toolbar implements Themeable {
  public final ThemeTargetRegistry<YdToolbar> themeManager = new ThemeTargetRegistry<>();

  public NavigationIconTint<YdToolbar> navigationIconHelper;
  public long stateMask = 0L;

  public YdToolbar(Context context) {
    super(context);
    // With no AttributeSet, the navigation icon helper starts without an XML value.
    initHelpers(null);
  }

  public YdToolbar(Context context, AttributeSet attrs) {
    super(context, attrs);
    initHelpers(attrs);
  }

  public YdToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initHelpers(attrs);
  }

  @Override
  public void setTheme(Resources.Theme theme) {
    themeManager.applyTheme(theme);
  }

  private void initHelpers(AttributeSet attrs) {
    // Only the navigation icon is tied to the theme. The title, menu and background are not
    // registered.
    navigationIconHelper = new NavigationIconTint<>(this);

    themeManager
        .register(navigationIconHelper)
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
    return (flag & stateMask) != 0;
  }

  @Override
  public void removeFlags(long... flags) {
    stateMask &= ~NightModeManager.combineFlags(flags);
  }

  public void setNavigationIconAttr(@AttrRes int navigationIconAttr) {
    // Expects an attribute id that resolves to the icon, and applies it at once.
    navigationIconHelper.setAttrAndApply(navigationIconAttr);
  }
}
