/*
 * Wraps the store-edit screen: inflate builds the tree from R.layout.activity_store_edit and
 * passes its root to bind. bind looks up seven required views by ID: an address row, the top bar,
 * two image views, a text view and two edit fields. It stores them in one holder. The fields are
 * final and are set once in the constructor, so a holder always reflects the tree it was bound to.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellatro.evvaza.newscontent.R;
import com.wellatro.evvaza.newscontent.widget.CommonTopBarView;

public final class ActivityStoreEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final CommonTopBarView bvTopBar;

  @NonNull
  public final ImageView ivClearName;

  @NonNull
  public final ImageView ivClearPhone;

  @NonNull
  public final TextView storeAddressEdit;

  @NonNull
  public final EditText storeName;

  @NonNull
  public final EditText storePhoneNum;

  public ActivityStoreEditBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addressLayout, @NonNull CommonTopBarView bvTopBar,
      @NonNull ImageView ivClearName, @NonNull ImageView ivClearPhone,
      @NonNull TextView storeAddressEdit, @NonNull EditText storeName,
      @NonNull EditText storePhoneNum) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.bvTopBar = bvTopBar;
    this.ivClearName = ivClearName;
    this.ivClearPhone = ivClearPhone;
    this.storeAddressEdit = storeAddressEdit;
    this.storeName = storeName;
    this.storePhoneNum = storePhoneNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so the parent only lends layout parameters; when attachToParent
    // is true the root is added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_store_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // findViewById searches the whole subtree, so these views need not be direct children of the
    // root, but each ID must match exactly one intended view of the expected type.
    missingId: {
      // Lookups run in declaration order; if address_layout is missing, the break happens here
      // with id still set to R.id.address_layout, and the later six views are never searched.
      id = R.id.address_layout;
      LinearLayout addressLayout = rootView.findViewById(id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.bv_top_bar;
      CommonTopBarView bvTopBar = rootView.findViewById(id);
      if (bvTopBar == null) {
        break missingId;
      }

      id = R.id.iv_clear_name;
      ImageView ivClearName = rootView.findViewById(id);
      if (ivClearName == null) {
        break missingId;
      }

      id = R.id.iv_clear_phone;
      ImageView ivClearPhone = rootView.findViewById(id);
      if (ivClearPhone == null) {
        break missingId;
      }

      id = R.id.store_address_edit;
      TextView storeAddressEdit = rootView.findViewById(id);
      if (storeAddressEdit == null) {
        break missingId;
      }

      id = R.id.store_name;
      EditText storeName = rootView.findViewById(id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.store_phone_num;
      EditText storePhoneNum = rootView.findViewById(id);
      if (storePhoneNum == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a layout whose top element is not a
      // LinearLayout fails here with a ClassCastException rather than the missing-view error.
      return new ActivityStoreEditBinding((LinearLayout) rootView, addressLayout, bvTopBar,
          ivClearName, ivClearPhone, storeAddressEdit, storeName, storePhoneNum);
    }
    // Turns the numeric ID left in id into its resource name so the exception names the view, in
    // the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
