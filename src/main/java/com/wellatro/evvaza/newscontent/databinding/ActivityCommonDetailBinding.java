/*
 * Binds the activity_common_detail layout, whose FrameLayout root is exposed both as rootView and
 * as contentLayout. inflate builds the tree and passes it to bind, which only checks for null and
 * casts the root.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellatro.evvaza.newscontent.R;

public final class ActivityCommonDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  public ActivityCommonDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so the parent, if given, only supplies layout parameters.
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_common_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonDetailBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself serves as the content layout.
    FrameLayout contentLayout = (FrameLayout) rootView;

    // Both constructor arguments are the same object, so adding children to contentLayout changes
    // the root view.
    return new ActivityCommonDetailBinding((FrameLayout) rootView, contentLayout);
  }
}
