/*
 * Abstract binding for the choose-category screen. It holds the included toolbar binding, the back
 * button, the category RecyclerView and the bound ChooseCategoryViewModel. A generated subclass
 * supplies the views through the constructor and implements setViewModel. The inflate and bind
 * overloads all resolve R.layout.commodity_activity_choose_category, through
 * ViewDataBinding.inflateInternal or through the mapper lookup. Those without a component argument
 * use DataBindingUtil.getDefaultComponent.
 */
package com.wellatro.evvaza.commodity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.common.databinding.LayoutCommonToolbarBinding;
import com.wellatro.evvaza.commodity.R;
import com.wellatro.evvaza.commodity.ui.coupon.ChooseCategoryViewModel;

public abstract class CommodityActivityChooseCategoryBinding extends ViewDataBinding {
  @NonNull
  public final LayoutCommonToolbarBinding toolbar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView categoryList;

  /**
   * The subclass is expected to set this through setViewModel, which schedules the rebind. A
   * direct assignment bypasses that step.
   */
  @Bindable
  public ChooseCategoryViewModel mViewModel;

  /**
   * setContainedBinding must follow the toolbar assignment, because it registers that binding as a
   * child of this one.
   */
  public CommodityActivityChooseCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutCommonToolbarBinding toolbar, ImageView backButton,
      RecyclerView categoryList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
    this.backButton = backButton;
    this.categoryList = categoryList;
  }

  public abstract void setViewModel(@Nullable ChooseCategoryViewModel viewModel);

  @Nullable
  public ChooseCategoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CommodityActivityChooseCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment to the component-taking overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommodityActivityChooseCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommodityActivityChooseCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding's class depends on DataBinderMapperImpl mapping this layout id. For
    // this layout, that mapping is to CommodityActivityChooseCategoryBindingImpl.
    return ViewDataBinding.<CommodityActivityChooseCategoryBinding>inflateInternal(inflater, R.layout.commodity_activity_choose_category, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CommodityActivityChooseCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommodityActivityChooseCategoryBinding>inflateInternal(inflater, R.layout.commodity_activity_choose_category, null, false, component);
  }

  /**
   * The view must carry the tag "layout/commodity_activity_choose_category_0". Otherwise
   * DataBinderMapperImpl throws instead of binding it.
   */
  public static CommodityActivityChooseCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommodityActivityChooseCategoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CommodityActivityChooseCategoryBinding)bind(component, view, R.layout.commodity_activity_choose_category);
  }
}
