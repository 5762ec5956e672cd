/*
 * Exposes the root of a layout and three child views as typed final fields. inflate builds the
 * tree and then calls bind. bind checks the three views in a fixed order and constructs the
 * instance only when every one is present. Otherwise it throws a NullPointerException naming the
 * first missing ID.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.wellatro.nightmode.widget.YdFrameLayout;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.evvaza.newscontent.R;

public final class FragmentVideoDetailBinding implements ViewBinding {
  @NonNull
  public final YdFrameLayout rootView;

  @NonNull
  public final YdImageView ivBack;

  /**
   * This field uses the platform ProgressBar rather than one of the library widget types used
   * elsewhere in this layout.
   */
  @NonNull
  public final ProgressBar pbLoading;

  /**
   * This is the ViewPager2 found under vp2_video, stored as the androidx widget type.
   */
  @NonNull
  public final ViewPager2 vp2Video;

  public FragmentVideoDetailBinding(@NonNull YdFrameLayout rootView,
      @NonNull YdImageView ivBack, @NonNull ProgressBar pbLoading,
      @NonNull ViewPager2 vp2Video) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.pbLoading = pbLoading;
    this.vp2Video = vp2Video;
  }

  @Override
  @NonNull
  public YdFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. The root is added to it below only
    // when attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so it can be named in the exception.
    int id;
    missingId: {
      // Because id is set before each lookup, a break here leaves iv_back as the ID reported.
      id = R.id.iv_back;
      YdImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.vp2_video;
      ViewPager2 vp2Video = rootView.findViewById(id);
      if (vp2Video == null) {
        break missingId;
      }

      // This is reached when all three views are non-null. It throws ClassCastException if the
      // root is not a YdFrameLayout.
      return new FragmentVideoDetailBinding((YdFrameLayout) rootView, ivBack, pbLoading, vp2Video);
    }
    // The numeric ID from the failed step is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
