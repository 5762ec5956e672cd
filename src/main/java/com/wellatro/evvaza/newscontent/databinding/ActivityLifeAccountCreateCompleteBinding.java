/*
 * Holds typed references to the views of the activity_life_account_create_complete layout, so
 * callers need no lookups of their own. Both inflate overloads create the layout and pass its root
 * to bind. bind looks up four required child IDs in a fixed order and builds the object only when
 * every one is found; otherwise it throws a NullPointerException naming the missing ID.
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
import com.wellatro.evvaza.newscontent.widget.CommonTopBarView;
import com.wellatro.evvaza.newscontent.widget.LifeAccountMerchantInfoView;

public final class ActivityLifeAccountCreateCompleteBinding implements ViewBinding {
  /**
   * Set from the view handed to bind, which is cast to ConstraintLayout; a root of another type
   * fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonTopBarView bvTopBar;

  @NonNull
  public final ConstraintLayout clCreateSuccess;

  @NonNull
  public final LifeAccountMerchantInfoView ivMerchantInfo;

  @NonNull
  public final TextView tvEnterMerchantCenter;

  public ActivityLifeAccountCreateCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTopBarView bvTopBar, @NonNull ConstraintLayout clCreateSuccess,
      @NonNull LifeAccountMerchantInfoView ivMerchantInfo,
      @NonNull TextView tvEnterMerchantCenter) {
    this.rootView = rootView;
    this.bvTopBar = bvTopBar;
    this.clCreateSuccess = clCreateSuccess;
    this.ivMerchantInfo = ivMerchantInfo;
    this.tvEnterMerchantCenter = tvEnterMerchantCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLifeAccountCreateCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without parent-derived layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLifeAccountCreateCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params here; attaching is done by addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_life_account_create_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLifeAccountCreateCompleteBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so breaking out leaves the first missing ID; if
    // cl_create_success and tv_enter_merchant_center are both absent, the message names
    // cl_create_success.
    missingId: {
      id = R.id.bv_top_bar;
      CommonTopBarView bvTopBar = rootView.findViewById(id);
      if (bvTopBar == null) {
        break missingId;
      }

      id = R.id.cl_create_success;
      ConstraintLayout clCreateSuccess = rootView.findViewById(id);
      if (clCreateSuccess == null) {
        break missingId;
      }

      id = R.id.iv_merchant_info;
      LifeAccountMerchantInfoView ivMerchantInfo = rootView.findViewById(id);
      if (ivMerchantInfo == null) {
        break missingId;
      }

      id = R.id.tv_enter_merchant_center;
      TextView tvEnterMerchantCenter = rootView.findViewById(id);
      if (tvEnterMerchantCenter == null) {
        break missingId;
      }

      return new ActivityLifeAccountCreateCompleteBinding((ConstraintLayout) rootView, bvTopBar,
          clCreateSuccess, ivMerchantInfo, tvEnterMerchantCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
