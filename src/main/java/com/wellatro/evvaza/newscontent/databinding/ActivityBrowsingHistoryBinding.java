/*
 * Gives typed access to the activity_browsing_history layout: a YdRelativeLayout root, a
 * YdRecyclerView and three YdTextView controls. inflate creates the tree from the layout resource
 * and passes it to bind. bind locates each child by id and fails as soon as one is missing, so
 * every field of a binding it builds refers to a view that was found.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellatro.nightmode.widget.YdRecyclerView;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.evvaza.newscontent.R;

public final class ActivityBrowsingHistoryBinding implements ViewBinding {
  @NonNull
  public final YdRelativeLayout rootView;

  @NonNull
  public final YdRecyclerView rvStream;

  @NonNull
  public final YdTextView tvClear;

  @NonNull
  public final YdTextView tvDelete;

  @NonNull
  public final YdTextView tvManage;

  public ActivityBrowsingHistoryBinding(@NonNull YdRelativeLayout rootView,
      @NonNull YdRecyclerView rvStream, @NonNull YdTextView tvClear, @NonNull YdTextView tvDelete,
      @NonNull YdTextView tvManage) {
    this.rootView = rootView;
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
  public static ActivityBrowsingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowsingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the parent's layout parameters apply. If
    // attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_browsing_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowsingHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so after a break it names the missing view. For example,
    // a layout lacking tv_delete passes rv_stream and tv_clear, then reports tv_delete's resource
    // name.
    missingId: {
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

      // The root is cast to YdRelativeLayout, so binding a root of another type throws
      // ClassCastException.
      return new ActivityBrowsingHistoryBinding((YdRelativeLayout) rootView, rvStream, tvClear,
          tvDelete, tvManage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
