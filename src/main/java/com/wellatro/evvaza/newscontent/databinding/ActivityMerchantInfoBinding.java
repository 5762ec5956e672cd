/*
 * Binds the merchant info layout to typed final fields. Either inflate overload creates the
 * layout, then bind looks up the top bar and three MerchantInfoView children by id. bind returns a
 * binding only when every lookup succeeds. Otherwise it throws, naming the first id that was not
 * found.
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
import com.wellatro.evvaza.newscontent.widget.MerchantInfoView;

public final class ActivityMerchantInfoBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the passed view to ConstraintLayout, so any other root
   * type fails the cast.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CommonTopBarView topBarView;

  @NonNull
  public final MerchantInfoView authView;

  @NonNull
  public final MerchantInfoView authUpgradeView;

  @NonNull
  public final MerchantInfoView accountNameView;

  public ActivityMerchantInfoBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CommonTopBarView topBarView, @NonNull MerchantInfoView authView,
      @NonNull MerchantInfoView authUpgradeView, @NonNull MerchantInfoView accountNameView) {
    this.rootLayout = rootLayout;
    this.topBarView = topBarView;
    this.authView = authView;
    this.authUpgradeView = authUpgradeView;
    this.accountNameView = accountNameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMerchantInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerchantInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false in the inflate call, and addView below does the attaching. A true
    // attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_merchant_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMerchantInfoBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    // A null lookup breaks out with id still set to the failing id, which the throw after the
    // block reports.
    missingId: {
      id = R.id.bv_top_bar;
      CommonTopBarView topBarView = rootView.findViewById(id);
      if (topBarView == null) {
        break missingId;
      }

      // Three fields share the type MerchantInfoView, so swapping two of these ids would still
      // compile but bind the wrong views.
      id = R.id.iv_life_account_auth;
      MerchantInfoView authView = rootView.findViewById(id);
      if (authView == null) {
        break missingId;
      }

      id = R.id.iv_life_account_auth_upgrade;
      MerchantInfoView authUpgradeView = rootView.findViewById(id);
      if (authUpgradeView == null) {
        break missingId;
      }

      id = R.id.iv_life_account_name;
      MerchantInfoView accountNameView = rootView.findViewById(id);
      if (accountNameView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed.
      return new ActivityMerchantInfoBinding((ConstraintLayout) rootView, topBarView, authView,
          authUpgradeView, accountNameView);
    }
    // The id left by the break becomes its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
