/*
 * Wraps a layout inflated directly into a parent the caller supplies, pairing that parent with an
 * edit field and start and end text views found inside it. inflate adds the layout's children to
 * the parent and then hands the parent to bind, so the binding's root is the parent itself rather
 * than a new view. bind looks up the three ids in a fixed order and returns only when all of them
 * are found, so the layout and bind must agree on every id.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.wellatro.evvaza.newscontent.R;
import com.wellatro.evvaza.newscontent.widget.NumberWithBorderEditText;

public final class LayoutNumberCheckBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final NumberWithBorderEditText etCheck;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvStart;

  public LayoutNumberCheckBinding(@NonNull View rootView,
      @NonNull NumberWithBorderEditText etCheck, @NonNull TextView tvEnd,
      @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.etCheck = etCheck;
    this.tvEnd = tvEnd;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNumberCheckBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory because the layout has no root of its own to return. This check fails
    // fast, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the inflated children to parent, which is why bind then searches
    // parent for the three views.
    inflater.inflate(R.layout.layout_number_check, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutNumberCheckBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.et_check;
      NumberWithBorderEditText etCheck = rootView.findViewById(id);
      if (etCheck == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = rootView.findViewById(id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      return new LayoutNumberCheckBinding((View) rootView, etCheck, tvEnd, tvStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
