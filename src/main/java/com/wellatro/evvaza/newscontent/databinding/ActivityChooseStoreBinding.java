/*
 * Gives typed access to the views of the activity_choose_store layout: a LinearLayout root, a
 * BlankPageView, an included toolbar wrapped in LayoutToolbarMenuBinding, a CommonEmptyPageView, a
 * RecyclerView and a TextView. inflate creates the tree and hands it to bind. bind returns a
 * binding only after it has found all five children, so a binding built by bind has every field
 * set.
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

import com.wellatro.common.databinding.LayoutToolbarMenuBinding;
import com.wellatro.common.widget.CommonEmptyPageView;
import com.wellatro.common.widget.blank.BlankPageView;
import com.wellatro.evvaza.newscontent.R;

public final class ActivityChooseStoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BlankPageView blankView;

  @NonNull
  public final LayoutToolbarMenuBinding include;

  @NonNull
  public final CommonEmptyPageView pvEmptyPage;

  @NonNull
  public final RecyclerView rvStore;

  @NonNull
  public final TextView tvSave;

  public ActivityChooseStoreBinding(@NonNull LinearLayout rootView,
      @NonNull BlankPageView blankView, @NonNull LayoutToolbarMenuBinding include,
      @NonNull CommonEmptyPageView pvEmptyPage, @NonNull RecyclerView rvStore,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.blankView = blankView;
    this.include = include;
    this.pvEmptyPage = pvEmptyPage;
    this.rvStore = rvStore;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so the parent contributes only layout parameters. A true
    // attachToParent then calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_choose_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseStoreBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so a break leaves id on the first missing view in this
    // order: blank_view, include, pv_empty_page, rv_store, tv_save. That id's resource name
    // becomes the exception message.
    missingId: {
      id = R.id.blank_view;
      BlankPageView blankView = (BlankPageView) rootView.findViewById(id);
      if (blankView == null) {
        break missingId;
      }

      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The included layout is bound by its own class, which looks up the toolbar's own views.
      LayoutToolbarMenuBinding binding_include = LayoutToolbarMenuBinding.bind(include);

      id = R.id.pv_empty_page;
      CommonEmptyPageView pvEmptyPage = (CommonEmptyPageView) rootView.findViewById(id);
      if (pvEmptyPage == null) {
        break missingId;
      }

      id = R.id.rv_store;
      RecyclerView rvStore = (RecyclerView) rootView.findViewById(id);
      if (rvStore == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = (TextView) rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ActivityChooseStoreBinding((LinearLayout) rootView, blankView, binding_include,
          pvEmptyPage, rvStore, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
