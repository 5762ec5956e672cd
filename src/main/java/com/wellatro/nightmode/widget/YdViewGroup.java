/*
 * Provides an abstract ViewGroup base whose background follows a theme attribute, for subclasses
 * that supply their own layout. Each constructor calls initHelpers once, which registers the
 * background helper and loads the XML attributes. setTheme forwards themes to the registry, and
 * stateMask holds flag bits.
 */
package com.wellatro.nightmode.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.AttrRes;

import app.theme.NightModeManager;
import app.theme.ThemeTargetRegistry;
import app.theme.Themeable;
import com.wellatro.nightmode.tint.BackgroundTint;

/**
 * Abstract because ViewGroup leaves onLayout to subclasses. Subclasses get the background helper
 * and flag methods without extra code.
 */
public abstract class YdViewGroup extends ViewGroup implements Themeable {
  public final ThemeTargetRegistry<YdViewGroup> themeManager = new ThemeTargetRegistry<>();

  public BackgroundTint<YdViewGroup> backgroundHelper;
  public long stateMask = 0L;

  public YdViewGroup(Context context) {
    super(context);
    initHelpers(null);
  }

  public YdViewGroup(Context context, AttributeSet attrs) {
    // Passes defStyleAttr 0 to the three-argument constructor, where initHelpers runs.
    this(context, attrs, 0);
  }

  public YdViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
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
    // Any overlap counts: stateMask 0b0100 with flag 0b0110 gives true, and flag 0 gives false.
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
