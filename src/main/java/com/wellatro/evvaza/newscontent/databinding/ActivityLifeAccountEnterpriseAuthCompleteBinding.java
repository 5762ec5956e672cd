/*
 * Maps the activity_life_account_enterprise_auth_complete layout onto typed fields: a top bar, an
 * info view and three TextViews beneath a ConstraintLayout root. inflate creates the layout and
 * hands the root to bind. bind checks five IDs in declaration order and either returns a fully
 * populated binding or throws a NullPointerException naming the first ID it could not find.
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
import com.wellatro.evvaza.newscontent.widget.LifeAccountEnterpriseAuthInfoView;

public final class ActivityLifeAccountEnterpriseAuthCompleteBinding implements ViewBinding {
  /**
   * The same object as the view given to bind, cast to ConstraintLayout, so getRoot returns
   * exactly what bind received.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonTopBarView bvTopBar;

  @NonNull
  public final LifeAccountEnterpriseAuthInfoView ivEnterpriseAuthInfo;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCreateLifeAccount;

  @NonNull
  public final TextView tvSubContent;

  public ActivityLifeAccountEnterpriseAuthCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTopBarView bvTopBar,
      @NonNull LifeAccountEnterpriseAuthInfoView ivEnterpriseAuthInfo,
      @NonNull TextView tvContent, @NonNull TextView tvCreateLifeAccount,
      @NonNull TextView tvSubContent) {
    this.rootView = rootView;
    this.bvTopBar = bvTopBar;
    this.ivEnterpriseAuthInfo = ivEnterpriseAuthInfo;
    this.tvContent = tvContent;
    this.tvCreateLifeAccount = tvCreateLifeAccount;
    this.tvSubContent = tvSubContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLifeAccountEnterpriseAuthCompleteBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLifeAccountEnterpriseAuthCompleteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent; the
    // root joins parent only through addView, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_life_account_enterprise_auth_complete, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLifeAccountEnterpriseAuthCompleteBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before looking it up, so a break carries the missing ID out of
    // the block; with tv_content and tv_sub_content both absent, only tv_content is reported,
    // since lookup stops at the first failure.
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

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_create_life_account;
      TextView tvCreateLifeAccount = rootView.findViewById(id);
      if (tvCreateLifeAccount == null) {
        break missingId;
      }

      id = R.id.tv_sub_content;
      TextView tvSubContent = rootView.findViewById(id);
      if (tvSubContent == null) {
        break missingId;
      }

      return new ActivityLifeAccountEnterpriseAuthCompleteBinding((ConstraintLayout) rootView,
          bvTopBar, ivEnterpriseAuthInfo, tvContent, tvCreateLifeAccount, tvSubContent);
    }
    // getResourceName yields the full package:type/entry name of the ID, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
