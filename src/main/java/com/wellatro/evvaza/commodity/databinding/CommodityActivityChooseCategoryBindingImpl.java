/*
 * Binds the choose-category screen to a ChooseCategoryViewModel. The view model's category-name
 * LiveData sets the text of one TextView, and its show-flag LiveData is passed to
 * BindingAdapters.bindShow on the same TextView. Two click listeners call back into the view
 * model. Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind;
 * executeBindings later reads and clears those bits and updates only the views whose bits are set.
 * An included toolbar binding is kept in step: invalidation, pending-binding checks, the lifecycle
 * owner and each binding pass are all forwarded to it.
 */
package com.wellatro.evvaza.commodity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.mvvm.binding.BindingAdapters;
import app.mvvm.binding.ClickBindingAdapters;
import app.core.commodity.module.BR;
import app.commodity.ui.click.ItemClickListener;

/**
 * Implements ClickAction so that the ItemClickListener instances built in the constructor can call
 * back into onItemClick with their own source id.
 */
public class CommodityActivityChooseCategoryBindingImpl extends CommodityActivityChooseCategoryBinding implements ItemClickListener.ClickAction {

    /**
     * Tells mapBindings that the root view, index 0, contains one included layout_common_toolbar
     * whose binding goes into slot 3 of the six-slot array; the 6 must match the count the
     * constructor passes to mapBindings.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar"},
            new int[] {3},
            new int[] {com.wellatro.common.R.layout.layout_common_toolbar});
        // Views found by their id rather than by a binding tag: the search icon lands in slot 4
        // and the category RecyclerView in slot 5, and the constructor casts both and hands them
        // to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.wellatro.evvaza.commodity.R.id.iv_search, 4);
        sViewsWithIds.put(com.wellatro.evvaza.commodity.R.id.rv_category_list, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;

    /**
     * Builds the six-slot view array from the root and delegates. Slots 0 to 2 are tagged views in
     * the layout, slot 3 is the toolbar binding, and slots 4 and 5 are the id-mapped views.
     */
    public CommodityActivityChooseCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public CommodityActivityChooseCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observation slots: 0 for the category-name LiveData, 1 for the
        // toolbar binding and 2 for the show-flag LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.wellatro.common.databinding.LayoutCommonToolbarBinding) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ItemClickListener(this, 2);
        mCallback6 = new ItemClickListener(this, 1);
        // Replaces the all-ones start value of mDirtyFlags with 0x10, so the first executeBindings
        // attaches the click listeners and evaluates both LiveData paths.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x10 rather than OR-ing it in: that bit lies inside every mask
                // executeBindings tests (0x1d, 0x19, 0x1c, 0x10), so one full pass covers whatever
                // partial bits were pending.
                mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any local bit is still set, and also while the included toolbar has
        // unfinished work, so a caller waiting on this screen also waits for the toolbar.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Generic setter keyed by BR id. Any id other than viewModel is ignored and reported as
        // false, so the caller can tell this layout has no such variable.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.wellatro.evvaza.commodity.ui.coupon.ChooseCategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.wellatro.evvaza.commodity.ui.coupon.ChooseCategoryViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 marks the view model itself as changed. Because 0x8 is in both the 0x19 and
            // the 0x1c masks, the next pass rereads and re-registers both LiveData fields from the
            // new model, but it does not rebind the click listeners, which need 0x10.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the toolbar binding, so LiveData in the included layout is
        // observed under the same lifecycle as this layout.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by observation slot. Slot 0 holds whatever LiveData executeBindings
        // registered there, the category name; slot 2 holds the show flag; slot 1 is the toolbar.
        // Unknown slots return false, meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeToolbar((com.wellatro.common.databinding.LayoutCommonToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Only a whole-object change, BR._all, sets bit 0x1 and asks for a rebind; any narrower
        // field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.wellatro.common.databinding.LayoutCommonToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // No mask in executeBindings tests bit 0x2; the toolbar is refreshed by
                    // executeBindingsOn, which runs on every pass.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Slot 2, the show-flag LiveData, maps to bit 0x4, which only the 0x1c mask in
                    // executeBindings tests.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits: 0x1 name LiveData, 0x2 toolbar, 0x4 show LiveData, 0x8 view model, 0x10 full
     * invalidation. Mask 0x19 drives the text, 0x1c the show flag, and 0x10 alone the click
     * listeners. Example: a name update leaves only 0x1; 0x1 & 0x19 is non-zero while 0x1 & 0x1c
     * is zero, so only setText runs.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so changes that arrive while this pass
            // runs set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSelectFirstCategoryNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSelectFirstCategoryName = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowSelectFirstCategory = null;
        // Read once, so the whole pass works on one view model reference even if setViewModel runs
        // meanwhile.
        com.wellatro.evvaza.commodity.ui.coupon.ChooseCategoryViewModel viewModel = mViewModel;
        boolean viewModelShowSelectFirstCategoryGetValue = false;
        java.lang.Boolean viewModelShowSelectFirstCategoryGetValue1 = null;

        // 0x1d is the union of the two LiveData masks, so neither LiveData is read when only the
        // toolbar bit is set.
        if ((dirtyFlags & 0x1dL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel != null ? viewModel.selectFirstCategoryName : null
                    viewModelSelectFirstCategoryName = ((viewModel) != null) ? viewModel.getSelectFirstCategoryName() : null;

                    // Points observation slot 0 at this LiveData, or at none when it is null, so
                    // its later changes arrive in onFieldChange as slot 0.
                    updateLiveDataRegistration(0, viewModelSelectFirstCategoryName);


                    if (viewModelSelectFirstCategoryName != null) {
                        // read viewModel.selectFirstCategoryName.getValue()
                        viewModelSelectFirstCategoryNameGetValue = viewModelSelectFirstCategoryName.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    // read viewModel != null ? viewModel.showSelectFirstCategory : null
                    viewModelShowSelectFirstCategory = ((viewModel) != null) ? viewModel.getShowSelectFirstCategory() : null;

                    // Same for the show flag in slot 2, whose changes set bit 0x4.
                    updateLiveDataRegistration(2, viewModelShowSelectFirstCategory);


                    if (viewModelShowSelectFirstCategory != null) {
                        // read viewModel.showSelectFirstCategory.getValue()
                        viewModelShowSelectFirstCategoryGetValue1 = viewModelShowSelectFirstCategory.getValue();
                    }


                    // read safeUnbox(viewModel.showSelectFirstCategory.getValue())
                    viewModelShowSelectFirstCategoryGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowSelectFirstCategoryGetValue1);
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The LinearLayout fires source id 1, which calls gotoSearch, and the TextView fires
            // source id 2, which calls showFirstLevelList.
            ClickBindingAdapters.bindOnClick(this.mboundView1, mCallback6);
            ClickBindingAdapters.bindOnClick(this.mboundView2, mCallback5);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelSelectFirstCategoryNameGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            BindingAdapters.bindShow(this.mboundView2, viewModelShowSelectFirstCategoryGetValue);
        }
        // Runs on every pass, whatever the flags, so the toolbar's own pending bindings are
        // flushed together with this layout.
        executeBindingsOn(toolbar);
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.wellatro.evvaza.commodity.ui.coupon.ChooseCategoryViewModel viewModel = mViewModel;


        // The view model is read once into a local and checked for null. A click with no view
        // model set does nothing, and a concurrent setViewModel cannot turn it null between the
        // check and the call.
        viewModelJavaLangObjectNull = (viewModel) != null;
        switch(sourceId) {
            case 2: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.showFirstLevelList();
                }
                break;
            }
            case 1: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.gotoSearch();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
