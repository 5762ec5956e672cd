/*
 * Holds the views of the commodity list page (an empty-page view, a SmartRefreshLayout and a
 * RecyclerView) and a bindable CommodityListViewModel. Its static factories inflate or bind the
 * layout commodity_fragment_commodity_list. Every overload ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with that layout id and casts the result to this type. A concrete
 * subclass supplies setViewModel and the binding logic.
 */
package com.wellatro.evvaza.commodity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wellatro.common.widget.CommonEmptyPageView;
import com.wellatro.evvaza.commodity.R;
import com.wellatro.evvaza.commodity.ui.coupon.viewmodel.CommodityListViewModel;

public abstract class CommodityFragmentCommodityListBinding extends ViewDataBinding {
    /**
     * The view fields are assigned once by the constructor, which receives them from the
     * subclass's id lookup.
     */
    @NonNull
    public final CommonEmptyPageView pvEmptyPage;
    @NonNull
    public final SmartRefreshLayout srlCommodityList;
    @NonNull
    public final RecyclerView rvCommodityList;
    /**
     * getViewModel returns this field as last stored by setViewModel; it stays null until a view
     * model is set.
     */
    @Bindable
    public CommodityListViewModel mViewModel;

    /**
     * _localFieldCount sets how many observation slots the base class allocates for observable
     * fields.
     */
    public CommodityFragmentCommodityListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CommonEmptyPageView pvEmptyPage, SmartRefreshLayout srlCommodityList, RecyclerView rvCommodityList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pvEmptyPage = pvEmptyPage;
        this.srlCommodityList = srlCommodityList;
        this.rvCommodityList = rvCommodityList;
    }

    public abstract void setViewModel(@Nullable CommodityListViewModel viewModel);

    @Nullable
    public CommodityListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static CommodityFragmentCommodityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot true, the inflated view is added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommodityFragmentCommodityListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching it, leaving the caller to add the view
        // where it is needed.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CommodityFragmentCommodityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (CommodityFragmentCommodityListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.commodity_fragment_commodity_list, null, false, component);
    }
    @Deprecated
    @NonNull
    public static CommodityFragmentCommodityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((CommodityFragmentCommodityListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.commodity_fragment_commodity_list, root, attachToRoot, component));
    }
    /**
     * The view must be the root of a view inflated from this layout, because the returned binding
     * is cast to this type.
     */
    public static CommodityFragmentCommodityListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CommodityFragmentCommodityListBinding bind(@NonNull View view, @Nullable Object component) {
        return (CommodityFragmentCommodityListBinding) ViewDataBinding.bind(component, view, R.layout.commodity_fragment_commodity_list);
    }
}
