/*
 * Binds the fragment_channel layout, a YdFrameLayout root with a BlankPageView, a
 * SmartRefreshLayout and a YdRecyclerView, to typed fields. inflate builds the tree and passes its
 * root to bind, which looks up three children by id and builds the binding, or throws naming the
 * first missing id. The contentLayout field is not looked up; bind sets it to the root itself.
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

public final class FragmentChannelBinding implements ViewBinding {
  @NonNull
  public final YdFrameLayout root;

  @NonNull
  public final BlankPageView blankPage;

  /**
   * Holds the same object as root, so changes through either field affect one view.
   */
  @NonNull
  public final YdFrameLayout contentLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final YdRecyclerView streamList;

  public FragmentChannelBinding(@NonNull YdFrameLayout root, @NonNull BlankPageView blankPage,
      @NonNull YdFrameLayout contentLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull YdRecyclerView streamList) {
    this.root = root;
    this.blankPage = blankPage;
    this.contentLayout = contentLayout;
    this.refreshLayout = refreshLayout;
    this.streamList = streamList;
  }

  @Override
  @NonNull
  public YdFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a supplied parent only shapes layout params. The addView below
    // does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so the error can name it.
    int id;
    missingId: {
      id = R.id.fly_blank;
      BlankPageView blankPage = rootView.findViewById(id);
      if (blankPage == null) {
        break missingId;
      }

      // There is no findViewById here; the root is cast and reused, so this step cannot break out.
      // A root that is not a YdFrameLayout throws ClassCastException before refreshLayout is
      // looked up.
      YdFrameLayout contentLayout = (YdFrameLayout) rootView;

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_stream;
      YdRecyclerView streamList = rootView.findViewById(id);
      if (streamList == null) {
        break missingId;
      }

      return new FragmentChannelBinding((YdFrameLayout) rootView, blankPage, contentLayout,
          refreshLayout, streamList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
