/*
 * Wraps the item_career_first_list layout: a ConstraintLayout root holding one TextView, looked up
 * by tv_first_career. Both inflate overloads end in bind, which finds the child, checks it and
 * builds the instance, so every instance holds non-null views. When the child is missing,
 * construction fails rather than returning a partial binding.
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

public final class ItemCareerFirstListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFirstCareer;

  public ItemCareerFirstListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvFirstCareer) {
    this.rootView = rootView;
    this.tvFirstCareer = tvFirstCareer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCareerFirstListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCareerFirstListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root get LayoutParams that match parent,
    // while the explicit addView below does the attaching; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_career_first_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCareerFirstListBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, the break skips the return and lands on the throw with id still set to
    // the ID that was not found.
    missingId: {
      id = R.id.tv_first_career;
      TextView tvFirstCareer = rootView.findViewById(id);
      if (tvFirstCareer == null) {
        break missingId;
      }

      return new ItemCareerFirstListBinding((ConstraintLayout) rootView, tvFirstCareer);
    }
    // If tv_first_career is absent, the message reads "Missing required view with ID:
    // <package>:id/tv_first_career".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
