/*
 * Binds the address picker layout to typed final fields under a LinearLayout root. The fields are
 * a nested toolbar binding from an include, a MapView, a RecyclerView and a search LinearLayout.
 * Either inflate overload creates the layout and calls bind. bind looks up each id in a fixed
 * order and throws at the first one missing.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.wellatro.common.databinding.LayoutCommonToolbarBinding;
import com.wellatro.evvaza.newscontent.R;

public final class ActivitySelectAddressBinding implements ViewBinding {
  /**
   * Root returned by getRoot. The passed view is cast to LinearLayout, so the layout root must be
   * one.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LayoutCommonToolbarBinding toolbarBinding;

  /**
   * The map view found by id in bind. The binding only holds the reference.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView poiList;

  /**
   * Found by id and typed as LinearLayout, so the view with that id must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout searchLayout;

  public ActivitySelectAddressBinding(@NonNull LinearLayout rootLayout,
      @NonNull LayoutCommonToolbarBinding toolbarBinding, @NonNull MapView mapView,
      @NonNull RecyclerView poiList, @NonNull LinearLayout searchLayout) {
    this.rootLayout = rootLayout;
    this.toolbarBinding = toolbarBinding;
    this.mapView = mapView;
    this.poiList = poiList;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivitySelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false in the inflate call, and the addView below attaches the root. This needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAddressBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    // Each break leaves id at the failing view's id for the throw after the block.
    missingId: {
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The included view is wrapped by the toolbar binding's own bind, so the toolbar's children
      // are found inside it.
      LayoutCommonToolbarBinding toolbarBinding = LayoutCommonToolbarBinding.bind(include);

      // The order here decides which id is reported: if the map and the list are both missing, the
      // map's id is named.
      id = R.id.map;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.poi_list;
      RecyclerView poiList = rootView.findViewById(id);
      if (poiList == null) {
        break missingId;
      }

      id = R.id.select_add_search_text;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      // Reached only when the include and all three views were found.
      return new ActivitySelectAddressBinding((LinearLayout) rootView, toolbarBinding, mapView,
          poiList, searchLayout);
    }
    // Converts the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
