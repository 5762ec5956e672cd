/*
 * Wraps layout_refresh_footer, exposing its frame-layout root, loading image and loading text.
 * bind looks the children up in a fixed order, iv_loading first and tv_loading second, and stops
 * at the first one missing. inflate only creates the view tree and hands it to bind.
 */
package com.wellatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellatro.common.R;
import com.wellatro.nightmode.widget.YdTextView;

public final class LayoutRefreshFooterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final YdTextView tvLoading;

  public LayoutRefreshFooterBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLoading,
      @NonNull YdTextView tvLoading) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefreshFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRefreshFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, using parent only for layout params, then attaches by hand if asked; a
    // true attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.layout_refresh_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRefreshFooterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_loading;
      ImageView ivLoading = (ImageView) rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      // Reassigning id before each lookup is what lets the shared exit report the right view: if
      // iv_loading is found but tv_loading is not, id holds R.id.tv_loading when the block is
      // left.
      id = R.id.tv_loading;
      YdTextView tvLoading = (YdTextView) rootView.findViewById(id);
      if (tvLoading == null) {
        break missingId;
      }

      return new LayoutRefreshFooterBinding((FrameLayout) rootView, ivLoading, tvLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
