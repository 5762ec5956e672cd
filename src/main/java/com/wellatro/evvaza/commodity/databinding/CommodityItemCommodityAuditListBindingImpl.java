/*
 * Fills one audit-list row from a Goods object. executeBindings copies the goods name, the first
 * picture URL and three formatted strings (sold count, remaining inventory, price) into the row's
 * views. setGoods and invalidateAll record what changed as bits in mDirtyFlags under a lock and
 * request a rebind. executeBindings later takes and clears those bits, and it only writes views
 * when the goods bit or the full-invalidate bit is set. The view model passed through setVariable
 * is stored but never read in this class.
 */
package com.wellatro.evvaza.commodity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.evvaza.commodity.R;

import app.core.commodity.binding.BR;

 public class CommodityItemCommodityAuditListBindingImpl extends CommodityItemCommodityAuditListBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds =  new android.util.SparseIntArray();
    static {
        // Slot 6 of the bindings array holds the price symbol view, which is found by its id.
        // mapBindings is asked for 7 slots, numbered 0 through 6.
        sViewsWithIds.put(R.id.tv_commodity_price_symbol, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CommodityItemCommodityAuditListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an array of 7 entries, which the second
        // constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public CommodityItemCommodityAuditListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.ivCommodityPic.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvPrice.setTag(null);
        this.tvSales.setTag(null);
        this.tvStock.setTag(null);
        setRootTag(root);
        // Field initialisers have already set mDirtyFlags to all ones. invalidateAll replaces that
        // with just 0x4, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so any pending goods bit is dropped. That
                // does not matter, because 0x4 alone passes the 0x6 mask that refreshes every
                // goods-driven view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id leaves variableSet false, so the caller can tell that the variable does
        // not belong to this layout.
        if (BR.viewModel == variableId) {
            setItemViewModel((com.wellatro.evvaza.commodity.ui.coupon.viewmodel.CommodityListItemViewModel) variable);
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
    public void setItemViewModel(@Nullable com.wellatro.evvaza.commodity.ui.coupon.viewmodel.CommodityListItemViewModel ItemViewModel) {
        // Only stores the reference. No dirty bit is set, no rebind is requested, and
        // executeBindings reads nothing from this field.
        this.mItemViewModel = ItemViewModel;
    }
    @Override
    public void setGoods(@Nullable com.wellatro.evvaza.commodity.dto.Goods Goods) {
        this.mGoods = Goods;
        synchronized(this) {
            // Bit 0x2 marks the goods as changed. It is OR-ed in so that a pending full invalidate
            // (0x4) is kept.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.goods);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed in one locked step. A setGoods that arrives during binding
        // therefore sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String goodsName = null;
        java.lang.String tvStockAndroidStringCommodityCountInventoryGoodsInventoryRest = null;
        java.lang.String tvSalesAndroidStringCommodityCountSoldGoodsTotalAmountSold = null;
        java.lang.String tvPriceAndroidStringCommodityPricePrice = null;
        long totalAmountSold = 0;
        long goodsInventoryRest = 0;
        java.util.List<java.lang.String> goodsDescPicUrlList = null;
        double price = 0.0;
        java.lang.String ivCommodityPicUrl = null;
        com.wellatro.evvaza.commodity.dto.Goods goods = mGoods;

        // The 0x6 mask covers both the goods bit and the invalidate bit. With goods null, every
        // read is skipped: the name stays null, the counts are 0 and the price is 0.0, so the row
        // shows formatted zeros rather than stale values. For example, totalAmountSold 15 is
        // formatted as getString(R.string.commodity_count_sold, 15L).
        if ((dirtyFlags & 0x6L) != 0) {


                if (goods != null) {
                    // read goods.goodsName
                    goodsName = goods.getGoodsName();
                    // read goods.descPicUrlList
                    goodsDescPicUrlList = goods.getDescPicUrlList();
                    // read goods.totalAmountSold
                    totalAmountSold = goods.getTotalAmountSold();
                    // read goods.inventoryRest
                    goodsInventoryRest = goods.getInventoryRest();
                    // read goods.price
                    price = goods.getPrice();
                }


                // read ViewDataBinding.getFromList(goods.descPicUrlList, 0)
                ivCommodityPicUrl = androidx.databinding.ViewDataBinding.getFromList(goodsDescPicUrlList, 0);
                // read @string/commodity_count_sold
                tvSalesAndroidStringCommodityCountSoldGoodsTotalAmountSold = tvSales.getResources().getString(R.string.commodity_count_sold, totalAmountSold);
                // read @string/commodity_count_inventory
                tvStockAndroidStringCommodityCountInventoryGoodsInventoryRest = tvStock.getResources().getString(R.string.commodity_count_inventory, goodsInventoryRest);
                // read @string/commodity_price
                tvPriceAndroidStringCommodityPricePrice = tvPrice.getResources().getString(R.string.commodity_price, price);
        }
        // Uses the same mask as above, so views are written exactly when their values were
        // recomputed. getFromList returns null for a null list or an out-of-range index, so a
        // goods with no pictures, or no goods at all, hands loadImage a null URL.
        if ((dirtyFlags & 0x6L) != 0) {

            com.wellatro.evvaza.commodity.ui.coupon.adapter.CommodityListAdapter.loadImage(this.ivCommodityPic, ivCommodityPicUrl, 12);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStock, tvStockAndroidStringCommodityCountInventoryGoodsInventoryRest);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSales, tvSalesAndroidStringCommodityCountSoldGoodsTotalAmountSold);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, goodsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, tvPriceAndroidStringCommodityPricePrice);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): goods
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
