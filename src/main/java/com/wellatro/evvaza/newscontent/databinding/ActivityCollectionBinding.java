/*
 * Gives typed access to the activity_collection layout: a YdRelativeLayout root with a
 * BlankPageView, a YdImageView, a SmartRefreshLayout, a nested YdRelativeLayout, a YdRecyclerView
 * and three YdTextView controls. inflate creates the tree from the resource and passes it to bind.
 * bind looks up the eight children by id in a fixed order and builds the binding only when all are
 * present; a missing child ends bind with a NullPointerException that names it.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wellatro.common.widget.blank.BlankPageView;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdRecyclerView;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.evvaza.newscontent.R;

public final class ActivityCollectionBinding implements ViewBinding {
  @NonNull
  public final YdRelativeLayout rootView;

  @NonNull
  public final BlankPageView flyBlank;

  @NonNull
  public final YdImageView ivBack;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final YdRelativeLayout rlyTitle;

  @NonNull
  public final YdRecyclerView rvStream;

  @NonNull
  public final YdTextView tvClear;

  @NonNull
  public final YdTextView tvDelete;

  @NonNull
  public final YdTextView tvManage;

  public ActivityCollectionBinding(@NonNull YdRelativeLayout rootView,
      @NonNull BlankPageView flyBlank, @NonNull YdImageView ivBack,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull YdRelativeLayout rlyTitle,
      @NonNull YdRecyclerView rvStream, @NonNull YdTextView tvClear, @NonNull YdTextView tvDelete,
      @NonNull YdTextView tvManage) {
    this.rootView = rootView;
    this.flyBlank = flyBlank;
    this.ivBack = ivBack;
    this.refreshLayout = refreshLayout;
    this.rlyTitle = rlyTitle;
    this.rvStream = rvStream;
    this.tvClear = tvClear;
    this.tvDelete = tvDelete;
    this.tvManage = tvManage;
  }

  @Override
  @NonNull
  public YdRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the parent only supplies layout parameters.
    // Passing attachToParent true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so when a lookup breaks out it still holds that view's id.
    // For example, with refreshLayout absent, fly_blank and iv_back are found, and then the break
    // reports refreshLayout's resource name.
    missingId: {
      id = R.id.fly_blank;
      BlankPageView flyBlank = (BlankPageView) rootView.findViewById(id);
      if (flyBlank == null) {
        break missingId;
      }

      id = R.id.iv_back;
      YdImageView ivBack = (YdImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // rly_title is a YdRelativeLayout child that is separate from the root, though both have
      // that type.
      id = R.id.rly_title;
      YdRelativeLayout rlyTitle = (YdRelativeLayout) rootView.findViewById(id);
      if (rlyTitle == null) {
        break missingId;
      }

      id = R.id.rv_stream;
      YdRecyclerView rvStream = (YdRecyclerView) rootView.findViewById(id);
      if (rvStream == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      YdTextView tvClear = (YdTextView) rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      YdTextView tvDelete = (YdTextView) rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_manage;
      YdTextView tvManage = (YdTextView) rootView.findViewById(id);
      if (tvManage == null) {
        break missingId;
      }

      // The root is cast to YdRelativeLayout, and a root of another type throws
      // ClassCastException.
      return new ActivityCollectionBinding((YdRelativeLayout) rootView, flyBlank, ivBack,
          refreshLayout, rlyTitle, rvStream, tvClear, tvDelete, tvManage);
    }
    // getResourceName returns the full package, type and entry name, so the message identifies
    // exactly which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
