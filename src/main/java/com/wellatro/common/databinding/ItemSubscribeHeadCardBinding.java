/*
 * Wraps the item_subscribe_head_card layout so callers reach its root relative layout and its
 * recycler view through typed fields instead of repeated lookups. Both inflate overloads end in
 * bind, which looks up the single required child and builds the holder. If that child is missing,
 * bind throws a NullPointerException naming it.
 */
package com.wellatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellatro.common.R;
import com.wellatro.nightmode.widget.YdRecyclerView;
import com.wellatro.nightmode.widget.YdRelativeLayout;

public final class ItemSubscribeHeadCardBinding implements ViewBinding {
  @NonNull
  public final YdRelativeLayout rootView;

  @NonNull
  public final YdRecyclerView rvSubscribe;

  public ItemSubscribeHeadCardBinding(@NonNull YdRelativeLayout rootView,
      @NonNull YdRecyclerView rvSubscribe) {
    this.rootView = rootView;
    this.rvSubscribe = rvSubscribe;
  }

  @Override
  @NonNull
  public YdRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscribeHeadCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscribeHeadCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root, and attaching is
    // done by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_subscribe_head_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscribeHeadCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rv_subscribe;
      YdRecyclerView rvSubscribe = (YdRecyclerView) rootView.findViewById(id);
      if (rvSubscribe == null) {
        break missingId;
      }

      // The root itself must be a YdRelativeLayout, otherwise this cast throws ClassCastException.
      return new ItemSubscribeHeadCardBinding((YdRelativeLayout) rootView, rvSubscribe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
