/*
 * Builds a RecyclerView whose background follows a theme attribute and which drops its adapter
 * when its host lifecycle is destroyed. Each constructor calls initHelpers once. It registers the
 * background helper, loads XML attributes, and subscribes this view as an observer if the
 * constructing context is a LifecycleOwner. setTheme forwards themes to the registry, and
 * stateMask holds flag bits.
 */
package com.wellatro.nightmode.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

import app.theme.NightModeManager;
import app.theme.ThemeTargetRegistry;
import app.theme.Themeable;
import com.wellatro.nightmode.tint.BackgroundTint;

public class YdRecyclerView extends RecyclerView implements Themeable, LifecycleObserver {
  public final ThemeTargetRegistry<YdRecyclerView> themeManager = new ThemeTargetRegistry<>();

  public BackgroundTint<YdRecyclerView> backgroundHelper;
  public long stateMask;

  public YdRecyclerView(Context context) {
    super(context);
    initHelpers(context, null);
  }

  public YdRecyclerView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initHelpers(context, attrs);
  }

  public YdRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initHelpers(context, attrs);
  }

  @Override
  public void setTheme(Resources.Theme theme) {
    themeManager.applyTheme(theme);
  }

  private void initHelpers(Context context, AttributeSet attrs) {
    backgroundHelper = new BackgroundTint<>(this);
    themeManager
        .register(backgroundHelper)
        .loadAttributes(getContext(), attrs);
    // The context is tested directly. A wrapper context that is not itself a LifecycleOwner gets
    // no observer, and onDestory is then never triggered by lifecycle events.
    if (context instanceof LifecycleOwner) {
      ((LifecycleOwner) context).getLifecycle().addObserver(this);
    }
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

  public void setBackgroundAttr(@AttrRes int backgroundAttr) {
    backgroundHelper.setAttrAndApply(backgroundAttr);
  }

  /**
   * Called by the lifecycle on ON_DESTROY when the observer was added in initHelpers.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public void onDestory() {
    // Setting a null adapter makes RecyclerView detach from the old adapter and drop its item
    // views.
    setAdapter(null);
  }
}
