/*
 * Builds an AppCompatSeekBar whose progress drawable follows a theme attribute. Each constructor
 * calls initHelpers once. It registers one SeekBarThemeTarget with the registry and loads the XML
 * attributes. setTheme forwards new themes, and stateMask holds flag bits for addFlags,
 * removeFlags and hasFlag.
 */
package com.wellatro.nightmode.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.appcompat.widget.AppCompatSeekBar;

import app.theme.NightModeManager;
import app.theme.ThemeTargetRegistry;
import app.theme.Themeable;
import app.theme.progress.SeekBarThemeTarget;

public class YdSeekBar extends AppCompatSeekBar implements Themeable {
  public final ThemeTargetRegistry<YdSeekBar> themeManager = new ThemeTargetRegistry<>();

  public SeekBarThemeTarget<YdSeekBar> progressDrawableHelper;
  public long stateMask;

  public YdSeekBar(Context context) {
    super(context);
    // No AttributeSet here, so the progress helper starts without XML values until
    // setProgressDrawableAttr is called.
    initHelpers(null);
  }

  public YdSeekBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    initHelpers(attrs);
  }

  public YdSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initHelpers(attrs);
  }

  @Override
  public void setTheme(Resources.Theme theme) {
    themeManager.applyTheme(theme);
  }

  private void initHelpers(AttributeSet attrs) {
    progressDrawableHelper = new SeekBarThemeTarget<>(this);

    themeManager
        .register(progressDrawableHelper)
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

  public void setProgressDrawableAttr(@AttrRes int progressDrawableAttr) {
    // Takes an attribute id, not a drawable id, and applies it at once through the helper.
    progressDrawableHelper.setAttrAndApply(progressDrawableAttr);
  }
}
