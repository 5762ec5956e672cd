/*
 * Binds the view_life_account_auth_identity_info_edit layout. It requires the same five child ids
 * as the business info edit binding: et_content, iv_clear, tv_content, tv_error_tips and
 * view_divider, under a YdConstraintLayout root. The inflate overloads create the layout and route
 * it through bind. bind checks those ids in that order and throws a NullPointerException naming
 * the first one absent; on success the constructor just stores the references.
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
public final class ViewLifeAccountAuthIdentityInfoEditBinding implements ViewBinding {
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

  @NonNull
  public final View viewDivider;

  /**
   * Assigns each argument to its final field unchanged. Nothing here checks for null, so the
   * non-null guarantee comes from bind having found every view.
   */
  public ViewLifeAccountAuthIdentityInfoEditBinding(@NonNull YdConstraintLayout root,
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
  public static ViewLifeAccountAuthIdentityInfoEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLifeAccountAuthIdentityInfoEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the new root instead of the parent, which keeps bind pointed
    // at the right view, while a given parent still shapes the layout parameters. Attaching is a
    // separate step below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_life_account_auth_identity_info_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLifeAccountAuthIdentityInfoEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the last id tried, and a null lookup breaks past the return so that id feeds the
    // exception message. For example, a layout lacking iv_clear fails right after et_content is
    // found, with id equal to R.id.iv_clear.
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

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ViewLifeAccountAuthIdentityInfoEditBinding((YdConstraintLayout) rootView, etContent,
          ivClear, tvContent, tvErrorTips, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
