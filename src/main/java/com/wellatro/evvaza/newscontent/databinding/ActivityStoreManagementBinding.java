/*
 * Wraps the store-management screen, which has an add-store control, a top bar, an empty-page view
 * and a store list. inflate builds the tree from R.layout.activity_store_management and passes its
 * root to bind. bind fetches five required views by ID into one holder with final fields. Callers
 * keep the holder and read the list and the other views from it.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.wellatro.common.widget.CommonEmptyPageView;
import com.wellatro.evvaza.newscontent.R;
import com.wellatro.evvaza.newscontent.widget.CommonTopBarView;

public final class ActivityStoreManagementBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout addStoreBtn;

  @NonNull
  public final CommonTopBarView bvTopBar;

  @NonNull
  public final CommonEmptyPageView pvEmptyPage;

  @NonNull
  public final RecyclerView storeList;

  @NonNull
  public final TextView tvAddStore;

  public ActivityStoreManagementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addStoreBtn, @NonNull CommonTopBarView bvTopBar,
      @NonNull CommonEmptyPageView pvEmptyPage, @NonNull RecyclerView storeList,
      @NonNull TextView tvAddStore) {
    this.rootView = rootView;
    this.addStoreBtn = addStoreBtn;
    this.bvTopBar = bvTopBar;
    this.pvEmptyPage = pvEmptyPage;
    this.storeList = storeList;
    this.tvAddStore = tvAddStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only provides layout parameters; with
    // attachToParent true the root is added to parent here, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_store_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreManagementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every step writes the ID it is about to search into id, so any break leaves id pointing at
    // the first view that was not found.
    missingId: {
      id = R.id.add_store_btn;
      LinearLayout addStoreBtn = rootView.findViewById(id);
      if (addStoreBtn == null) {
        break missingId;
      }

      id = R.id.bv_top_bar;
      CommonTopBarView bvTopBar = rootView.findViewById(id);
      if (bvTopBar == null) {
        break missingId;
      }

      // If pv_empty_page is missing, the break happens here; add_store_btn and bv_top_bar have
      // already been found, and store_list and tv_add_store are not checked.
      id = R.id.pv_empty_page;
      CommonEmptyPageView pvEmptyPage = rootView.findViewById(id);
      if (pvEmptyPage == null) {
        break missingId;
      }

      id = R.id.store_list;
      RecyclerView storeList = rootView.findViewById(id);
      if (storeList == null) {
        break missingId;
      }

      id = R.id.tv_add_store;
      TextView tvAddStore = rootView.findViewById(id);
      if (tvAddStore == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups succeed; a different root
      // type fails here with a ClassCastException.
      return new ActivityStoreManagementBinding((LinearLayout) rootView, addStoreBtn, bvTopBar,
          pvEmptyPage, storeList, tvAddStore);
    }
    // Converts the leftover numeric ID into its resource name, for example package:id/store_list,
    // so the error message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
