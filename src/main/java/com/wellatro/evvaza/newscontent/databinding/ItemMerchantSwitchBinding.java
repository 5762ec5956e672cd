/*
 * Wraps the item_merchant_switch layout: a ConstraintLayout root with an ImageView and two
 * TextViews. lifeAccountSelect comes from iv_life_account_select, lifeAccountName from
 * tv_life_account_name, and lifeAccountStatus from tv_life_account_status. The inflate overloads
 * pass the tree to bind, which finds the three children in that order and throws for the first one
 * missing. The constructor takes the ImageView first, unlike the field order.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wellatro.evvaza.newscontent.R;

public final class ItemMerchantSwitchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView lifeAccountName;

  @NonNull
  public final TextView lifeAccountStatus;

  @NonNull
  public final ImageView lifeAccountSelect;

  /**
   * Parameters run select, name, status, while the fields are declared name, status, select;
   * assignment is by name, so the differing orders do not mix them up.
   */
  public ItemMerchantSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView lifeAccountSelect, @NonNull TextView lifeAccountName,
      @NonNull TextView lifeAccountStatus) {
    this.rootView = rootView;
    this.lifeAccountName = lifeAccountName;
    this.lifeAccountStatus = lifeAccountStatus;
    this.lifeAccountSelect = lifeAccountSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMerchantSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMerchantSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets parent-based LayoutParams but is attached only through addView below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_merchant_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMerchantSwitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order (select, name, status) decides which ID the error reports: with both
      // TextViews missing but the ImageView present, it names tv_life_account_name.
      id = R.id.iv_life_account_select;
      ImageView lifeAccountSelect = rootView.findViewById(id);
      if (lifeAccountSelect == null) {
        break missingId;
      }

      id = R.id.tv_life_account_name;
      TextView lifeAccountName = rootView.findViewById(id);
      if (lifeAccountName == null) {
        break missingId;
      }

      id = R.id.tv_life_account_status;
      TextView lifeAccountStatus = rootView.findViewById(id);
      if (lifeAccountStatus == null) {
        break missingId;
      }

      // The two TextView arguments share a type, so swapping name and status would compile and
      // bind each field to the other view; keep this order in line with the constructor.
      return new ItemMerchantSwitchBinding((ConstraintLayout) rootView, lifeAccountSelect,
          lifeAccountName, lifeAccountStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
