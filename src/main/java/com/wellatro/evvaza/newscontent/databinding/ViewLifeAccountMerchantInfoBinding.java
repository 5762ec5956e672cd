/*
 * Binds the view_life_account_merchant_info layout, a ConstraintLayout with five text views and
 * two plain views, to final fields. inflate builds the tree and forwards it to bind. bind can also
 * be given a tree that already exists; it searches that tree by id and throws a
 * NullPointerException naming the first missing id. Each bind call creates a new holder, so
 * binding the same tree twice yields two separate holders over the same views.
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

public final class ViewLifeAccountMerchantInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView contentManager;

  @NonNull
  public final TextView contentPhoneNumber;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView titleManager;

  @NonNull
  public final TextView titlePhoneNumber;

  /**
   * Held as a plain View, so any view type under view_auth_complete is accepted.
   */
  @NonNull
  public final View authCompleteView;

  @NonNull
  public final View topView;

  public ViewLifeAccountMerchantInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentManager, @NonNull TextView contentPhoneNumber,
      @NonNull TextView accountName, @NonNull TextView titleManager,
      @NonNull TextView titlePhoneNumber, @NonNull View authCompleteView, @NonNull View topView) {
    this.rootView = rootView;
    this.contentManager = contentManager;
    this.contentPhoneNumber = contentPhoneNumber;
    this.accountName = accountName;
    this.titleManager = titleManager;
    this.titlePhoneNumber = titlePhoneNumber;
    this.authCompleteView = authCompleteView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLifeAccountMerchantInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLifeAccountMerchantInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. addView below does the attaching, so a null parent
    // with attachToParent true fails there.
    View root = inflater.inflate(R.layout.view_life_account_merchant_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLifeAccountMerchantInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.tv_content_manager;
      TextView contentManager = rootView.findViewById(id);
      if (contentManager == null) {
        break missingId;
      }

      id = R.id.tv_content_phone_number;
      TextView contentPhoneNumber = rootView.findViewById(id);
      if (contentPhoneNumber == null) {
        break missingId;
      }

      // The label and personal-info layouts also use the id tv_life_account_name. Here it resolves
      // within this tree only, because findViewById searches rootView and its descendants.
      id = R.id.tv_life_account_name;
      TextView accountName = rootView.findViewById(id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.tv_title_manager;
      TextView titleManager = rootView.findViewById(id);
      if (titleManager == null) {
        break missingId;
      }

      id = R.id.tv_title_phone_number;
      TextView titlePhoneNumber = rootView.findViewById(id);
      if (titlePhoneNumber == null) {
        break missingId;
      }

      id = R.id.view_auth_complete;
      View authCompleteView = rootView.findViewById(id);
      if (authCompleteView == null) {
        break missingId;
      }

      id = R.id.view_top;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws a ClassCastException.
      return new ViewLifeAccountMerchantInfoBinding((ConstraintLayout) rootView, contentManager,
          contentPhoneNumber, accountName, titleManager, titlePhoneNumber, authCompleteView,
          topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
