/*
 * View binding for blank_page_view, which holds a blank-state layout, an error layout and a reload
 * text view under a YdFrameLayout root. inflate always inflates the layout detached and attaches
 * it by hand. bind then looks up each required child by id and either builds the binding or fails,
 * naming the first missing view.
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
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.nightmode.widget.YdTextView;

public final class BlankPageViewBinding implements ViewBinding {
  @NonNull
  public final YdFrameLayout rootView;

  @NonNull
  public final YdLinearLayout blankLayout;

  @NonNull
  public final YdLinearLayout errorLayout;

  @NonNull
  public final YdTextView loadAgainView;

  public BlankPageViewBinding(@NonNull YdFrameLayout rootView,
      @NonNull YdLinearLayout blankLayout, @NonNull YdLinearLayout errorLayout,
      @NonNull YdTextView loadAgainView) {
    this.rootView = rootView;
    this.blankLayout = blankLayout;
    this.errorLayout = errorLayout;
    this.loadAgainView = loadAgainView;
  }

  @Override
  @NonNull
  public YdFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlankPageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlankPageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned root is the layout's own view rather
    // than the parent. Passing true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.blank_page_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlankPageViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so breaking out of this block leaves it pointing at
    // the first view that was not found.
    missingId: {
      id = R.id.lly_blank;
      YdLinearLayout blankLayout = rootView.findViewById(id);
      if (blankLayout == null) {
        break missingId;
      }

      id = R.id.lly_error;
      YdLinearLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.tv_loadAgain;
      YdTextView loadAgainView = rootView.findViewById(id);
      if (loadAgainView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the given view is not a YdFrameLayout.
      return new BlankPageViewBinding((YdFrameLayout) rootView, blankLayout, errorLayout,
          loadAgainView);
    }
    // Builds the message from the full resource name of the missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
