/*
 * Binds the staff list layout to typed final fields. It combines plain views with a nested toolbar
 * binding built from an included layout. Either inflate overload creates the layout and calls
 * bind. bind checks each id in a fixed order, including the include's id, and hands the included
 * view to the toolbar binding's own bind. The first null lookup ends binding with an exception
 * naming that id. A binding is built only once every view is present.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.wellatro.common.databinding.LayoutCommonToolbarBinding;
import com.wellatro.evvaza.newscontent.R;

public final class ActivityMyStaffBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the passed view to LinearLayout, so the layout's root
   * must be one.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ConstraintLayout managerLayout;

  /**
   * A nested binding rather than a view. The toolbar's own children are reached through this
   * object.
   */
  @NonNull
  public final LayoutCommonToolbarBinding toolbarBinding;

  @NonNull
  public final RecyclerView staffList;

  @NonNull
  public final TextView addStaffText;

  @NonNull
  public final TextView changeText;

  @NonNull
  public final TextView mobileText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView roleText;

  public ActivityMyStaffBinding(@NonNull LinearLayout rootLayout,
      @NonNull ConstraintLayout managerLayout, @NonNull LayoutCommonToolbarBinding toolbarBinding,
      @NonNull RecyclerView staffList, @NonNull TextView addStaffText,
      @NonNull TextView changeText, @NonNull TextView mobileText, @NonNull TextView nameText,
      @NonNull TextView roleText) {
    this.rootLayout = rootLayout;
    this.managerLayout = managerLayout;
    this.toolbarBinding = toolbarBinding;
    this.staffList = staffList;
    this.addStaffText = addStaffText;
    this.changeText = changeText;
    this.mobileText = mobileText;
    this.nameText = nameText;
    this.roleText = roleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMyStaffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false, then calling addView, gives one code path for
    // both cases. It needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_staff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyStaffBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    // Each break leaves id at the failing view's id for the message after the block.
    missingId: {
      id = R.id.cl_manager;
      ConstraintLayout managerLayout = rootView.findViewById(id);
      if (managerLayout == null) {
        break missingId;
      }

      // The include is fetched as a plain View because only its presence is checked here. A
      // missing include is reported under this id.
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The included view is handed to the toolbar binding's bind, so the toolbar's children are
      // looked up inside it rather than from the root.
      LayoutCommonToolbarBinding toolbarBinding = LayoutCommonToolbarBinding.bind(include);

      id = R.id.rv_staff_list;
      RecyclerView staffList = rootView.findViewById(id);
      if (staffList == null) {
        break missingId;
      }

      // Five TextView lookups follow. Since they share a type, mixing up their ids would compile
      // but bind the wrong text fields.
      id = R.id.tv_add_staff;
      TextView addStaffText = rootView.findViewById(id);
      if (addStaffText == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView changeText = rootView.findViewById(id);
      if (changeText == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView mobileText = rootView.findViewById(id);
      if (mobileText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView roleText = rootView.findViewById(id);
      if (roleText == null) {
        break missingId;
      }

      // Reached only when the include and all seven views were found.
      return new ActivityMyStaffBinding((LinearLayout) rootView, managerLayout, toolbarBinding,
          staffList, addStaffText, changeText, mobileText, nameText, roleText);
    }
    // Converts the failing id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
