/*
 * Wraps the staff-management screen so each of its views is reached through a field instead of a
 * repeated lookup. inflate builds the tree from R.layout.activity_staff_manage and passes its root
 * to bind. bind finds the toolbar include and three text views by ID and stores them in one holder
 * whose fields are all final and set once in the constructor.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellatro.common.databinding.LayoutToolbarMenuBinding;
import com.wellatro.evvaza.newscontent.R;

public final class ActivityStaffManageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the binding built from the included toolbar layout, not the raw included view, so that
   * layout's child views are read through this object.
   */
  @NonNull
  public final LayoutToolbarMenuBinding include;

  @NonNull
  public final TextView tvCurrentRole;

  @NonNull
  public final TextView tvLoginAccount;

  @NonNull
  public final TextView tvUserName;

  public ActivityStaffManageBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutToolbarMenuBinding include, @NonNull TextView tvCurrentRole,
      @NonNull TextView tvLoginAccount, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.include = include;
    this.tvCurrentRole = tvCurrentRole;
    this.tvLoginAccount = tvLoginAccount;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStaffManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStaffManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent set to false so the parent only supplies layout parameters;
    // attaching happens by hand below, so passing true also needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_staff_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStaffManageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before searching, so the first null lookup leaves id naming
    // exactly the missing view, and views after it are not checked.
    missingId: {
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      LayoutToolbarMenuBinding binding_include = LayoutToolbarMenuBinding.bind(include);

      id = R.id.tv_current_role;
      TextView tvCurrentRole = rootView.findViewById(id);
      if (tvCurrentRole == null) {
        break missingId;
      }

      id = R.id.tv_login_account;
      TextView tvLoginAccount = rootView.findViewById(id);
      if (tvLoginAccount == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ActivityStaffManageBinding((LinearLayout) rootView, binding_include,
          tvCurrentRole, tvLoginAccount, tvUserName);
    }
    // For example, with tv_current_role absent, id still equals R.id.tv_current_role, so the
    // message ends with a name of the form package:id/tv_current_role.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
