/*
 * Binds the staff info layout to typed final fields under a LinearLayout root: a nested
 * toolbar-menu binding and three TextViews. Either inflate overload creates the layout and hands
 * the root to bind. bind checks the include first and then each text view, throwing at the first
 * id with no view. It returns a binding only when all are present.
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

public final class ActivityStaffInfoBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It comes from casting the passed view, so it must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * A nested binding built from the included toolbar view rather than a view.
   */
  @NonNull
  public final LayoutToolbarMenuBinding toolbarBinding;

  @NonNull
  public final TextView currentRoleText;

  @NonNull
  public final TextView loginAccountText;

  @NonNull
  public final TextView userNameText;

  public ActivityStaffInfoBinding(@NonNull LinearLayout rootLayout,
      @NonNull LayoutToolbarMenuBinding toolbarBinding, @NonNull TextView currentRoleText,
      @NonNull TextView loginAccountText, @NonNull TextView userNameText) {
    this.rootLayout = rootLayout;
    this.toolbarBinding = toolbarBinding;
    this.currentRoleText = currentRoleText;
    this.loginAccountText = loginAccountText;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityStaffInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStaffInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false in the inflate call, and addView attaches the root. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_staff_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStaffInfoBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    // A null lookup breaks out with id naming the view that was not found.
    missingId: {
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The include is handed to the toolbar-menu binding's own bind, which looks up its children
      // within that view.
      LayoutToolbarMenuBinding toolbarBinding = LayoutToolbarMenuBinding.bind(include);

      // The three TextViews share a type, so swapping their ids would compile but bind the wrong
      // text fields.
      id = R.id.tv_current_role;
      TextView currentRoleText = rootView.findViewById(id);
      if (currentRoleText == null) {
        break missingId;
      }

      id = R.id.tv_login_account;
      TextView loginAccountText = rootView.findViewById(id);
      if (loginAccountText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userNameText = rootView.findViewById(id);
      if (userNameText == null) {
        break missingId;
      }

      // Reached only after the include and all three text views were found.
      return new ActivityStaffInfoBinding((LinearLayout) rootView, toolbarBinding, currentRoleText,
          loginAccountText, userNameText);
    }
    // The failing id's full resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
