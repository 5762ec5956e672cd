/*
 * Wraps layout_service_addr_map_marker, a relative layout containing one image view, so callers
 * can set the marker picture through a typed field. inflate builds the tree, and bind checks that
 * marker_pic exists and casts the root to RelativeLayout.
 */
package com.wellatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellatro.common.R;

public final class LayoutServiceAddrMapMarkerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView markerPic;

  public LayoutServiceAddrMapMarkerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView markerPic) {
    this.rootView = rootView;
    this.markerPic = markerPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutServiceAddrMapMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutServiceAddrMapMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is consulted only for layout params; with attachToParent false, as in the
    // one-argument overload, the returned root has no parent.
    View root = inflater.inflate(R.layout.layout_service_addr_map_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutServiceAddrMapMarkerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.marker_pic;
      ImageView markerPic = (ImageView) rootView.findViewById(id);
      if (markerPic == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, while a marker_pic of
      // the wrong type fails earlier at the cast during lookup.
      return new LayoutServiceAddrMapMarkerBinding((RelativeLayout) rootView, markerPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
