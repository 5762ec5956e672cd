/*
 * Exposes the root of a layout and three child views as typed final fields. The inflate overloads
 * inflate the layout, optionally attach it to a parent, and then call bind. bind resolves the
 * children by ID in a fixed order and constructs the instance only when all three are found.
 * Otherwise it throws a NullPointerException that names the first ID missing from the tree.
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
import com.wellatro.nightmode.widget.YdFrameLayout;
import com.wellatro.nightmode.widget.YdRecyclerView;
import com.wellatro.evvaza.newscontent.R;

public final class FragmentSubscriptionBinding implements ViewBinding {
  @NonNull
  public final YdFrameLayout rootView;

  /**
   * This is looked up under fly_blank and must be a BlankPageView.
   */
  @NonNull
  public final BlankPageView flyBlank;

  /**
   * This field is typed as the library's SmartRefreshLayout, so any view under that ID that is of
   * that class or a subclass binds here.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final YdRecyclerView rvStream;

  public FragmentSubscriptionBinding(@NonNull YdFrameLayout rootView,
      @NonNull BlankPageView flyBlank, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull YdRecyclerView rvStream) {
    this.rootView = rootView;
    this.flyBlank = flyBlank;
    this.refreshLayout = refreshLayout;
    this.rvStream = rvStream;
  }

  @Override
  @NonNull
  public YdFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for its layout params but never attached by the
    // inflater. Only the explicit addView below attaches it, and that needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so it can be named in the exception.
    int id;
    missingId: {
      id = R.id.fly_blank;
      BlankPageView flyBlank = rootView.findViewById(id);
      if (flyBlank == null) {
        break missingId;
      }

      // Lookups run in field order, and the first null ends the block with id still set to this
      // step's value.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_stream;
      YdRecyclerView rvStream = rootView.findViewById(id);
      if (rvStream == null) {
        break missingId;
      }

      // This is reached only when all three views exist. It fails with ClassCastException if the
      // root is not a YdFrameLayout.
      return new FragmentSubscriptionBinding((YdFrameLayout) rootView, flyBlank, refreshLayout,
          rvStream);
    }
    // The name of the failing resource ID makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
