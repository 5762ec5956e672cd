/*
 * Wraps the item_home_simple layout: a LinearLayout root with two TextViews. The field names
 * differ from the layout IDs: homeContent comes from tv_itemHomeContent and homeName from
 * tv_itemHomeName. Both inflate overloads end in bind, which finds each child in turn and either
 * returns a fully populated binding or throws for the first ID it cannot find.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellatro.evvaza.newscontent.R;

public final class ItemHomeSimpleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView homeContent;

  @NonNull
  public final TextView homeName;

  public ItemHomeSimpleBinding(@NonNull LinearLayout rootView, @NonNull TextView homeContent,
      @NonNull TextView homeName) {
    this.rootView = rootView;
    this.homeContent = homeContent;
    this.homeName = homeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given and attachToRoot false, the LinearLayout root gets parent-based
    // LayoutParams without being attached twice, since addView below is the only attach step.
    View root = inflater.inflate(R.layout.item_home_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSimpleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Content is looked up before name, so if both views are missing, the error reports
      // tv_itemHomeContent.
      id = R.id.tv_itemHomeContent;
      TextView homeContent = rootView.findViewById(id);
      if (homeContent == null) {
        break missingId;
      }

      id = R.id.tv_itemHomeName;
      TextView homeName = rootView.findViewById(id);
      if (homeName == null) {
        break missingId;
      }

      // The constructor takes content before name; swapping the two TextView arguments would still
      // compile but would bind each field to the wrong view.
      return new ItemHomeSimpleBinding((LinearLayout) rootView, homeContent, homeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
