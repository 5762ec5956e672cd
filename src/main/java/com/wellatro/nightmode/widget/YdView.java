/*
 * Builds a plain View whose background follows a theme attribute. The one- and two-argument
 * constructors chain into the three-argument one, so initHelpers runs exactly once. It registers a
 * single background helper with the registry and loads the XML attributes. setTheme forwards
 * themes, and stateMask is a flag bit set.
 */
package com.wellatro.nightmode.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.AttrRes;

import app.theme.NightModeManager;
import app.theme.ThemeTargetRegistry;
import app.theme.Themeable;
import com.wellatro.nightmode.tint.BackgroundTint;

/**
 * 自定义{@link View},添加主题支持
 * <p> 使用方法，在XML中加入如下字段，使用{@link com.wellatro.nightmode.R.attr}中的值替代下面的属性值即可，例如：
 * <pre>
 * {@code
 * <com.wellatro.nightmode.widget.YdView
 * android:background="?drawable1"
 * ...
 * />
 * }
 * </pre>
 * <p/>
 * 如需在代码中更改属性，参数必须是{@code @AttrRes}标记的值，如需使用{@link com.wellatro.nightmode.R.attr}中的字段，使用{@link Resources#getIdentifier(String, String, String)}来获取。
 */
public class YdView extends View implements Themeable {
  public final ThemeTargetRegistry<YdView> themeManager = new ThemeTargetRegistry<>();

  public BackgroundTint<YdView> backgroundHelper;
  public long stateMask = 0L;

  public YdView(Context context) {
    // Chains with a null AttributeSet, so the background helper starts without XML values.
    this(context, null);
  }

  public YdView(Context context, AttributeSet attrs) {
    // defStyleAttr 0 means no default style attribute is applied.
    this(context, attrs, 0);
  }

  public YdView(Context context, AttributeSet attrs, int defStyleAttr) {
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
    // Shared bits decide the result: stateMask 0b0010 with flag 0b0011 gives true.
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
