/*
 * Binds the view_life_account_auth_business_info_edit layout, whose YdConstraintLayout root
 * contains an edit field, a clear image, a content text, an error-tips text and a divider view.
 * inflate builds the layout and defers to bind, which finds all five children by id and constructs
 * the binding. The binding exposes them as final public fields plus getRoot. Nothing here sets up
 * listeners or keeps any state beyond those references.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellatro.nightmode.widget.YdConstraintLayout;
import com.wellatro.nightmode.widget.YdEditText;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.evvaza.newscontent.R;

/**
 * 类描述：生活号认证申请编辑组件
 */
public final class ViewLifeAccountAuthBusinessInfoEditBinding implements ViewBinding {
  /**
   * getRoot returns this field, which is the very view passed to bind.
   */
  @NonNull
  public final YdConstraintLayout root;

  @NonNull
  public final YdEditText etContent;

  @NonNull
  public final YdImageView ivClear;

  @NonNull
  public final YdTextView tvContent;

  @NonNull
  public final YdTextView tvErrorTips;

  /**
   * Typed as plain View, so bind accepts any widget class found at view_divider.
   */
  @NonNull
  public final View viewDivider;

  public ViewLifeAccountAuthBusinessInfoEditBinding(@NonNull YdConstraintLayout root,
      @NonNull YdEditText etContent, @NonNull YdImageView ivClear, @NonNull YdTextView tvContent,
      @NonNull YdTextView tvErrorTips, @NonNull View viewDivider) {
    this.root = root;
    this.etContent = etContent;
    this.ivClear = ivClear;
    this.tvContent = tvContent;
    this.tvErrorTips = tvErrorTips;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public YdConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewLifeAccountAuthBusinessInfoEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLifeAccountAuthBusinessInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value. With attachToParent true the root
    // is then added to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.view_life_account_auth_business_info_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLifeAccountAuthBusinessInfoEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.et_content;
      YdEditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      YdImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.tv_content;
      YdTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_error_tips;
      YdTextView tvErrorTips = rootView.findViewById(id);
      if (tvErrorTips == null) {
        break missingId;
      }

      // Looked up last, so if both tv_error_tips and view_divider were missing, the exception
      // would name tv_error_tips only.
      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ViewLifeAccountAuthBusinessInfoEditBinding((YdConstraintLayout) rootView, etContent,
          ivClear, tvContent, tvErrorTips, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
