/*
 * Binds a search screen: a LinearLayout root with a search field and clear icon, a header button,
 * a results list, an empty-page view and an included toolbar. Both inflate overloads end in bind,
 * which checks seven ids in a fixed order and throws naming the first one it cannot find. The
 * included toolbar is wrapped in its own LayoutCommonToolbarBinding, so include is a nested
 * binding, not a view.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.wellatro.common.databinding.LayoutCommonToolbarBinding;
import com.wellatro.common.widget.CommonEmptyPageView;
import com.wellatro.evvaza.newscontent.R;

public final class LayoutActivityServiceProductAddrSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnHeaderRight;

  @NonNull
  public final EditText etSearchKey;

  /**
   * Holds the nested binding for the included toolbar, not the include view itself.
   */
  @NonNull
  public final LayoutCommonToolbarBinding include;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RecyclerView poiSearchList;

  @NonNull
  public final CommonEmptyPageView pvEmptyPage;

  @NonNull
  public final RelativeLayout searchContainer;

  public LayoutActivityServiceProductAddrSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnHeaderRight, @NonNull EditText etSearchKey,
      @NonNull LayoutCommonToolbarBinding include, @NonNull ImageView ivClear,
      @NonNull RecyclerView poiSearchList, @NonNull CommonEmptyPageView pvEmptyPage,
      @NonNull RelativeLayout searchContainer) {
    this.rootView = rootView;
    this.btnHeaderRight = btnHeaderRight;
    this.etSearchKey = etSearchKey;
    this.include = include;
    this.ivClear = ivClear;
    this.poiSearchList = poiSearchList;
    this.pvEmptyPage = pvEmptyPage;
    this.searchContainer = searchContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityServiceProductAddrSearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Returns the screen root detached, with no parent to turn its layout attributes into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityServiceProductAddrSearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the screen root. parent, if given, only
    // supplies layout params until the root is added by hand below.
    View root = inflater.inflate(R.layout.layout_activity_service_product_addr_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityServiceProductAddrSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_header_right;
      TextView btnHeaderRight = rootView.findViewById(id);
      if (btnHeaderRight == null) {
        break missingId;
      }

      id = R.id.et_search_key;
      EditText etSearchKey = rootView.findViewById(id);
      if (etSearchKey == null) {
        break missingId;
      }

      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The nested bind runs on the include view before iv_clear is searched. The toolbar's own
      // children are resolved at this point, and id still holds R.id.include while it runs.
      LayoutCommonToolbarBinding binding_include = LayoutCommonToolbarBinding.bind(include);

      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      // Example: with btn_header_right through iv_clear all found and poi_search_list absent, id
      // is left at poi_search_list and the message names it. pv_empty_page and search_container
      // are skipped.
      id = R.id.poi_search_list;
      RecyclerView poiSearchList = rootView.findViewById(id);
      if (poiSearchList == null) {
        break missingId;
      }

      id = R.id.pv_empty_page;
      CommonEmptyPageView pvEmptyPage = rootView.findViewById(id);
      if (pvEmptyPage == null) {
        break missingId;
      }

      id = R.id.search_container;
      RelativeLayout searchContainer = rootView.findViewById(id);
      if (searchContainer == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and the nested binding is stored in place of the
      // include view.
      return new LayoutActivityServiceProductAddrSearchBinding((LinearLayout) rootView,
          btnHeaderRight, etSearchKey, binding_include, ivClear, poiSearchList, pvEmptyPage,
          searchContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
