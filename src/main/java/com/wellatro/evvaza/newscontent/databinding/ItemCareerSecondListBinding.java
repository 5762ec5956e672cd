/*
 * Wraps the item_career_second_list layout, exposing its ConstraintLayout root and the TextView
 * found by tv_second_career. inflate builds the view tree and hands it to bind, and bind is also
 * usable on a view inflated elsewhere. A missing child ends in a NullPointerException that names
 * the resource, not in a binding with a null field.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wellatro.evvaza.newscontent.R;

public final class ItemCareerSecondListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSecondCareer;

  public ItemCareerSecondListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSecondCareer) {
    this.rootView = rootView;
    this.tvSecondCareer = tvSecondCareer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCareerSecondListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCareerSecondListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached and added only when asked, so a RecyclerView-style caller can
    // pass its parent for LayoutParams with attachToParent false.
    View root = inflater.inflate(R.layout.item_career_second_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCareerSecondListBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned just before the lookup, the throw after the block reports exactly the
    // ID that failed.
    missingId: {
      id = R.id.tv_second_career;
      TextView tvSecondCareer = rootView.findViewById(id);
      if (tvSecondCareer == null) {
        break missingId;
      }

      // bind accepts any View, so the cast throws ClassCastException if the root is not a
      // ConstraintLayout, for example when it is called on a view from some other layout.
      return new ItemCareerSecondListBinding((ConstraintLayout) rootView, tvSecondCareer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
