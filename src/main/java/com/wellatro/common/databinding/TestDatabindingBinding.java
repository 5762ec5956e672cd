/*
 * Declares the data-binding holder for test_databinding, whose only state is a bindable
 * BaseViewModel. The inflate and bind overloads all reduce to ViewDataBinding calls keyed by
 * R.layout.test_databinding, with the default component filled in when none is given. The view
 * model is read through getViewModel here, while setting it is left abstract for the subclass.
 */
package com.wellatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellatro.common.R;
import com.wellatro.common.mvvm.BaseViewModel;

public abstract class TestDatabindingBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel and null until a model is set.
   */
  @Bindable
  public BaseViewModel mViewModel;

  public TestDatabindingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TestDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TestDatabindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TestDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TestDatabindingBinding>inflateInternal(inflater, R.layout.test_databinding, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TestDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TestDatabindingBinding>inflateInternal(inflater, R.layout.test_databinding, null, false, component);
  }

  public static TestDatabindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TestDatabindingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from test_databinding, since bind picks the binding class by that
    // layout id.
    return (TestDatabindingBinding)bind(component, view, R.layout.test_databinding);
  }

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations store the model in mViewModel, which getViewModel then returns.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);
}
