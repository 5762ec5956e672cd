/*
 * Wraps item_subscribe_head_text_card, whose root frame layout doubles as the content layout, so
 * no child lookup is needed. Inflation goes through bind, which only checks the root and casts it.
 */
package com.wellatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellatro.common.R;
import com.wellatro.nightmode.widget.YdFrameLayout;

public final class ItemSubscribeHeadTextCardBinding implements ViewBinding {
  @NonNull
  public final YdFrameLayout rootView;

  @NonNull
  public final YdFrameLayout contentLayout;

  public ItemSubscribeHeadTextCardBinding(@NonNull YdFrameLayout rootView,
      @NonNull YdFrameLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public YdFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscribeHeadTextCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscribeHeadTextCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with parent supplying only layout params; when attachToParent is true the
    // root is added to parent here, which must then be non-null.
    View root = inflater.inflate(R.layout.item_subscribe_head_text_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscribeHeadTextCardBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // contentLayout and rootView are the same object, so both fields refer to one YdFrameLayout; a
    // root of any other type fails this cast with ClassCastException.
    YdFrameLayout contentLayout = (YdFrameLayout) rootView;

    return new ItemSubscribeHeadTextCardBinding((YdFrameLayout) rootView, contentLayout);
  }
}
