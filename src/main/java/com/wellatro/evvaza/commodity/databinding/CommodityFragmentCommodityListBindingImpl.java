/*
 * Concrete binding for the commodity list page: it finds the root ConstraintLayout and three views
 * by id and hands them to the abstract parent. No expressions are bound, so there are no
 * observation slots. setViewModel only stores the reference, and executeBindings just clears the
 * dirty flags.
 */
package com.wellatro.evvaza.commodity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.evvaza.commodity.R;

import app.core.commodity.module.BR;

public class CommodityFragmentCommodityListBindingImpl extends CommodityFragmentCommodityListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts. The view with id rl_commodity_list goes to slot 1 and is cast to
        // SmartRefreshLayout, the RecyclerView to slot 2 and the empty-page view to slot 3.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_commodity_list, 1);
        sViewsWithIds.put(R.id.rv_commodity_list, 2);
        sViewsWithIds.put(R.id.pv_empty_page, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CommodityFragmentCommodityListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 plus three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public CommodityFragmentCommodityListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observation slots, so onFieldChange always returns false. The slot order from
        // sViewsWithIds, not the parameter order, decides which view each cast picks.
        super(bindingComponent, root, 0
            , (com.wellatro.common.widget.CommonEmptyPageView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 only makes hasPendingBindings report work until the next executeBindings
                // runs.
                mDirtyFlags = 0x2L;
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
        // Returns false for any id other than viewModel, which tells the caller that this layout
        // has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.wellatro.evvaza.commodity.ui.coupon.viewmodel.CommodityListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.wellatro.evvaza.commodity.ui.coupon.viewmodel.CommodityListViewModel viewModel) {
        // Stores the view model for getViewModel only. No flag is set and no rebind is requested,
        // because no view reads it.
        this.mViewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
