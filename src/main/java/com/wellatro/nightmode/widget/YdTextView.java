/*
 * Builds a TextView with nine theme helpers: background, text appearance, text color, hint color,
 * text, and a compound drawable on each side. It can optionally dim itself in disabled or pressed
 * states. Each constructor calls initHelpers once, which registers every helper with the registry,
 * loads XML attributes, and then reads the use_state_alpha flag. drawableStateChanged uses that
 * flag to set alpha on each state change. setTheme forwards new themes, and stateMask holds flag
 * bits.
 */
package com.wellatro.nightmode.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.AttrRes;

import app.theme.NightModeManager;
import app.theme.ThemeTargetRegistry;
import app.theme.Themeable;
import com.wellatro.nightmode.R;
import com.wellatro.nightmode.tint.BackgroundTint;
import com.wellatro.nightmode.tint.BottomDrawableTint;
import com.wellatro.nightmode.tint.HintTextColorTint;
import com.wellatro.nightmode.tint.LeftDrawableTint;
import com.wellatro.nightmode.tint.RightDrawableTint;
import com.wellatro.nightmode.tint.TextAppearanceTint;
import com.wellatro.nightmode.tint.TextColorTint;
import com.wellatro.nightmode.tint.TextTint;
import com.wellatro.nightmode.tint.TopDrawableTint;

/**
 * 自定义{@link android.widget.TextView},添加主题支持
 * <p> 使用方法，在XML中加入如下字段，使用{@link com.wellatro.nightmode.R.attr}中的值替代下面的属性值即可，例如：
 * <pre>
 * {@code
 * <com.wellatro.nightmode.widget.YdTextView
 * android:background="?drawable1"
 * android:textColor="?textColor1"
 * android:textColorHint="?textColorHint1"
 * ...
 * />
 * }
 * </pre>
 * <p/>
 * 如需在代码中更改属性，参数必须是{@code @AttrRes}标记的值，如需使用{@link com.wellatro.nightmode.R.attr}中的字段，使用{@link Resources#getIdentifier(String, String, String)}来获取。
 */
@SuppressLint("AppCompatCustomView")
public class YdTextView extends TextView implements Themeable {
  public final ThemeTargetRegistry<YdTextView> themeManager = new ThemeTargetRegistry<>();

  public BackgroundTint<YdTextView> backgroundHelper;
  public TextAppearanceTint<YdTextView> textAppearanceHelper;
  public TextColorTint<YdTextView> textColorHelper;
  public LeftDrawableTint<YdTextView> drawableLeftHelper;
  public RightDrawableTint<YdTextView> drawableRightHelper;
  public TopDrawableTint<YdTextView> drawableTopHelper;
  public BottomDrawableTint<YdTextView> drawableBottomHelper;
  public TextTint<YdTextView> textHelper;
  public HintTextColorTint<YdTextView> textColorHintHelper;
  /**
   * Has no initializer, so it stays false during the superclass constructor. Any state change
   * before initHelpers reads the attribute therefore leaves alpha untouched.
   */
  public boolean useStateAlpha;
  public long stateMask;

  public YdTextView(Context context) {
    super(context);
    // With no AttributeSet, every helper starts without XML values and useStateAlpha can only come
    // from the theme.
    initHelpers(null);
  }

  public YdTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initHelpers(attrs);
  }

  public YdTextView(Context context, AttributeSet attrs, int defStyleAttr) {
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
    textColorHelper = new TextColorTint<>(this);
    drawableLeftHelper = new LeftDrawableTint<>(this);
    drawableRightHelper = new RightDrawableTint<>(this);
    drawableTopHelper = new TopDrawableTint<>(this);
    drawableBottomHelper = new BottomDrawableTint<>(this);
    textHelper = new TextTint<>(this);
    textColorHintHelper = new HintTextColorTint<>(this);

    // All nine helpers are registered before loadAttributes, so each one gets its value from the
    // same AttributeSet in one pass.
    themeManager
        .register(textAppearanceHelper)
        .register(backgroundHelper)
        .register(textColorHelper)
        .register(drawableLeftHelper)
        .register(drawableRightHelper)
        .register(drawableTopHelper)
        .register(drawableBottomHelper)
        .register(textHelper)
        .register(textColorHintHelper)
      .loadAttributes(getContext(), attrs);

    // Default style attribute and resource are both 0, so the flag comes only from the tag, its
    // style, or the theme.
    TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomWidgetStateAlpha, 0, 0);
    // Defaults to false, so dimming is off unless use_state_alpha is set.
    this.useStateAlpha = a.getBoolean(R.styleable.CustomWidgetStateAlpha_use_state_alpha, false);
    // The TypedArray must be recycled after reading; the value is already copied into the field.
    a.recycle();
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
  public void drawableStateChanged() {
    super.drawableStateChanged();
    if (useStateAlpha) {
      // Only an enabled, unpressed view is fully opaque. Disabled or pressed gives 0.6, so any
      // alpha set elsewhere is overwritten at the next state change.
      setAlpha(isEnabled() && !isPressed() ? 1f : 0.6f);
    }
  }

  public void setBackgroundAttr(@AttrRes int backgroundAttr) {
    backgroundHelper.setAttrAndApply(backgroundAttr);
  }

  public void setDrawableBottomAttr(@AttrRes int drawableBottomAttr) {
    drawableBottomHelper.setAttrAndApply(drawableBottomAttr);
  }

  public void setDrawableLeftAttr(@AttrRes int drawableLeftAttr) {
    drawableLeftHelper.setAttrAndApply(drawableLeftAttr);
  }

  public void setDrawableRightAttr(@AttrRes int drawableRightAttr) {
    drawableRightHelper.setAttrAndApply(drawableRightAttr);
  }

  public void setDrawableTopAttr(@AttrRes int drawableTopAttr) {
    drawableTopHelper.setAttrAndApply(drawableTopAttr);
  }

  public void setTextAppearanceAttr(@AttrRes int textAppearanceAttr) {
    textAppearanceHelper.setAttrAndApply(textAppearanceAttr);
  }

  public void setTextAttr(@AttrRes int textAttr) {
    // The argument is an attribute id that the helper resolves to text, not a string resource id.
    textHelper.setAttrAndApply(textAttr);
  }

  public void setTextColorAttr(@AttrRes int textColorAttr) {
    textColorHelper.setAttrAndApply(textColorAttr);
  }

  public void setTextColorHintAttr(@AttrRes int textColorHintAttr) {
    textColorHintHelper.setAttrAndApply(textColorHintAttr);
  }
}
