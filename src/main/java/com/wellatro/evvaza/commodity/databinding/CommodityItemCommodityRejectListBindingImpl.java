/*
 * Fills one commodity list item from a Goods record: it sets the name, the formatted price, the
 * sold-count and inventory texts, and loads the first description picture into the image. Pending
 * work lives in the mDirtyFlags bit mask. Each setter ORs in a bit and requests a rebind, and
 * executeBindings takes and clears the mask under the object's lock, then refreshes only the views
 * whose bits were set. Taps on actionView reach onItemClick, which passes the current Goods to the
 * view model's openCouponPublishPage when a view model is set.
 */
package com.wellatro.evvaza.commodity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.evvaza.commodity.R;

import app.core.commodity.module.BR;

public  class CommodityItemCommodityRejectListBindingImpl extends CommodityItemCommodityRejectListBinding implements app.commodity.ui.click.ItemClickListener.ClickAction {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Puts the price symbol view in slot 7 of the bindings array; the constructor reads that
        // slot as priceSymbolText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_commodity_price_symbol, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;

    public CommodityItemCommodityRejectListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array from root; slot 0 is the root ConstraintLayout and
        // slots 1 to 7 are the child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public CommodityItemCommodityRejectListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order follows the base constructor's parameters: 1 image, 4 inventory, 3 sold
        // count, 6 action, 2 name, 5 price, 7 price symbol. The 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.inventoryText.setTag(null);
        this.soldCountText.setTag(null);
        this.actionView.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        // The root is tagged with this binding so that the static bind can return it for the same
        // view.
        setRootTag(root);
        // listeners
        mCallback3 = new app.commodity.ui.click.ItemClickListener(this, 1);
        // Schedules the first executeBindings so the click listener is attached and the texts are
        // filled before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is needed: 0x4 & 0x6 = 0x4 is non-zero and 0x4 & 0x4 is non-zero,
                // so both blocks of executeBindings run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero mask means a rebind has been requested but executeBindings has not yet
            // consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
            // executeBindings never tests bit 0x1; the view model is only read on a click, so a
            // new one takes effect on the next tap and no view is redrawn.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setGoods(@Nullable com.wellatro.evvaza.commodity.dto.Goods Goods) {
        this.mGoods = Goods;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so a new Goods redraws the image and all four
            // texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.goods);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable fields are tracked (local field count 0).
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running at the same time adds a
            // new bit for a later pass, and that bit is not wiped out here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.wellatro.evvaza.commodity.dto.Goods goods = mGoods;
        java.lang.String stringValueGoodsDescPicUrlList = null;
        java.lang.String stringGetResourcesGetStringCommoditySoldCountTotalAmountSoldMGoodsTotalAmountSold = null;
        java.lang.String stringGetResourcesGetStringCommodityPriceMGoodsPrice = null;
        java.lang.String goodsGoodsName = null;
        java.lang.String stringGetResourcesGetStringCommodityInventoryMGoodsInventoryRest = null;
        java.util.List<java.lang.String> goodsDescPicUrlList = null;
        long totalAmountSold = 0;
        long inventoryRest = 0;
        double goodsPrice = 0;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null goods the name and picture list stay null and the three numbers stay
                // 0, so the texts show formatted zeros. getFromList returns null for a null list
                // or a missing index 0, so an empty picture list gives loadImage a null URL. Each
                // count or price is formatted into its own string resource; for example,
                // totalAmountSold 25 fills the placeholder of commodity_count_sold.
                if (goods != null) {
                    // read goods.goodsName
                    goodsGoodsName = goods.getGoodsName();
                    // read goods.descPicUrlList
                    goodsDescPicUrlList = goods.getDescPicUrlList();
                    // read goods.totalAmountSold
                    totalAmountSold = goods.getTotalAmountSold();
                    // read goods.inventoryRest
                    inventoryRest = goods.getInventoryRest();
                    // read goods.price
                    goodsPrice = goods.getPrice();
                }


                // read goods.descPicUrlList.get(0)
                stringValueGoodsDescPicUrlList = androidx.databinding.ViewDataBinding.getFromList(goodsDescPicUrlList, 0);
                // read @string/commodity_count_sold with goods.totalAmountSold
                stringGetResourcesGetStringCommoditySoldCountTotalAmountSoldMGoodsTotalAmountSold = soldCountText.getResources().getString(R.string.commodity_count_sold, totalAmountSold);
                // read @string/commodity_count_inventory with goods.inventoryRest
                stringGetResourcesGetStringCommodityInventoryMGoodsInventoryRest = inventoryText.getResources().getString(R.string.commodity_count_inventory, inventoryRest);
                // read @string/commodity_price with goods.price
                stringGetResourcesGetStringCommodityPriceMGoodsPrice = priceText.getResources().getString(R.string.commodity_price, goodsPrice);
        }
        // Values are all computed first and then applied in one block under the same mask, so
        // every view gets values from the same read of goods.
        if ((dirtyFlags & 0x6L) != 0) {

            // The first picture URL goes to the list adapter's static image loader together with
            // the constant 12.
            com.wellatro.evvaza.commodity.ui.coupon.adapter.CommodityListAdapter.loadImage(this.imageView, stringValueGoodsDescPicUrlList, 12);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inventoryText, stringGetResourcesGetStringCommodityInventoryMGoodsInventoryRest);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.soldCountText, stringGetResourcesGetStringCommoditySoldCountTotalAmountSoldMGoodsTotalAmountSold);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, goodsGoodsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, stringGetResourcesGetStringCommodityPriceMGoodsPrice);
        }
        // Only the full pass sets bit 0x4; the listener object never changes, so data changes do
        // not attach it again.
        if ((dirtyFlags & 0x4L) != 0) {

            app.mvvm.binding.ClickBindingAdapters.bindOnClick(this.actionView, mCallback3);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // localize variables for thread safety
        // viewModel
        com.wellatro.evvaza.commodity.ui.coupon.viewmodel.CommodityListItemViewModel viewModel = mViewModel;
        // goods
        com.wellatro.evvaza.commodity.dto.Goods goods = mGoods;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Both fields are copied to locals first, so a setter running meanwhile cannot turn
        // viewModel null between this check and the call. goods is passed on even when it is null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.openCouponPublishPage(goods);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): goods
        flag 2 (0x4L): null
    flag mapping end*/
}
