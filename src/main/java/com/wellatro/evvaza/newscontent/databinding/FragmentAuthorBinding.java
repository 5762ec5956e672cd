/*
 * Binds the fragment_author layout, a YdFrameLayout root with a BlankPageView, a
 * SmartRefreshLayout and a YdRecyclerView, to typed fields. inflate builds the tree and hands it
 * to bind, which resolves the three children by id in order. The binding is built only when all
 * are found; otherwise bind throws a NullPointerException naming the first missing id.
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

public final class FragmentAuthorBinding implements ViewBinding {
  @NonNull
  public final YdFrameLayout root;

  @NonNull
  public final BlankPageView blankPage;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final YdRecyclerView streamList;

  public FragmentAuthorBinding(@NonNull YdFrameLayout root, @NonNull BlankPageView blankPage,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull YdRecyclerView streamList) {
    this.root = root;
    this.blankPage = blankPage;
    this.refreshLayout = refreshLayout;
    this.streamList = streamList;
  }

  @Override
  @NonNull
  public YdFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. When attachToParent is true the root is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so the error can name it.
    int id;
    missingId: {
      id = R.id.fly_blank;
      BlankPageView blankPage = rootView.findViewById(id);
      if (blankPage == null) {
        break missingId;
      }

      // FragmentChannelBinding looks up the same ids fly_blank, refreshLayout and rv_stream, so
      // both layouts share these names.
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

      // The cast to YdFrameLayout runs only after all three lookups succeed, so a missing child is
      // reported before a wrong root type.
      return new FragmentAuthorBinding((YdFrameLayout) rootView, blankPage, refreshLayout,
          streamList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
