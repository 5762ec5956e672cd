/*
 * Holds the views of the commodity management screen (a top bar, a TabLayout, a publish TextView
 * and a ViewPager2) and a bindable CommodityManagementViewModel. It also offers static factories
 * that inflate or bind that layout. Each factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.commodity_activity_commodity_management and casts the result
 * to this type. A concrete subclass supplies setViewModel and the binding logic.
 */
package com.wellatro.evvaza.commodity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.wellatro.evvaza.newscontent.widget.CommonTopBarView;
import com.wellatro.evvaza.commodity.R;
import com.wellatro.evvaza.commodity.ui.coupon.viewmodel.CommodityManagementViewModel;

public abstract class CommodityActivityCommodityManagementBinding extends ViewDataBinding {
    /**
     * The view fields are assigned once by the constructor from views the subclass located in the
     * layout.
     */
    @NonNull
    public final CommonTopBarView bvTopBar;
    @NonNull
    public final TabLayout tlCommodityList;
    @NonNull
    public final TextView tvCommodityPublish;
    @NonNull
    public final ViewPager2 vpCommodityList;
    /**
     * getViewModel returns this field as last stored by the subclass's setViewModel; it stays null
     * until then.
     */
    @Bindable
    public CommodityManagementViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observation slots to allocate; the subclass
     * passes the views it found by id.
     */
    public CommodityActivityCommodityManagementBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CommonTopBarView bvTopBar, TabLayout tlCommodityList, TextView tvCommodityPublish,
        ViewPager2 vpCommodityList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bvTopBar = bvTopBar;
        this.tlCommodityList = tlCommodityList;
        this.tvCommodityPublish = tvCommodityPublish;
        this.vpCommodityList = vpCommodityList;
    }

    public abstract void setViewModel(@Nullable CommodityManagementViewModel viewModel);

    @Nullable
    public CommodityManagementViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static CommodityActivityCommodityManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot true, the inflated view is added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommodityActivityCommodityManagementBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root element's layout params are
        // not resolved against any container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CommodityActivityCommodityManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (CommodityActivityCommodityManagementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.commodity_activity_commodity_management, null, false, component);
    }
    @Deprecated
    @NonNull
    public static CommodityActivityCommodityManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((CommodityActivityCommodityManagementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.commodity_activity_commodity_management, root, attachToRoot, component));
    }
    /**
     * The view must be the root of a view inflated from this layout, because the returned binding
     * is cast to this type.
     */
    public static CommodityActivityCommodityManagementBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CommodityActivityCommodityManagementBinding bind(@NonNull View view, @Nullable Object component) {
        return (CommodityActivityCommodityManagementBinding) ViewDataBinding.bind(component, view, R.layout.commodity_activity_commodity_management);
    }
}
