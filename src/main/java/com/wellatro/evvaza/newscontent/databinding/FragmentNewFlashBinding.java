/*
 * Exposes the root of a layout and three views found inside it as typed final fields. The inflate
 * overloads inflate the layout and then call bind. bind looks each child up by ID and constructs
 * the binding only if all three are present. Otherwise it throws a NullPointerException naming the
 * first missing ID.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellatro.common.refresh.CustomSmartRefreshLayout;
import com.wellatro.nightmode.widget.YdFrameLayout;
import com.wellatro.nightmode.widget.YdRecyclerView;
import com.wellatro.evvaza.newscontent.R;

public final class FragmentNewFlashBinding implements ViewBinding {
  /**
   * This is the root, also returned by getRoot typed as YdFrameLayout.
   */
  @NonNull
  public final YdFrameLayout rootView;

  @NonNull
  public final YdFrameLayout flyHead;

  @NonNull
  public final CustomSmartRefreshLayout refreshLayout;

  @NonNull
  public final YdRecyclerView rvStream;

  public FragmentNewFlashBinding(@NonNull YdFrameLayout rootView,
      @NonNull YdFrameLayout flyHead, @NonNull CustomSmartRefreshLayout refreshLayout,
      @NonNull YdRecyclerView rvStream) {
    this.rootView = rootView;
    this.flyHead = flyHead;
    this.refreshLayout = refreshLayout;
    this.rvStream = rvStream;
  }

  @Override
  @NonNull
  public YdFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewFlashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewFlashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Actual attachment happens below, and only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_new_flash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewFlashBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so it can be named in the exception.
    int id;
    missingId: {
      id = R.id.fly_head;
      YdFrameLayout flyHead = rootView.findViewById(id);
      if (flyHead == null) {
        break missingId;
      }

      // This ID is camel case, unlike the others. The view found under it must be a
      // CustomSmartRefreshLayout, or the assignment throws ClassCastException.
      id = R.id.refreshLayout;
      CustomSmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_stream;
      YdRecyclerView rvStream = rootView.findViewById(id);
      if (rvStream == null) {
        break missingId;
      }

      // All three lookups succeeded. The root must be a YdFrameLayout, or this cast throws.
      return new FragmentNewFlashBinding((YdFrameLayout) rootView, flyHead, refreshLayout,
          rvStream);
    }
    // The numeric ID left over from the failed step is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
