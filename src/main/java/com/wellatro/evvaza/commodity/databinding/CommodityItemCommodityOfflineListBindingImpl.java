/*
 * Renders one offline commodity row from a Goods and routes its two action buttons to the item
 * view model. setGoods marks bit 0x2 and requests a rebind. executeBindings then formats the name,
 * picture, sold count, inventory and price from the goods, while the click listeners are attached
 * only on a full invalidate (bit 0x4). The two listeners report back through onItemClick with ids
 * 1 and 2. That method reads mViewModel and mGoods at click time, so replacing either one takes
 * effect on the next click without a rebind.
 */
package com.wellatro.evvaza.commodity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.evvaza.commodity.R;

import app.core.commodity.binding.BR;
import app.commodity.ui.click.ItemClickListener;
import app.mvvm.binding.ClickBindingAdapters;

   public class CommodityItemCommodityOfflineListBindingImpl extends CommodityItemCommodityOfflineListBinding implements ItemClickListener.ClickAction {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds =  new android.util.SparseIntArray();
  static {
    // Slots 8 and 9 hold the price symbol and the divider, both found by id. mapBindings fills 10
    // slots, numbered 0 through 9.
    sViewsWithIds.put(R.id.tv_commodity_price_symbol, 8);
    sViewsWithIds.put(R.id.view_divider, 9);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Both listeners are built once in the constructor and never replaced, which is why
   * executeBindings only needs to attach them on a full invalidate.
   */
  @Nullable
  public final android.view.View.OnClickListener mCallback1;
  @Nullable
  public final android.view.View.OnClickListener mCallback2;

  public CommodityItemCommodityOfflineListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  public CommodityItemCommodityOfflineListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.view.View) bindings[9]
        );
    this.goodsImage.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.leftActionView.setTag(null);
    this.inventoryText.setTag(null);
    this.soldText.setTag(null);
    this.rightActionView.setTag(null);
    this.nameText.setTag(null);
    this.priceText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ItemClickListener(this, 2);
    mCallback2 = new ItemClickListener(this, 1);
    // Replaces the all-ones initial flags with 0x4, so the first pass both fills the text and
    // attaches the listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // An unrecognised id returns false and leaves both fields untouched.
    if (BR.viewModel == variableId) {
      setViewModel((com.wellatro.evvaza.commodity.ui.coupon.viewmodel.CommodityListItemViewModel) variable);
    }
    else if (BR.goods == variableId) {
      setGoods((com.wellatro.evvaza.commodity.dto.Goods) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.wellatro.evvaza.commodity.ui.coupon.viewmodel.CommodityListItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x1 is set, but neither block of executeBindings tests it. A new view model alone
      // therefore redraws nothing; it is only read when a button is clicked.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  @Override
  public void setGoods(@Nullable com.wellatro.evvaza.commodity.dto.Goods Goods) {
    this.mGoods = Goods;
    synchronized(this) {
      // OR-ing keeps a pending 0x4, so the listeners are still attached if setGoods runs before
      // the first pass.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.goods);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are snapshotted and cleared together under the lock, so a change made while
    // binding schedules a fresh pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String goodsName = null;
    java.lang.String tvPricetvPriceAndroidStringCommodityPricePrice = null;
    java.lang.String ivCommodityPicUrl = null;
    long goodsInventoryRest = 0;
    java.util.List<java.lang.String> goodsDescPicUrlList = null;
    java.lang.String tvInventorytvInventoryAndroidStringCommodityCountInventoryGoodsInventoryRest = null;
    long goodsTotalAmountSold = 0;
    java.lang.String tvSoldtvSoldAndroidStringCommodityCountSoldGoodsTotalAmountSold = null;
    double goodsPrice = 0.0;
    com.wellatro.evvaza.commodity.dto.Goods goods = mGoods;

    // Runs for the goods bit or the invalidate bit. A null goods leaves the name and URL null and
    // the numbers at zero, so the strings are formatted from 0 and 0.0.
    if ((dirtyFlags & 0x6L) != 0) {


        if (goods != null) {
          // read goods.goodsName
          goodsName = goods.getGoodsName();
          // read goods.descPicUrlList
          goodsDescPicUrlList = goods.getDescPicUrlList();
          // read goods.inventoryRest
          goodsInventoryRest = goods.getInventoryRest();
          // read goods.totalAmountSold
          goodsTotalAmountSold = goods.getTotalAmountSold();
          // read goods.price
          goodsPrice = goods.getPrice();
        }


        // read @string/commodity_count_sold
        tvSoldtvSoldAndroidStringCommodityCountSoldGoodsTotalAmountSold = soldText.getResources().getString(R.string.commodity_count_sold, goodsTotalAmountSold);
        // read ViewDataBinding.getFromList(goods.descPicUrlList, 0)
        ivCommodityPicUrl = androidx.databinding.ViewDataBinding.getFromList(goodsDescPicUrlList, 0);
        // read @string/commodity_price
        tvPricetvPriceAndroidStringCommodityPricePrice = priceText.getResources().getString(R.string.commodity_price, goodsPrice);
        // read @string/commodity_count_inventory
        tvInventorytvInventoryAndroidStringCommodityCountInventoryGoodsInventoryRest = inventoryText.getResources().getString(R.string.commodity_count_inventory, goodsInventoryRest);
    }
    // getFromList yields null when the picture list is null or empty, so loadImage can receive a
    // null URL.
    if ((dirtyFlags & 0x6L) != 0) {

      com.wellatro.evvaza.commodity.ui.coupon.adapter.CommodityListAdapter.loadImage(this.goodsImage, ivCommodityPicUrl, 12);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inventoryText, tvInventorytvInventoryAndroidStringCommodityCountInventoryGoodsInventoryRest);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.soldText, tvSoldtvSoldAndroidStringCommodityCountSoldGoodsTotalAmountSold);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, goodsName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, tvPricetvPriceAndroidStringCommodityPricePrice);
    }
    // Only the invalidate bit attaches the listeners. setGoods alone (0x2) skips this block
    // because the listeners never change.
    if ((dirtyFlags & 0x4L) != 0) {

      // leftActionView gets id 1, which calls startOnlineOperation. rightActionView gets id 2,
      // which opens the coupon publish page.
      ClickBindingAdapters.bindOnClick(this.leftActionView, mCallback2);
      ClickBindingAdapters.bindOnClick(this.rightActionView, mCallback1);
    }
  }
  // callback impls
  @Override
  public final void onItemClick(int callbackId, android.view.View callbackArg_0) {
    // An id other than 1 or 2 matches no case and does nothing.
    switch(callbackId) {
      case 1: {
        // goods
        com.wellatro.evvaza.commodity.dto.Goods goods = mGoods;
        // viewModel
        com.wellatro.evvaza.commodity.ui.coupon.viewmodel.CommodityListItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // If no view model is set, the click is dropped. goods is not checked and may reach the
        // view model as null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.startOnlineOperation(goods);
        }
        break;
      }
      case 2: {
        // goods
        com.wellatro.evvaza.commodity.dto.Goods goods = mGoods;
        // viewModel
        com.wellatro.evvaza.commodity.ui.coupon.viewmodel.CommodityListItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Same guard as case 1: the click is dropped without a view model, and goods is passed on
        // as it stands.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.openCouponPublishPage(goods);
        }
        break;
      }
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): goods
      flag 2 (0x4L): invalidateAll
  flag mapping end*/
}
