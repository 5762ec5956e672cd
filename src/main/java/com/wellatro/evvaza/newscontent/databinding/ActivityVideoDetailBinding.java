/*
 * Wraps the activity_video_detail layout in an object holding its YdFrameLayout root, a back image
 * and a ViewPager2. The inflate overloads build the tree and delegate to bind. bind looks up both
 * children in order and either returns a complete binding or throws an exception naming the first
 * one that is absent.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.wellatro.nightmode.widget.YdFrameLayout;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.evvaza.newscontent.R;

/**
 * 视频详情
 *
 */
public final class ActivityVideoDetailBinding implements ViewBinding {
  @NonNull
  public final YdFrameLayout rootView;

  @NonNull
  public final YdImageView ivBack;

  @NonNull
  public final ViewPager2 vp2Video;

  public ActivityVideoDetailBinding(@NonNull YdFrameLayout rootView, @NonNull YdImageView ivBack,
      @NonNull ViewPager2 vp2Video) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.vp2Video = vp2Video;
  }

  @Override
  @NonNull
  public YdFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so parent only lends layout
    // parameters here; a true flag with a null parent fails on that addView call.
    View root = inflater.inflate(R.layout.activity_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailBinding bind(@NonNull View rootView) {
    // The first missing child breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_back;
      YdImageView ivBack = (YdImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // Checked after iv_back, so when both views are absent the message names iv_back.
      id = R.id.vp2_video;
      ViewPager2 vp2Video = (ViewPager2) rootView.findViewById(id);
      if (vp2Video == null) {
        break missingId;
      }

      // The root must itself be a YdFrameLayout; any other root type makes this cast throw
      // ClassCastException rather than the missing-view error.
      return new ActivityVideoDetailBinding((YdFrameLayout) rootView, ivBack, vp2Video);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
