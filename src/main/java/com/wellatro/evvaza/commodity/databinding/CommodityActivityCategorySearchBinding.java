/*
 * Abstract binding for the category search screen. It exposes the layout's views as final fields
 * and holds the bound CategorySearchViewModel. The generated Impl subclass assigns the fields
 * through this constructor and implements setViewModel. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, and every bind overload ends in the mapper lookup. Both use
 * R.layout.commodity_activity_category_search, and both fall back to DataBindingUtil's default
 * component when none is passed.
 */
package com.wellatro.evvaza.commodity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.common.databinding.LayoutCommonToolbarBinding;
import com.wellatro.common.widget.CommonEmptyPageView;
import com.wellatro.evvaza.commodity.R;
import com.wellatro.evvaza.commodity.ui.coupon.CategorySearchViewModel;

public abstract class CommodityActivityCategorySearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText searchEdit;

  /**
   * Binding of the included common toolbar layout, not a plain view. Its rebinding is driven by
   * this binding.
   */
  @NonNull
  public final LayoutCommonToolbarBinding toolbar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final CommonEmptyPageView emptyPageView;

  @NonNull
  public final RecyclerView categoryList;

  /**
   * Assigned only through setViewModel in the subclass, which also marks the view model dirty.
   * Writing the field directly does not schedule a rebind.
   */
  @Bindable
  public CategorySearchViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed slots; the subclass passes 2. setContainedBinding
   * registers the toolbar binding as a child of this one, which must happen after the field is
   * assigned.
   */
  public CommodityActivityCategorySearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText searchEdit, LayoutCommonToolbarBinding toolbar,
      ImageView backButton, ImageView searchIcon, CommonEmptyPageView emptyPageView,
      RecyclerView categoryList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchEdit = searchEdit;
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
    this.backButton = backButton;
    this.searchIcon = searchIcon;
    this.emptyPageView = emptyPageView;
    this.categoryList = categoryList;
  }

  public abstract void setViewModel(@Nullable CategorySearchViewModel viewModel);

  @Nullable
  public CategorySearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CommodityActivityCategorySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommodityActivityCategorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommodityActivityCategorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here must be one that DataBinderMapperImpl knows. Otherwise no binding
    // is created for the inflated view.
    return ViewDataBinding.<CommodityActivityCategorySearchBinding>inflateInternal(inflater, R.layout.commodity_activity_category_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CommodityActivityCategorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommodityActivityCategorySearchBinding>inflateInternal(inflater, R.layout.commodity_activity_category_search, null, false, component);
  }

  /**
   * Binds an already inflated view. The view's tag must be
   * "layout/commodity_activity_category_search_0", or the mapper throws.
   */
  public static CommodityActivityCategorySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommodityActivityCategorySearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CommodityActivityCategorySearchBinding)bind(component, view, R.layout.commodity_activity_category_search);
  }
}
