/*
 * Holds typed references to the views of the activity_merchant_auth_info layout: a top bar plus an
 * enterprise and a personal auth info view. inflate passes the root to bind. bind requires all
 * three, since the binding has no optional fields, and throws at the first one missing.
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
import com.wellatro.evvaza.newscontent.widget.LifeAccountEnterpriseAuthInfoView;
import com.wellatro.evvaza.newscontent.widget.LifeAccountPersonalAuthInfoView;

public final class ActivityMerchantAuthInfoBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the inflated root to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonTopBarView bvTopBar;

  /**
   * Both auth info views are required even if a screen shows only one, so neither can be removed
   * from the layout without bind failing.
   */
  @NonNull
  public final LifeAccountEnterpriseAuthInfoView ivEnterpriseAuthInfo;

  @NonNull
  public final LifeAccountPersonalAuthInfoView ivPersonAuthInfo;

  public ActivityMerchantAuthInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTopBarView bvTopBar,
      @NonNull LifeAccountEnterpriseAuthInfoView ivEnterpriseAuthInfo,
      @NonNull LifeAccountPersonalAuthInfoView ivPersonAuthInfo) {
    this.rootView = rootView;
    this.bvTopBar = bvTopBar;
    this.ivEnterpriseAuthInfo = ivEnterpriseAuthInfo;
    this.ivPersonAuthInfo = ivPersonAuthInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMerchantAuthInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerchantAuthInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root rather than parent, so bind searches from the right view.
    View root = inflater.inflate(R.layout.activity_merchant_auth_info, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMerchantAuthInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its resource name.
    int id;
    // Checks run top bar, then enterprise, then personal; if both info views are missing, only
    // iv_enterprise_auth_info is reported.
    missingId: {
      id = R.id.bv_top_bar;
      CommonTopBarView bvTopBar = rootView.findViewById(id);
      if (bvTopBar == null) {
        break missingId;
      }

      id = R.id.iv_enterprise_auth_info;
      LifeAccountEnterpriseAuthInfoView ivEnterpriseAuthInfo = rootView.findViewById(id);
      if (ivEnterpriseAuthInfo == null) {
        break missingId;
      }

      id = R.id.iv_person_auth_info;
      LifeAccountPersonalAuthInfoView ivPersonAuthInfo = rootView.findViewById(id);
      if (ivPersonAuthInfo == null) {
        break missingId;
      }

      return new ActivityMerchantAuthInfoBinding((ConstraintLayout) rootView, bvTopBar,
          ivEnterpriseAuthInfo, ivPersonAuthInfo);
    }
    // Converts the failing id to its package:type/entry name; an id these resources lack throws
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
