/*
 * Binds the activity_life_account_modify_name layout, a ConstraintLayout with a top bar and one
 * edit view, to final fields. inflate creates the layout and calls bind. bind requires both child
 * IDs and throws a NullPointerException naming the first that is not found.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wellatro.evvaza.newscontent.R;
import com.wellatro.evvaza.newscontent.widget.CommonTopBarView;
import com.wellatro.evvaza.newscontent.widget.LifeAccountAuthIdentityInfoEditView;

public final class ActivityLifeAccountModifyNameBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout to fill this field, so a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonTopBarView bvTopBar;

  @NonNull
  public final LifeAccountAuthIdentityInfoEditView evLifeAccountName;

  public ActivityLifeAccountModifyNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTopBarView bvTopBar,
      @NonNull LifeAccountAuthIdentityInfoEditView evLifeAccountName) {
    this.rootView = rootView;
    this.bvTopBar = bvTopBar;
    this.evLifeAccountName = evLifeAccountName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLifeAccountModifyNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLifeAccountModifyNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; the root is attached by addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_life_account_modify_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLifeAccountModifyNameBinding bind(@NonNull View rootView) {
    int id;
    // With two lookups there are three outcomes: a missing bv_top_bar is reported first; failing
    // that, a missing ev_life_account_name is reported; otherwise the binding is built.
    missingId: {
      id = R.id.bv_top_bar;
      CommonTopBarView bvTopBar = rootView.findViewById(id);
      if (bvTopBar == null) {
        break missingId;
      }

      id = R.id.ev_life_account_name;
      LifeAccountAuthIdentityInfoEditView evLifeAccountName = rootView.findViewById(id);
      if (evLifeAccountName == null) {
        break missingId;
      }

      return new ActivityLifeAccountModifyNameBinding((ConstraintLayout) rootView, bvTopBar,
          evLifeAccountName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
