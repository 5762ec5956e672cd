/*
 * Binds one item_staff_list row, a ConstraintLayout root holding four text views. Inflation ends
 * in bind, which fetches the four children in a fixed order and keeps them in final fields. If a
 * child is absent, bind throws naming the first id it cannot find.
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

public final class ItemStaffListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvManage;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRoleList;

  public ItemStaffListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvManage,
      @NonNull TextView tvMobile, @NonNull TextView tvName, @NonNull TextView tvRoleList) {
    this.rootView = rootView;
    this.tvManage = tvManage;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvRoleList = tvRoleList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStaffListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the row is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStaffListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater still uses parent for layout params but returns the
    // row. Attaching is left to the next step.
    View root = inflater.inflate(R.layout.item_staff_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStaffListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Example: if tv_manage is found but tv_mobile is not, id holds tv_mobile at the break. Its
      // resource name goes into the message, and tv_name and tv_role_list are never searched.
      id = R.id.tv_manage;
      TextView tvManage = rootView.findViewById(id);
      if (tvManage == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_role_list;
      TextView tvRoleList = rootView.findViewById(id);
      if (tvRoleList == null) {
        break missingId;
      }

      return new ItemStaffListBinding((ConstraintLayout) rootView, tvManage, tvMobile, tvName,
          tvRoleList);
    }
    // getResourceName turns the int id back into its resource name, so the message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
