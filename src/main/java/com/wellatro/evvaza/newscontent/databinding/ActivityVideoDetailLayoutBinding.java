/*
 * Wraps the activity_video_detail_layout layout in an object exposing its LinearLayout root, a
 * back image and an XWebView. Either inflate overload creates the tree and passes it to bind. bind
 * requires both children to exist with the expected types before it builds the binding, and it can
 * also attach to a tree inflated elsewhere.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.evvaza.newscontent.R;
import com.wellatro.xarc.xbrid.XWebView;

public final class ActivityVideoDetailLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final YdImageView ivBack;

  @NonNull
  public final XWebView videoDetailWeb;

  public ActivityVideoDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull YdImageView ivBack, @NonNull XWebView videoDetailWeb) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.videoDetailWeb = videoDetailWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so an attachToParent request is carried out by addView,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_video_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailLayoutBinding bind(@NonNull View rootView) {
    // The first missing child breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_back;
      YdImageView ivBack = (YdImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.video_detail_web;
      // The cast assumes the view with this ID is an XWebView; a different widget under the same
      // ID throws ClassCastException here instead of reaching the missing-view path.
      XWebView videoDetailWeb = (XWebView) rootView.findViewById(id);
      if (videoDetailWeb == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to pass.
      return new ActivityVideoDetailLayoutBinding((LinearLayout) rootView, ivBack, videoDetailWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
