/*
 * Wraps the item_merchant_service_function layout: a ConstraintLayout root with an ImageView
 * (iv_service) and a TextView (tv_service). The inflate overloads create the view tree and pass it
 * to bind. bind finds the image first and then the text, and returns a binding only if both are
 * present; otherwise it throws with the resource name of the first missing ID.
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

public final class ItemMerchantServiceFunctionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivService;

  @NonNull
  public final TextView tvService;

  public ItemMerchantServiceFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivService, @NonNull TextView tvService) {
    this.rootView = rootView;
    this.ivService = ivService;
    this.tvService = tvService;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMerchantServiceFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMerchantServiceFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created with parent-based LayoutParams but stays detached unless attachToParent
    // is true, which is the form an adapter needs for item views.
    View root = inflater.inflate(R.layout.item_merchant_service_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMerchantServiceFunctionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If iv_service is missing, the lookup for tv_service never runs, and the message names
      // iv_service even when both views are absent.
      id = R.id.iv_service;
      ImageView ivService = rootView.findViewById(id);
      if (ivService == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      // Arguments go image first, then text, in the same order as the constructor parameters; the
      // cast needs a ConstraintLayout root or throws ClassCastException.
      return new ItemMerchantServiceFunctionBinding((ConstraintLayout) rootView, ivService,
          tvService);
    }
    // The resulting message looks like "Missing required view with ID: <package>:id/tv_service"
    // when only the TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
