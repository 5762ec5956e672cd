/*
 * Declares the typed view fields and the two bindable variables of the offline commodity list row,
 * along with static factories that inflate or bind R.layout.commodity_item_commodity_offline_list.
 * The rendering and click handling belong to the subclass that implements setViewModel and
 * setGoods, and the getters here only return the stored fields. Each inflate and bind overload
 * without a component argument forwards to its deprecated twin, passing DataBindingUtil's default
 * component.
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
import androidx.databinding.ViewDataBinding;

import com.wellatro.evvaza.commodity.R;
import com.wellatro.evvaza.commodity.dto.Goods;
import com.wellatro.evvaza.commodity.ui.coupon.viewmodel.CommodityListItemViewModel;

public abstract class CommodityItemCommodityOfflineListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView goodsImage;

  @NonNull
  public final TextView leftActionView;

  @NonNull
  public final TextView inventoryText;

  @NonNull
  public final TextView soldText;

  @NonNull
  public final TextView rightActionView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView priceSymbolText;

  @NonNull
  public final View dividerView;

  /**
   * Assigned by the subclass's setViewModel, and returned as stored by getViewModel.
   */
  @Bindable
  public CommodityListItemViewModel mViewModel;

  /**
   * May be null. The subclass reads it when filling the row and again when a button click is
   * dispatched.
   */
  @Bindable
  public Goods mGoods;

  public CommodityItemCommodityOfflineListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView goodsImage, TextView leftActionView, TextView inventoryText,
      TextView soldText, TextView rightActionView, TextView nameText, TextView priceText,
      TextView priceSymbolText, View dividerView) {
    // _localFieldCount is the number of observable fields the subclass watches. The Impl classes
    // in this package pass 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsImage = goodsImage;
    this.leftActionView = leftActionView;
    this.inventoryText = inventoryText;
    this.soldText = soldText;
    this.rightActionView = rightActionView;
    this.nameText = nameText;
    this.priceText = priceText;
    this.priceSymbolText = priceSymbolText;
    this.dividerView = dividerView;
  }

  /**
   * Implementations store the value in mViewModel so that getViewModel reflects it.
   */
  public abstract void setViewModel(@Nullable CommodityListItemViewModel viewModel);

  @Nullable
  public CommodityListItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations store the value in mGoods and mark the goods as dirty so that the row is
   * redrawn.
   */
  public abstract void setGoods(@Nullable Goods goods);

  @Nullable
  public Goods getGoods() {
    return mGoods;
  }

  @NonNull
  public static CommodityItemCommodityOfflineListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the row receives no layout params from a
    // parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommodityItemCommodityOfflineListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<CommodityItemCommodityOfflineListBinding>inflateInternal(inflater, R.layout.commodity_item_commodity_offline_list, null, false, bindingComponent);
  }

  @NonNull
  public static CommodityItemCommodityOfflineListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged. Giving a parent together with false supplies
    // layout params while leaving the attaching to the caller.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommodityItemCommodityOfflineListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<CommodityItemCommodityOfflineListBinding>inflateInternal(inflater, R.layout.commodity_item_commodity_offline_list, root, attachToRoot, bindingComponent);
  }

  public static CommodityItemCommodityOfflineListBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommodityItemCommodityOfflineListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The generic binding is cast to this type, so view must be the root of this layout.
    return (CommodityItemCommodityOfflineListBinding)bind(bindingComponent, view, R.layout.commodity_item_commodity_offline_list);
  }
}
