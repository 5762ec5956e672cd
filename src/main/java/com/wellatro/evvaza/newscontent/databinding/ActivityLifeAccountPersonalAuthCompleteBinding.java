/*
 * Holds typed references to the views of the activity_life_account_personal_auth_complete layout.
 * Both inflate overloads end in bind, which looks up five child ids under the root and passes
 * them, with the root, to the constructor. A caller can also call bind directly on a view it
 * inflated itself.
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
import com.wellatro.evvaza.newscontent.widget.LifeAccountPersonalAuthInfoView;

public final class ActivityLifeAccountPersonalAuthCompleteBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts the inflated root to
   * ConstraintLayout, so any other root class throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonTopBarView bvTopBar;

  @NonNull
  public final ConstraintLayout clCreateSuccess;

  @NonNull
  public final LifeAccountPersonalAuthInfoView ivPersonAuthInfo;

  @NonNull
  public final TextView tvEnterMerchantCenter;

  @NonNull
  public final TextView tvUpgradeEnterpriseAuth;

  public ActivityLifeAccountPersonalAuthCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTopBarView bvTopBar, @NonNull ConstraintLayout clCreateSuccess,
      @NonNull LifeAccountPersonalAuthInfoView ivPersonAuthInfo,
      @NonNull TextView tvEnterMerchantCenter, @NonNull TextView tvUpgradeEnterpriseAuth) {
    this.rootView = rootView;
    this.bvTopBar = bvTopBar;
    this.clCreateSuccess = clCreateSuccess;
    this.ivPersonAuthInfo = ivPersonAuthInfo;
    this.tvEnterMerchantCenter = tvEnterMerchantCenter;
    this.tvUpgradeEnterpriseAuth = tvUpgradeEnterpriseAuth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLifeAccountPersonalAuthCompleteBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLifeAccountPersonalAuthCompleteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself rather than parent, which
    // bind needs; parent is used only for layout params.
    View root = inflater.inflate(R.layout.activity_life_account_personal_auth_complete, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException, despite the
    // @Nullable mark.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLifeAccountPersonalAuthCompleteBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its resource name.
    int id;
    // id always holds the id tried last, so after a break it names the missing view. For example,
    // if bv_top_bar exists but cl_create_success does not, the message names cl_create_success and
    // the later three ids are never checked.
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

      id = R.id.iv_person_auth_info;
      LifeAccountPersonalAuthInfoView ivPersonAuthInfo = rootView.findViewById(id);
      if (ivPersonAuthInfo == null) {
        break missingId;
      }

      id = R.id.tv_enter_merchant_center;
      TextView tvEnterMerchantCenter = rootView.findViewById(id);
      if (tvEnterMerchantCenter == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_enterprise_auth;
      TextView tvUpgradeEnterpriseAuth = rootView.findViewById(id);
      if (tvUpgradeEnterpriseAuth == null) {
        break missingId;
      }

      return new ActivityLifeAccountPersonalAuthCompleteBinding((ConstraintLayout) rootView,
          bvTopBar, clCreateSuccess, ivPersonAuthInfo, tvEnterMerchantCenter,
          tvUpgradeEnterpriseAuth);
    }
    // getResourceName gives a package:type/entry string such as one ending in
    // id/cl_create_success, and throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
