/*
 * Concrete binding built by the module's mapper for activity_public_web_view. The constructor maps
 * the view tree into four slots, casts slots 1 to 3 into the parent's view fields and marks the
 * binding dirty. No expressions are bound, so executeBindings only clears the dirty flags, and
 * setVariable accepts a single variable id.
 */
package com.wellatro.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wellatro.common.R;
import com.wellatro.common.webview.PublicWebViewModel;

import app.config.Levels;

public class ActivityPublicWebViewBindingImpl extends ActivityPublicWebViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.webView, 3);
    }

    @NonNull
    public final LinearLayout mboundView0;
    public long mDirtyFlags;

    public ActivityPublicWebViewBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }

    public ActivityPublicWebViewBindingImpl(
            DataBindingComponent component,
            View root,
            Object[] bindings) {

        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(component, root, 0,
                (Toolbar) bindings[1],
                (TextView) bindings[2],
                (WebView) bindings[3]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can later be retrieved from that view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Any other variable id returns false. A value that is not a PublicWebViewModel fails the
        // cast with ClassCastException.
        if (Levels.HIGH == variableId) {
            setVm((PublicWebViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setVm(@Nullable PublicWebViewModel vm) {
        this.mVm = vm;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the -1 set in the constructor with 0x2, so hasPendingBindings reports true
            // until the next executeBindings resets the flags to 0.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
