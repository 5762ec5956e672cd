/*
 * Abstract binding for the activity_public_web_view layout, holding its toolbar, title text and
 * web view plus the bindable vm model. The static bind and inflate overloads all end in
 * ViewDataBinding.bind or inflateInternal with this layout id, and the data-binding runtime then
 * picks the concrete class through the module's mapper. setVm is left to that subclass.
 */
package com.wellatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellatro.common.R;
import com.wellatro.common.webview.PublicWebViewModel;

public abstract class ActivityPublicWebViewBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final WebView webView;

    @Bindable
    public PublicWebViewModel mVm;

    public ActivityPublicWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar, TextView tvTitle, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.webView = webView;
    }

    /**
     * Binds an already inflated view using the default DataBindingComponent. The view must come
     * from activity_public_web_view.
     */
    public static ActivityPublicWebViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPublicWebViewBinding bind(@NonNull View view, @Nullable Object component) {
        return ViewDataBinding.bind(component, view, R.layout.activity_public_web_view);
    }

    @NonNull
    public static ActivityPublicWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublicWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPublicWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPublicWebViewBinding>inflateInternal(inflater, R.layout.activity_public_web_view, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityPublicWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityPublicWebViewBinding>inflateInternal(inflater, R.layout.activity_public_web_view, null, false, component);
    }

    public abstract void setVm(@Nullable PublicWebViewModel vm);

    @Nullable
    public PublicWebViewModel getVm() {
        return mVm;
    }
}
