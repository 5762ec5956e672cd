/*
 * Wraps the category list item layout, whose only child view is a title text. inflate builds the
 * layout and then calls bind, which looks up the title by id and pairs it with the root. If the
 * title is missing, bind throws a NullPointerException naming the resource.
 */
package com.wellatro.evvaza.commodity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wellatro.evvaza.commodity.R;

public final class CommodityLayoutCategoryListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  public CommodityLayoutCategoryListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommodityLayoutCategoryListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommodityLayoutCategoryListItemBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand keeps root as the item view;
    // with true, inflate would return the parent, which bind cannot use.
    View root = inflater.inflate(R.layout.commodity_layout_category_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommodityLayoutCategoryListItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break past the return to the error code, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.tv_category_name;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new CommodityLayoutCategoryListItemBinding((ConstraintLayout) rootView, titleText);
    }
    // getResourceName gives the full package:type/entry name, which makes the error message
    // identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
