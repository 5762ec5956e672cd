/*
 * Builds a ToggleButton whose text appearance and background follow theme attributes. Each
 * constructor calls initHelpers once. It registers the text appearance helper and then the
 * background helper, and loads the XML attributes. setTheme forwards new themes to the registry,
 * and stateMask is a flag bit set for addFlags, removeFlags and hasFlag.
 */
package com.wellatro.nightmode.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ToggleButton;

import androidx.annotation.AttrRes;

import app.theme.NightModeManager;
import app.theme.ThemeTargetRegistry;
import app.theme.Themeable;
import com.wellatro.nightmode.tint.BackgroundTint;
import com.wellatro.nightmode.tint.TextAppearanceTint;

/**
 * 自定义{@link ToggleButton},添加主题支持
 * <p> 使用方法，在XML中加入如下字段，使用{@link com.wellatro.nightmode.R.attr}中的值替代下面的属性值即可，例如：
 * <pre>
 * {@code
 * <com.wellatro.nightmode.widget.YdToggleButton
 * android:textColor="?textColor1"
 * ...
 * />
 * }
 * </pre>
 * <p/>
 * 如需在代码中更改属性，参数必须是{@code @AttrRes}标记的值，如需使用{@link com.wellatro.nightmode.R.attr}中的字段，使用{@link Resources#getIdentifier(String, String, String)}来获取。
 */
public class YdToggleButton extends ToggleButton implements Themeable {
  public final ThemeTargetRegistry<YdToggleButton> themeManager = new ThemeTargetRegistry<>();

  public TextAppearanceTint<YdToggleButton> textAppearanceHelper;
  public BackgroundTint<YdToggleButton> backgroundHelper;
  public long stateMask = 0L;

  /**
   * There is no context-only constructor. Creating it in code needs an AttributeSet argument, and
   * null is passed straight to the registry.
   */
  public YdToggleButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    initHelpers(attrs);
  }

  /**
   * The four-argument ToggleButton constructor exists only from API 21, so callers on older
   * devices must use the other constructors.
   */
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public YdToggleButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initHelpers(attrs);
  }

  public YdToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initHelpers(attrs);
  }

  @Override
  public void setTheme(Resources.Theme theme) {
    themeManager.applyTheme(theme);
  }

  private void initHelpers(AttributeSet attrs) {
    textAppearanceHelper = new TextAppearanceTint<>(this);
    backgroundHelper = new BackgroundTint<>(this);

    // Both helpers read from the same AttributeSet in one loadAttributes call.
    themeManager
        .register(textAppearanceHelper)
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
    // True if any bit is shared: stateMask 0b1000 with flag 0b1100 gives true, and flag 0b0001
    // gives false.
    return (flag & stateMask) != 0;
  }

  @Override
  public void removeFlags(long... flags) {
    stateMask &= ~NightModeManager.combineFlags(flags);
  }

  public void setBackgroundAttr(@AttrRes int backgroundAttr) {
    backgroundHelper.setAttrAndApply(backgroundAttr);
  }

  public void setTextAppearanceAttr(@AttrRes int textAppearanceAttr) {
    // Applies the new attribute at once and keeps it for later theme changes through the helper.
    textAppearanceHelper.setAttrAndApply(textAppearanceAttr);
  }
}
