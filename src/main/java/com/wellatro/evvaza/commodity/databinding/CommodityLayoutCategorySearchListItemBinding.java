/*
 * Wraps the category search list item layout: an arrow icon and texts for a first-level and a
 * second-level category. inflate builds the layout without attaching it and then hands its root to
 * bind. bind finds the three views by id in a fixed order and wraps them with the root. It fails
 * with a NullPointerException naming the first id it cannot find.
 */
package com.wellatro.evvaza.commodity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wellatro.evvaza.commodity.R;

public final class CommodityLayoutCategorySearchListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView firstCategoryText;

  @NonNull
  public final TextView secondCategoryText;

  public CommodityLayoutCategorySearchListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull TextView firstCategoryText,
      @NonNull TextView secondCategoryText) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.firstCategoryText = firstCategoryText;
    this.secondCategoryText = secondCategoryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommodityLayoutCategorySearchListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommodityLayoutCategorySearchListItemBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied afterwards with addView, so bind always gets the inflated item
    // root and never the parent.
    View root = inflater.inflate(R.layout.commodity_layout_category_search_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommodityLayoutCategorySearchListItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order arrow, first category, second category, and id keeps the last id
    // tried. For example, if the arrow is found but the first category text is not, the exception
    // names tv_first_category_name, and the second category is never looked up.
    missingId: {
      id = R.id.iv_arrow;
      ImageView arrowIcon = rootView.findViewById(id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.tv_first_category_name;
      TextView firstCategoryText = rootView.findViewById(id);
      if (firstCategoryText == null) {
        break missingId;
      }

      id = R.id.tv_second_category_name;
      TextView secondCategoryText = rootView.findViewById(id);
      if (secondCategoryText == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; a layout with another root type fails
      // here with ClassCastException.
      return new CommodityLayoutCategorySearchListItemBinding((ConstraintLayout) rootView, arrowIcon,
          firstCategoryText, secondCategoryText);
    }
    // Only reached through a break, so id always refers to a view that findViewById returned null
    // for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
