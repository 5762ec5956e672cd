/*
 * Binds the activity_choose_career layout: a LinearLayout root, an included common toolbar and two
 * RecyclerView lists. bind searches the children in a fixed order, wraps the included toolbar in
 * its own LayoutCommonToolbarBinding, and builds the binding only when all of them are found.
 * inflate is a shortcut that inflates the resource and then calls bind.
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

import com.wellatro.common.databinding.LayoutCommonToolbarBinding;
import com.wellatro.evvaza.newscontent.R;

public final class ActivityChooseCareerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutCommonToolbarBinding include;

  @NonNull
  public final RecyclerView rvListFirst;

  @NonNull
  public final RecyclerView rvListSecond;

  public ActivityChooseCareerBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonToolbarBinding include, @NonNull RecyclerView rvListFirst,
      @NonNull RecyclerView rvListSecond) {
    this.rootView = rootView;
    this.include = include;
    this.rvListFirst = rvListFirst;
    this.rvListSecond = rvListSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseCareerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseCareerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. A true attachToParent adds it afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_choose_career, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseCareerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The include is checked first, so a layout missing both the include and a list reports the
      // include's resource name.
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The toolbar binding is created before the lists are searched. If a list is then missing,
      // the toolbar binding is dropped and the exception names that list's id.
      LayoutCommonToolbarBinding binding_include = LayoutCommonToolbarBinding.bind(include);

      id = R.id.rv_list_first;
      RecyclerView rvListFirst = (RecyclerView) rootView.findViewById(id);
      if (rvListFirst == null) {
        break missingId;
      }

      id = R.id.rv_list_second;
      RecyclerView rvListSecond = (RecyclerView) rootView.findViewById(id);
      if (rvListSecond == null) {
        break missingId;
      }

      return new ActivityChooseCareerBinding((LinearLayout) rootView, binding_include, rvListFirst,
          rvListSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
