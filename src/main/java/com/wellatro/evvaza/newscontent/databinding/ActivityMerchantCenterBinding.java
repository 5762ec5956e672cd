/*
 * Binds the merchant center layout to typed final fields so callers skip repeated view lookups.
 * Both inflate overloads create the layout and pass its root to bind. bind looks up five child
 * views by id in a fixed order and builds the binding from them plus the root. If a lookup returns
 * null, bind stops at that view and throws with the resource name of its id, so no partly filled
 * binding is returned. The constructor sets every field once, and all fields are final.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wellatro.evvaza.newscontent.R;
import com.wellatro.evvaza.newscontent.widget.CommonTopBarView;
import com.wellatro.evvaza.newscontent.widget.LifeAccountLabelView;
import com.wellatro.evvaza.newscontent.widget.MerchantAssetView;

public final class ActivityMerchantCenterBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind gets it by casting the view passed in, so that view must be a
   * ConstraintLayout or the cast throws.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MerchantAssetView merchantAssetView;

  @NonNull
  public final CommonTopBarView topBarView;

  @NonNull
  public final LifeAccountLabelView lifeAccountLabelView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView serviceGroupList;

  public ActivityMerchantCenterBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull MerchantAssetView merchantAssetView, @NonNull CommonTopBarView topBarView,
      @NonNull LifeAccountLabelView lifeAccountLabelView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView serviceGroupList) {
    this.rootLayout = rootLayout;
    this.merchantAssetView = merchantAssetView;
    this.topBarView = topBarView;
    this.lifeAccountLabelView = lifeAccountLabelView;
    this.refreshLayout = refreshLayout;
    this.serviceGroupList = serviceGroupList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMerchantCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the caller must place
    // getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerchantCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is false here. Attaching happens through addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_merchant_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMerchantCenterBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    // Each break leaves id holding the id that failed and falls out of the block to the throw.
    // Success returns from inside the block.
    missingId: {
      // Lookups run in this order, so if both the asset view and the top bar are missing, the
      // error names the asset view's id.
      id = R.id.av_merchant_asset;
      MerchantAssetView merchantAssetView = rootView.findViewById(id);
      if (merchantAssetView == null) {
        break missingId;
      }

      id = R.id.bv_top_bar;
      CommonTopBarView topBarView = rootView.findViewById(id);
      if (topBarView == null) {
        break missingId;
      }

      id = R.id.lv_life_account_label;
      LifeAccountLabelView lifeAccountLabelView = rootView.findViewById(id);
      if (lifeAccountLabelView == null) {
        break missingId;
      }

      id = R.id.rl_refresh;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_service_group;
      RecyclerView serviceGroupList = rootView.findViewById(id);
      if (serviceGroupList == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view.
      return new ActivityMerchantCenterBinding((ConstraintLayout) rootView, merchantAssetView,
          topBarView, lifeAccountLabelView, refreshLayout, serviceGroupList);
    }
    // getResourceName yields the full package:type/entry name, so the message names the exact id
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
