/*
 * Concrete binding for activity_feedback that keeps the input box and the word counter in step
 * with FeedbackViewModel. setViewModel, invalidateAll and qualifying LiveData callbacks set bits
 * in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock and refreshes only the views whose masks match. Edits in feedbackInput go back through
 * inverseTextListener into the model's input LiveData, and a tap on submitButton reaches
 * onItemClick, which calls submit.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.wellatro.evvaza.newscontent.R;

import app.mvvm.binding.ClickBindingAdapters;
import app.newscontent.codes.NewsContentStateCodes;
import app.newscontent.ui.click.ItemClickListener;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding implements ItemClickListener.ClickAction {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 4 of the bindings array is the top bar, which the second constructor casts to
        // CommonTopBarView.
        sViewsWithIds.put(R.id.bv_top_bar, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    // listeners
    public InverseBindingListener inverseTextListener = new InverseBindingListener() {
        // Skips the write when no model is bound or its input LiveData is null, so typing before
        // setViewModel changes nothing in the model.
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.getInputText()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(feedbackInput);
            // viewModelInputText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInputText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.wellatro.evvaza.newscontent.ui.setting.FeedbackViewModel viewModel = ActivityFeedbackBindingImpl.this.viewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInputText = viewModel.getInputText();

                if (viewModelInputText != null) {
                    // The new value returns through onFieldChange slot 0 as dirty bit 0x1, which
                    // rebinds the EditText from the model.
                    viewModelInputText.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // dirty flags
    public long mDirtyFlags = -1L;


    public ActivityFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array, indices 0 to 4, which the second constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two LiveData registration slots used in
        // executeBindings: 0 for input text and 1 for word count.
        super(bindingComponent, root, 2
            , (com.wellatro.evvaza.newscontent.widget.CommonTopBarView) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.feedbackInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.submitButton.setTag(null);
        this.wordCount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ItemClickListener(this, 1);
        // Sets bit 0x8, so the first executeBindings runs every branch, including listener setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing loses no refresh, because 0x8 lies inside both
                // masks 0xd and 0xe.
                mDirtyFlags = 0x8L;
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
        if (NewsContentStateCodes.viewModel == variableId) {
            setViewModel((com.wellatro.evvaza.newscontent.ui.setting.FeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.wellatro.evvaza.newscontent.ui.setting.FeedbackViewModel ViewModel) {
        // The field is written before the flag, so the next executeBindings reads the new model;
        // bit 0x4 lies in both masks, so both LiveData are fetched and registered again.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(NewsContentStateCodes.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration; returning true asks the
        // framework for a rebind.
        switch (localFieldId) {
            case 0 :
                return onFieldChangeTextData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onFieldChangeCountData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onFieldChangeTextData(androidx.lifecycle.MutableLiveData<java.lang.String> TextData, int fieldId) {
        // Only the _all field id sets the bit; any other id leaves the flags untouched and returns
        // false.
        if (fieldId == NewsContentStateCodes._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChangeCountData(androidx.lifecycle.MutableLiveData<java.lang.Integer> CountData, int fieldId) {
        if (fieldId == NewsContentStateCodes._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> textData = null;
        int countDataGetValueJavaLangIntegerNull = 0;
        java.lang.Integer countDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> countData = null;
        com.wellatro.evvaza.newscontent.ui.setting.FeedbackViewModel viewModel = this.viewModel;
        java.lang.String countDataGetValueJavaLangInteger100 = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is 0x1 | 0x4 | 0x8, so this branch runs for a text change, a new model or a
                // full invalidate; a word count change alone skips it.
                if ((dirtyFlags & 0xdL) != 0) {

                        // read viewModel.getInputText()
                        if (viewModel != null) {
                            textData = viewModel.getInputText();
                        }
                        // When no model is bound, registering null drops the observation held in
                        // slot 0.
                        updateLiveDataRegistration(0, textData);


                        if (textData != null) {
                            // read viewModel.getInputText().getValue()
                            textDataGetValue = textData.getValue();
                        }
                }
                // 0xe is 0x2 | 0x4 | 0x8, the word count counterpart of the mask above.
                if ((dirtyFlags & 0xeL) != 0) {

                        // read viewModel.getWordCount()
                        if (viewModel != null) {
                            countData = viewModel.getWordCount();
                        }
                        updateLiveDataRegistration(1, countData);


                        if (countData != null) {
                            // read viewModel.getWordCount().getValue()
                            countDataGetValue = countData.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getWordCount().getValue())
                        countDataGetValueJavaLangIntegerNull = androidx.databinding.ViewDataBinding.safeUnbox(countDataGetValue);


                        countDataGetValueJavaLangInteger100 = java.lang.String.valueOf(countDataGetValueJavaLangIntegerNull);


                        // A count of 37 yields "37/100"; with no model or a null value the result
                        // is "0/100".
                        countDataGetValueJavaLangInteger100 = countDataGetValueJavaLangInteger100 + ("/100");
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With no model bound, null is written, which empties the box.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feedbackInput, textDataGetValue);
        }
        // Listener setup runs only when 0x8 is present, that is after invalidateAll, and not on
        // each data change.
        if ((dirtyFlags & 0x8L) != 0) {

            // The three null callbacks leave only inverseTextListener, which pushes edits into the
            // model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.feedbackInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inverseTextListener);
            ClickBindingAdapters.bindOnClick(this.submitButton, mCallback1);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wordCount, countDataGetValueJavaLangInteger100);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // viewModel
        com.wellatro.evvaza.newscontent.ui.setting.FeedbackViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.submit();
        }
    }
}
