/*
 * Builds a RelativeLayout whose background follows a theme attribute and which reports system
 * window insets to one optional listener. Every constructor reaches initHelpers once, which
 * registers the background helper and loads XML attributes. fitSystemWindows first passes the
 * insets to the listener and then runs the normal layout handling. setTheme forwards themes to the
 * registry, and stateMask holds flag bits.
 */
package com.wellatro.nightmode.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.AttrRes;

import app.theme.NightModeManager;
import app.theme.ThemeTargetRegistry;
import app.theme.Themeable;
import com.wellatro.nightmode.insets.FitSystemWindowsListenerSetter;
import com.wellatro.nightmode.insets.OnFitSystemWindowsListener;
import com.wellatro.nightmode.tint.BackgroundTint;

/**
 * 自定义{@link RelativeLayout},添加主题支持
 * <p> 使用方法，在XML中加入如下字段，使用{@link com.wellatro.nightmode.R.attr}中的值替代下面的属性值即可，例如：
 * <pre>
 * {@code
 * <com.wellatro.nightmode.widget.YdRelativeLayout
 * android:background="?drawable1"
 * ...
 * />
 * }
 * </pre>
 * <p/>
 * 如需在代码中更改属性，参数必须是{@code @AttrRes}标记的值，如需使用{@link com.wellatro.nightmode.R.attr}中的字段，使用{@link Resources#getIdentifier(String, String, String)}来获取。
 */
public class YdRelativeLayout extends RelativeLayout implements Themeable, FitSystemWindowsListenerSetter {
  public final ThemeTargetRegistry<YdRelativeLayout> themeManager = new ThemeTargetRegistry<>();

  public BackgroundTint<YdRelativeLayout> backgroundHelper;
  /**
   * A single listener slot. Setting a new listener replaces the old one, and null turns the
   * callback off.
   */
  public OnFitSystemWindowsListener fitSystemWindowsListener;
  public long stateMask = 0L;

  public YdRelativeLayout(Context context) {
    super(context);
    initHelpers(null);
  }

  public YdRelativeLayout(Context context, AttributeSet attrs) {
    // Passes defStyleAttr 0, so no default style attribute is applied to this layout.
    this(context, attrs, 0);
  }

  public YdRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initHelpers(attrs);
  }

  /**
   * The four-argument RelativeLayout constructor exists only from API 21, so this constructor must
   * not be called on older devices.
   */
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public YdRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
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
    return (flag & stateMask) != 0;
  }

  @Override
  public void removeFlags(long... flags) {
    stateMask &= ~NightModeManager.combineFlags(flags);
  }

  @Override
  public boolean fitSystemWindows(Rect insets) {
    // The listener runs before super and receives the same Rect object, so any change it makes to
    // the insets is what super then applies.
    if (fitSystemWindowsListener != null) {
      fitSystemWindowsListener.onFitSystemWindows(insets);
    }
    // The return value is always the platform's own, so the listener cannot change whether the
    // insets count as consumed.
    return super.fitSystemWindows(insets);
  }

  public void setBackgroundAttr(@AttrRes int backgroundAttr) {
    backgroundHelper.setAttrAndApply(backgroundAttr);
  }

  @Override
  public void setOnFitSystemWindowsListener(OnFitSystemWindowsListener l) {
    // Stores the listener for the next fitSystemWindows call. Insets that already arrived are not
    // replayed.
    fitSystemWindowsListener = l;
  }
}
