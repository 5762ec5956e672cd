/*
 * Binds the view_merchant_asset layout, a ConstraintLayout with four text views, to final fields.
 * inflate builds the tree, adds it to a parent if asked, and calls bind. bind finds each text view
 * by id and throws at the first one not found, naming its id.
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

public final class ViewMerchantAssetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView monthlyIncome;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toWalletBalance;

  @NonNull
  public final TextView walletBalance;

  public ViewMerchantAssetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView monthlyIncome, @NonNull TextView title,
      @NonNull TextView toWalletBalance, @NonNull TextView walletBalance) {
    this.rootView = rootView;
    this.monthlyIncome = monthlyIncome;
    this.title = title;
    this.toWalletBalance = toWalletBalance;
    this.walletBalance = walletBalance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMerchantAssetBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMerchantAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false creates matching layout parameters without attaching. The addView
    // below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_merchant_asset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMerchantAssetBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.tv_monthly_income;
      TextView monthlyIncome = rootView.findViewById(id);
      if (monthlyIncome == null) {
        break missingId;
      }

      // The merchant-info layout also uses tv_title. findViewById returns a match from this tree
      // only, searching rootView and its descendants.
      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_to_wallet_balance;
      TextView toWalletBalance = rootView.findViewById(id);
      if (toWalletBalance == null) {
        break missingId;
      }

      id = R.id.tv_wallet_balance;
      TextView walletBalance = rootView.findViewById(id);
      if (walletBalance == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws a ClassCastException otherwise.
      return new ViewMerchantAssetBinding((ConstraintLayout) rootView, monthlyIncome, title,
          toWalletBalance, walletBalance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
