/*
 * Wraps the item_chameleon layout, whose FrameLayout root is the only view bound. No child lookup
 * takes place, so bind can fail only on a null root or a root that is not a FrameLayout.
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

public final class ItemChameleonBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout layout;

  public ItemChameleonBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChameleonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChameleonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chameleon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChameleonBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null at runtime, so this check fails early with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // layout and rootView end up as the same FrameLayout object, so changes made through either
    // field affect the one view; any other root type throws ClassCastException here.
    FrameLayout layout = (FrameLayout) rootView;

    return new ItemChameleonBinding((FrameLayout) rootView, layout);
  }
}
