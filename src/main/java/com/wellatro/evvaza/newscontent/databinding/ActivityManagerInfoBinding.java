/*
 * Holds typed references to the views of the activity_manager_info layout: a nested toolbar menu
 * binding and three text views. inflate passes the root to bind. bind resolves the include first
 * and wraps it in LayoutToolbarMenuBinding, then checks the three text views, and throws at the
 * first missing id.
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

public final class ActivityManagerInfoBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding whose root is the view at R.id.include; the menu's own views are reached
   * through it.
   */
  @NonNull
  public final LayoutToolbarMenuBinding include;

  @NonNull
  public final TextView tvCurrentRole;

  @NonNull
  public final TextView tvLoginAccount;

  @NonNull
  public final TextView tvUserName;

  public ActivityManagerInfoBinding(@NonNull LinearLayout rootView,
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
  public static ActivityManagerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives no parent-derived layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value at the layout root, which bind needs; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_manager_info, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its resource name.
    int id;
    // id holds the last id tried: if include exists but tv_login_account is missing, the message
    // names tv_login_account and tv_user_name is never checked.
    missingId: {
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // Only the include root is checked here; its children are left to
      // LayoutToolbarMenuBinding.bind.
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

      return new ActivityManagerInfoBinding((LinearLayout) rootView, binding_include,
          tvCurrentRole, tvLoginAccount, tvUserName);
    }
    // Uses the package:type/entry name; an unknown id throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
