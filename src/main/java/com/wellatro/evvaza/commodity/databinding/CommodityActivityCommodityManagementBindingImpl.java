/*
 * Concrete binding for the commodity management screen: it locates the root ConstraintLayout and
 * four id-mapped views and hands them to the abstract parent. No layout expression reads the view
 * model, so no fields are observed. setViewModel only stores the reference, and executeBindings
 * does nothing but clear the dirty flags.
 */
package com.wellatro.evvaza.commodity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.evvaza.commodity.R;

import app.core.commodity.module.BR;

public class CommodityActivityCommodityManagementBindingImpl extends CommodityActivityCommodityManagementBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts. Its four views are found by id into slots 1 to 4,
        // with slot 0 for the root.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bv_top_bar, 1);
        sViewsWithIds.put(R.id.tl_commodity_list, 2);
        sViewsWithIds.put(R.id.vp_commodity_list, 3);
        sViewsWithIds.put(R.id.tv_commodity_publish, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CommodityActivityCommodityManagementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public CommodityActivityCommodityManagementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observation slots, which is why onFieldChange always returns false. Casts follow
        // the slots in sViewsWithIds, so the publish TextView comes from slot 4 and the pager from
        // slot 3 even though the parameters list them the other way round.
        super(bindingComponent, root, 0
            , (com.wellatro.evvaza.newscontent.widget.CommonTopBarView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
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
                // clears it.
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
        // does not use that variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.wellatro.evvaza.commodity.ui.coupon.viewmodel.CommodityManagementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.wellatro.evvaza.commodity.ui.coupon.viewmodel.CommodityManagementViewModel viewModel) {
        // Stores the reference for getViewModel without marking anything dirty or requesting a
        // rebind, since executeBindings reads nothing from it.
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
