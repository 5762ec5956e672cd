/*
 * Holds the views of one commodity audit list item (a picture, name, price, price symbol, sales
 * and stock) and two bindable variables, a CommodityListItemViewModel and a Goods record. Its
 * static factories inflate or bind the layout commodity_item_commodity_audit_list. Every overload
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id and casts
 * the result to this type. A subclass implements both setters and decides how the variables reach
 * the views.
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

public abstract class CommodityItemCommodityAuditListBinding extends ViewDataBinding {
    /**
     * The view fields are assigned once by the constructor from views the subclass found in the
     * item layout.
     */
    @NonNull
    public final ImageView ivCommodityPic;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvSales;
    @NonNull
    public final TextView tvStock;
    @NonNull
    public final TextView priceSymbolText;
    /**
     * The two variables are independent. Each getter returns only what its own setter last stored,
     * and both are null until set.
     */
    @Bindable
    public CommodityListItemViewModel mItemViewModel;
    @Bindable
    public Goods mGoods;

    /**
     * _localFieldCount sets how many observation slots the base class allocates for observable
     * fields the item layout reads.
     */
    public CommodityItemCommodityAuditListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivCommodityPic, TextView tvName, TextView tvPrice, TextView tvSales, TextView tvStock,
        TextView priceSymbolText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCommodityPic = ivCommodityPic;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvSales = tvSales;
        this.tvStock = tvStock;
        this.priceSymbolText = priceSymbolText;
    }

    /**
     * Abstract: the concrete binding decides whether a new item view model marks views dirty and
     * triggers a rebind.
     */
    public abstract void setItemViewModel(@Nullable CommodityListItemViewModel itemViewModel);

    @Nullable
    public CommodityListItemViewModel getItemViewModel() {
        return mItemViewModel;
    }

    /**
     * Abstract like setItemViewModel. Callers set the Goods for the row separately from its item
     * view model.
     */
    public abstract void setGoods(@Nullable Goods goods);

    @Nullable
    public Goods getGoods() {
        return mGoods;
    }

    @NonNull
    public static CommodityItemCommodityAuditListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot true, the inflated row is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommodityItemCommodityAuditListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CommodityItemCommodityAuditListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (CommodityItemCommodityAuditListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.commodity_item_commodity_audit_list, null, false, component);
    }
    @Deprecated
    @NonNull
    public static CommodityItemCommodityAuditListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((CommodityItemCommodityAuditListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.commodity_item_commodity_audit_list, root, attachToRoot, component));
    }
    /**
     * The view must be the root of a view inflated from this item layout, because the returned
     * binding is cast to this type.
     */
    public static CommodityItemCommodityAuditListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CommodityItemCommodityAuditListBinding bind(@NonNull View view, @Nullable Object component) {
        return (CommodityItemCommodityAuditListBinding) ViewDataBinding.bind(component, view, R.layout.commodity_item_commodity_audit_list);
    }
}
