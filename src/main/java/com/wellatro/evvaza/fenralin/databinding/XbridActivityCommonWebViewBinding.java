package com.wellatro.evvaza.fenralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellatro.common.databinding.LayoutCommonToolbarBinding;
import com.wellatro.evvaza.fenralin.R;
import com.wellatro.xarc.xbrid.XWebView;

/**
 * Data-binding base for xbrid_activity_common_web_view: the common toolbar include above the
 * XWebView that shows the H5 page. It holds no variables.
 */
public abstract class XbridActivityCommonWebViewBinding extends ViewDataBinding {
  @NonNull
  public final LayoutCommonToolbarBinding include;

  @NonNull
  public final XWebView webView;

  public XbridActivityCommonWebViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutCommonToolbarBinding include, XWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    // The included toolbar binding is rebound with this one.
    setContainedBinding(this.include);
    this.webView = webView;
  }

  @NonNull
  public static XbridActivityCommonWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XbridActivityCommonWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XbridActivityCommonWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XbridActivityCommonWebViewBinding>inflateInternal(inflater, R.layout.xbrid_activity_common_web_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static XbridActivityCommonWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<XbridActivityCommonWebViewBinding>inflateInternal(inflater, R.layout.xbrid_activity_common_web_view, null, false, component);
  }

  /**
   * The view must be the root of xbrid_activity_common_web_view, tagged
   * "layout/xbrid_activity_common_web_view_0".
   */
  public static XbridActivityCommonWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XbridActivityCommonWebViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (XbridActivityCommonWebViewBinding)bind(component, view, R.layout.xbrid_activity_common_web_view);
  }
}
