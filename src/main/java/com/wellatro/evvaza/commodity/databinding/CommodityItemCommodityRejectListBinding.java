/*
 * Gives typed access to the views and data of one commodity list item layout: seven views passed
 * in by a subclass, plus two bindable variables, a list-item view model and a Goods record. Each
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with this layout's id. Overloads without a component argument pass DataBindingUtil's default
 * component. Subclasses implement the two setters so that a change to either variable leads to a
 * rebind.
 */
package com.wellatro.evvaza.commodity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellatro.evvaza.commodity.R;
import com.wellatro.evvaza.commodity.dto.Goods;
import com.wellatro.evvaza.commodity.ui.coupon.viewmodel.CommodityListItemViewModel;

public abstract class CommodityItemCommodityRejectListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView inventoryText;

  @NonNull
  public final TextView soldCountText;

  @NonNull
  public final TextView actionView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView priceSymbolText;

  /**
   * Read by getViewModel and the subclass's click handling; only setViewModel writes it, so
   * assigning the field directly skips the rebind.
   */
  @Bindable
  public CommodityListItemViewModel mViewModel;

  /**
   * Like mViewModel, this is written by setGoods; a direct assignment is not drawn until some
   * other change triggers a rebind.
   */
  @Bindable
  public Goods mGoods;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields it must track; the subclass
   * shown passes 0.
   */
  public CommodityItemCommodityRejectListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, TextView inventoryText, TextView soldCountText,
      TextView actionView, TextView nameText, TextView priceText, TextView priceSymbolText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.inventoryText = inventoryText;
    this.soldCountText = soldCountText;
    this.actionView = actionView;
    this.nameText = nameText;
    this.priceText = priceText;
    this.priceSymbolText = priceSymbolText;
  }

  /**
   * The implementation stores the value, marks its dirty bit and requests a rebind; null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable CommodityListItemViewModel viewModel);

  public abstract void setGoods(@Nullable Goods goods);

  @Nullable
  public CommodityListItemViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public Goods getGoods() {
    return mGoods;
  }

  @NonNull
  public static CommodityItemCommodityRejectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommodityItemCommodityRejectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommodityItemCommodityRejectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, optionally attaching it, and returns the
    // binding object for the inflated view.
    return ViewDataBinding.<CommodityItemCommodityRejectListBinding>inflateInternal(inflater, R.layout.commodity_item_commodity_reject_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CommodityItemCommodityRejectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommodityItemCommodityRejectListBinding>inflateInternal(inflater, R.layout.commodity_item_commodity_reject_list, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static CommodityItemCommodityRejectListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommodityItemCommodityRejectListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for the view and layout id; the cast narrows it to this
    // type.
    return (CommodityItemCommodityRejectListBinding)bind(component, view, R.layout.commodity_item_commodity_reject_list);
  }
}
