/*
 * Binds one layout_choose_store_list_item row: a ConstraintLayout with edit and select icons,
 * store name and address texts, and a plain View. Both inflate overloads produce the row and pass
 * it to bind. bind resolves the five children in a fixed order, stores them in final fields and
 * throws with the name of the first missing id.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wellatro.evvaza.newscontent.R;

public final class LayoutChooseStoreListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStoreEdit;

  @NonNull
  public final ImageView ivStoreSelect;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStoreName;

  /**
   * Typed only as View, so it offers no widget-specific API, though visibility or background can
   * still be changed through it.
   */
  @NonNull
  public final View viewLine;

  public LayoutChooseStoreListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStoreEdit, @NonNull ImageView ivStoreSelect,
      @NonNull TextView tvStoreAddress, @NonNull TextView tvStoreName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivStoreEdit = ivStoreEdit;
    this.ivStoreSelect = ivStoreSelect;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreName = tvStoreName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChooseStoreListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the row detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChooseStoreListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the row itself is returned. parent, when non-null, still
    // shapes the layout params.
    View root = inflater.inflate(R.layout.layout_choose_store_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChooseStoreListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order matters for the report: with iv_store_edit present and iv_store_select missing, the
      // message names iv_store_select and the three later ids go unchecked.
      id = R.id.iv_store_edit;
      ImageView ivStoreEdit = rootView.findViewById(id);
      if (ivStoreEdit == null) {
        break missingId;
      }

      id = R.id.iv_store_select;
      ImageView ivStoreSelect = rootView.findViewById(id);
      if (ivStoreSelect == null) {
        break missingId;
      }

      id = R.id.tv_store_address;
      TextView tvStoreAddress = rootView.findViewById(id);
      if (tvStoreAddress == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      // findViewById accepts any View subtype here, so this lookup only checks that some view with
      // view_line exists.
      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new LayoutChooseStoreListItemBinding((ConstraintLayout) rootView, ivStoreEdit,
          ivStoreSelect, tvStoreAddress, tvStoreName, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
