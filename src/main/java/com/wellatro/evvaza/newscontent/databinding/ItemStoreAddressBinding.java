/*
 * Binds one item_store_address row, a LinearLayout root with three text views, and exposes each as
 * a final field. Both inflate overloads funnel into bind. bind is also usable on an already
 * inflated row and rejects a tree missing any of the three ids.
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

public final class ItemStoreAddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView listViewAreaText;

  @NonNull
  public final TextView listViewTitleText;

  @NonNull
  public final TextView tvCurrentLocation;

  public ItemStoreAddressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView listViewAreaText, @NonNull TextView listViewTitleText,
      @NonNull TextView tvCurrentLocation) {
    this.rootView = rootView;
    this.listViewAreaText = listViewAreaText;
    this.listViewTitleText = listViewTitleText;
    this.tvCurrentLocation = tvCurrentLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the row as the returned view, while parent
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.item_store_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order sets which id is blamed: with list_view_area_text present and both others
      // missing, the message names list_view_title_text.
      id = R.id.list_view_area_text;
      TextView listViewAreaText = rootView.findViewById(id);
      if (listViewAreaText == null) {
        break missingId;
      }

      id = R.id.list_view_title_text;
      TextView listViewTitleText = rootView.findViewById(id);
      if (listViewTitleText == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth inside the row.
      id = R.id.tv_current_location;
      TextView tvCurrentLocation = rootView.findViewById(id);
      if (tvCurrentLocation == null) {
        break missingId;
      }

      // Only a LinearLayout root passes this cast; any other root type throws ClassCastException
      // here.
      return new ItemStoreAddressBinding((LinearLayout) rootView, listViewAreaText,
          listViewTitleText, tvCurrentLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
