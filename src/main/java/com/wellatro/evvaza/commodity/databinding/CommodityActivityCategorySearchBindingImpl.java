/*
 * Concrete binding for the category search screen. The constructor fills slots through
 * mapBindings, using sIncludes and sViewsWithIds, assigns the fields, creates the click callbacks
 * and schedules a full bind. Changes are tracked as dirty bits: toolbar 0x1, searchKeyword
 * LiveData 0x2, view model 0x4 and first bind 0x8. executeBindings reads and clears these bits,
 * then pushes the keyword into the EditText and the back button's visibility. On the first pass it
 * also attaches the two-way text listener and the click handlers. Text typed by the user flows
 * back into the view model through searchTextListener, and clicks reach the view model through
 * onItemClick.
 */
package com.wellatro.evvaza.commodity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.wellatro.evvaza.commodity.BR;

public class CommodityActivityCategorySearchBindingImpl extends CommodityActivityCategorySearchBinding implements app.commodity.ui.click.ItemClickListener.ClickAction {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include at root slot 0 puts layout_common_toolbar into binding slot 4. The
        // constructor casts that slot to LayoutCommonToolbarBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar"},
            new int[] {4},
            new int[] {com.wellatro.common.R.layout.layout_common_toolbar});
        // Views that have ids but no bound expressions take slots 5 to 7. Slots 0 to 3 hold the
        // views with binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.wellatro.evvaza.commodity.R.id.iv_search, 5);
        sViewsWithIds.put(com.wellatro.evvaza.commodity.R.id.rv_category_list, 6);
        sViewsWithIds.put(com.wellatro.evvaza.commodity.R.id.pv_empty_page, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView titleView;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public CommodityActivityCategorySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, matching the highest slot index 7 used in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public CommodityActivityCategorySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 is the toolbar and 1 is the searchKeyword LiveData, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[1]
            , (com.wellatro.common.databinding.LayoutCommonToolbarBinding) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (com.wellatro.common.widget.CommonEmptyPageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        // Clears the binding tags that mapBindings relied on, so the app can use the views' tags.
        // setRootTag then attaches this binding to the root.
        this.searchEdit.setTag(null);
        this.backButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.commodity.ui.click.ItemClickListener(this, 2);
        mCallback2 = new app.commodity.ui.click.ItemClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Sets only flag 0x8. Because 0x8 & 0xe is 0x8, which is not 0, the view model expressions are
     * still evaluated, and the listener setup also runs. The toolbar is invalidated as well, since
     * it rebinds on its own flags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work in the included toolbar also counts, so a caller waiting on this binding also
     * waits on the toolbar.
     */
    @Override
    public boolean hasPendingBindings() {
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

    /**
     * Only BR.vm is accepted. Any other id leaves the state unchanged and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setViewModel((com.wellatro.evvaza.commodity.ui.coupon.CategorySearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.wellatro.evvaza.commodity.ui.coupon.CategorySearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the view model dirty, and notifies BR.vm so that observers of this binding see
            // the change.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData in the included toolbar is observed with the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((com.wellatro.common.databinding.LayoutCommonToolbarBinding) object, fieldId);
            case 1 :
                return onSearchTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all change sets 0x1. That bit lies outside the 0xe and 0x8 masks, so the next
     * executeBindings only runs the toolbar's bindings.
     */
    private boolean onToolbarChanged(com.wellatro.common.databinding.LayoutCommonToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which is inside mask 0xe. A new keyword value therefore refreshes the EditText and
     * the back button.
     */
    private boolean onSearchTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> SearchText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes a copy and clears the flags under the lock. A change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String searchTextGetValue = null;
        boolean isShowGetValue = false;
        boolean searchTextIsEmpty = false;
        com.wellatro.evvaza.commodity.ui.coupon.CategorySearchViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> searchText = null;

        // 0xe is searchText (0x2), viewModel (0x4) and the first-bind flag (0x8) combined.
        if ((dirtyFlags & 0xeL) != 0) {



                // read viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.getSearchKeyword()
                    searchText = viewModel.getSearchKeyword();
                }

                // Observes whatever LiveData is current in slot 1 and drops the previous one. When
                // the view model is null, searchText stays null and the slot is cleared.
                updateLiveDataRegistration(1, searchText);
                if (searchText != null) {
                    // read viewModel.searchKeyword.getValue()
                    searchTextGetValue = searchText.getValue();
                }


                // read (viewModel.searchKeyword.getValue()).isEmpty()
                searchTextIsEmpty = ((searchTextGetValue) != null) ? searchTextGetValue.isEmpty() : false;
                // read !(viewModel.searchKeyword.getValue()).isEmpty()
                isShowGetValue = !searchTextIsEmpty;
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // TextViewBindingAdapter.setText does nothing when the text is unchanged. Because of
            // this, the write-back from searchTextListener does not reset the text on the
            // following rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEdit, searchTextGetValue);
            app.mvvm.binding.BindingAdapters.bindShow(this.backButton, isShowGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on the 0x8 pass, so the inverse listener and the click handlers are
            // attached once rather than on each keyword change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchTextListener);
            app.mvvm.binding.ClickBindingAdapters.bindOnClick(this.backButton, mCallback2);
            app.mvvm.binding.ClickBindingAdapters.bindOnClick(this.titleView, mCallback1);
        }
        // The included toolbar is bound at the end of every pass, whatever flags were set.
        executeBindingsOn(toolbar);
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View sender) {
        // viewModel
        com.wellatro.evvaza.commodity.ui.coupon.CategorySearchViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Here position is the callback id given when the listener was created, not a list
        // position. 1 clears and 2 searches, and either is skipped when no view model is set.
        switch(position) {
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.toClear();
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.toSearch();
                }
                break;
            }
        }
    }
    // Listeners, ObservableFields and methods for TextView
    public androidx.databinding.InverseBindingListener searchTextListener = new androidx.databinding.InverseBindingListener() {
        // Copies the EditText's text into searchKeyword. If the view model or its LiveData is
        // null, the text is dropped. Setting the value triggers onSearchTextChanged, which
        // schedules the rebind.
        @Override
        public void onChange() {
            // Inverse of viewModel.getSearchKeyword().getValue()
            //         is viewModel.getSearchKeyword().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchEdit);
            // viewModel.getSearchKeyword()
            androidx.lifecycle.MutableLiveData<java.lang.String> searchText = null;
            // viewModel
            com.wellatro.evvaza.commodity.ui.coupon.CategorySearchViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getSearchKeyword() != null
            boolean searchTextJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                searchText = viewModel.getSearchKeyword();

                searchTextJavaLangObjectNull = (searchText) != (null);
                if (searchTextJavaLangObjectNull) {




                    searchText.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): searchText
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
