/*
 * Wraps the item_merchant_service_group layout: a ConstraintLayout root with a RecyclerView
 * (rv_service) and a TextView (tv_title). The inflate overloads end in bind, which finds the list
 * before the title and fails on the first missing one. Nothing here sets an adapter or layout
 * manager on rvService, so whoever holds the binding must configure the list before it shows
 * anything.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.wellatro.evvaza.newscontent.R;

public final class ItemMerchantServiceGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvService;

  @NonNull
  public final TextView tvTitle;

  public ItemMerchantServiceGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvService, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvService = rvService;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMerchantServiceGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMerchantServiceGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the root get fitting LayoutParams while addView below stays the only attach
    // step; attachToParent true with a null parent would fail there.
    View root = inflater.inflate(R.layout.item_merchant_service_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMerchantServiceGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The RecyclerView is looked up first, so if both views are missing, the error names
      // rv_service.
      id = R.id.rv_service;
      // A view with this ID of any class other than RecyclerView or a subclass throws
      // ClassCastException on assignment.
      RecyclerView rvService = rootView.findViewById(id);
      if (rvService == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The constructor takes the list before the title; the root must be a ConstraintLayout or
      // the cast throws.
      return new ItemMerchantServiceGroupBinding((ConstraintLayout) rootView, rvService, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
