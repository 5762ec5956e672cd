/*
 * Abstract data-binding base for the activity_feedback layout: it exposes four views and a
 * bindable FeedbackViewModel, and a concrete subclass supplies setViewModel and the binding logic.
 * Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_feedback. When no component is passed they use
 * DataBindingUtil's default component, and they cast the result to this type.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellatro.evvaza.newscontent.widget.CommonTopBarView;
import com.wellatro.evvaza.newscontent.R;
import com.wellatro.evvaza.newscontent.ui.setting.FeedbackViewModel;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final CommonTopBarView topBar;

  @NonNull
  public final EditText feedbackInput;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView wordCount;

  /**
   * Set by the subclass's setViewModel; getViewModel returns it directly, so it stays null until a
   * model is bound.
   */
  @Bindable
  public FeedbackViewModel viewModel;

  /**
   * _localFieldCount is forwarded to ViewDataBinding as the number of observed fields the subclass
   * registers.
   */
  public ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTopBarView topBar, EditText feedbackInput, TextView submitButton, TextView wordCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.feedbackInput = feedbackInput;
    this.submitButton = submitButton;
    this.wordCount = wordCount;
  }

  public abstract void setViewModel(@Nullable FeedbackViewModel viewModel);

  @Nullable
  public FeedbackViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload below, which inflates with no parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal returns a ViewDataBinding, so this cast holds only if the inflated layout
    // produced this binding class.
    return (ActivityFeedbackBinding)inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityFeedbackBinding)inflateInternal(inflater, R.layout.activity_feedback, null, false, bindingComponent);
  }

  public static ActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Gets the binding for a view that was already inflated from activity_feedback.
    return (ActivityFeedbackBinding)bind(bindingComponent, view, R.layout.activity_feedback);
  }
}
