/*
 * Wraps panel_view, a linear layout root holding a nested linear layout, add_panel_ll, and exposes
 * both as typed fields. inflate creates the tree and defers to bind, which requires add_panel_ll
 * and casts the root to LinearLayout.
 */
package com.wellatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellatro.common.R;

public final class PanelViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout addPanelLl;

  public PanelViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addPanelLl) {
    this.rootView = rootView;
    this.addPanelLl = addPanelLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching happens in the next step and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.panel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.add_panel_ll;
      LinearLayout addPanelLl = (LinearLayout) rootView.findViewById(id);
      if (addPanelLl == null) {
        break missingId;
      }

      // findViewById also checks the root itself, so if the root carried add_panel_ll both fields
      // would hold the same view.
      return new PanelViewBinding((LinearLayout) rootView, addPanelLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
