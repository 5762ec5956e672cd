/*
 * View binding for activity_flash, whose root is its only bound view: rootView and rootAlias refer
 * to the same YdRelativeLayout.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.evvaza.newscontent.R;

public final class ActivityFlashBinding implements ViewBinding {
  @NonNull
  public final YdRelativeLayout rootView;

  @NonNull
  public final YdRelativeLayout rootAlias;

  public ActivityFlashBinding(@NonNull YdRelativeLayout rootView,
      @NonNull YdRelativeLayout rootAlias) {
    this.rootView = rootView;
    this.rootAlias = rootAlias;
  }

  @Override
  @NonNull
  public YdRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout parameters, and attaching is done by
    // hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_flash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlashBinding bind(@NonNull View rootView) {
    // A null view fails here with the message rootView rather than later in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails with ClassCastException.
    YdRelativeLayout rootAlias = (YdRelativeLayout) rootView;

    return new ActivityFlashBinding((YdRelativeLayout) rootView, rootAlias);
  }
}
