/*
 * Binds a store list item whose RelativeLayout root holds address, name and phone text views and
 * an edit icon. Both inflate overloads create a new root, add it to a parent only on request, and
 * pass it to bind. bind checks address, edit icon, name and phone in that order, and returns the
 * binding only when all four exist. For example, if store_name and store_phone were both absent,
 * only store_name would be reported.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellatro.evvaza.newscontent.R;

public final class StoreManagementItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView storeAddress;

  @NonNull
  public final ImageView storeEditIcon;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final TextView storePhone;

  public StoreManagementItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView storeAddress, @NonNull ImageView storeEditIcon,
      @NonNull TextView storeName, @NonNull TextView storePhone) {
    this.rootView = rootView;
    this.storeAddress = storeAddress;
    this.storeEditIcon = storeEditIcon;
    this.storeName = storeName;
    this.storePhone = storePhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreManagementItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no LayoutParams until the root is added
    // elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreManagementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only feeds LayoutParams here; adding the root to it is handled separately below.
    View root = inflater.inflate(R.layout.store_management_item, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreManagementItemBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.store_address;
      TextView storeAddress = rootView.findViewById(id);
      if (storeAddress == null) {
        break missingId;
      }

      id = R.id.store_edit_icon;
      ImageView storeEditIcon = rootView.findViewById(id);
      if (storeEditIcon == null) {
        break missingId;
      }

      id = R.id.store_name;
      TextView storeName = rootView.findViewById(id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.store_phone;
      TextView storePhone = rootView.findViewById(id);
      if (storePhone == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all four
      // lookups have passed.
      return new StoreManagementItemBinding((RelativeLayout) rootView, storeAddress, storeEditIcon,
          storeName, storePhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
