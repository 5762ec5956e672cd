/*
 * Wraps the view_life_account_auth_image layout, a YdConstraintLayout with clear, content and
 * placeholder images. inflate produces the root and calls bind, which requires iv_clear,
 * iv_content and iv_place_holder in that order. If one is missing, bind throws a
 * NullPointerException carrying the first missing view's resource name. Otherwise it returns a
 * binding holding the three images and the root.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellatro.nightmode.widget.YdConstraintLayout;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.evvaza.newscontent.R;

/**
 * 类描述：生活号认证申请图片组件
 */
public final class ViewLifeAccountAuthImageBinding implements ViewBinding {
  @NonNull
  public final YdConstraintLayout root;

  @NonNull
  public final YdImageView ivClear;

  @NonNull
  public final YdImageView ivContent;

  @NonNull
  public final YdImageView ivPlaceHolder;

  public ViewLifeAccountAuthImageBinding(@NonNull YdConstraintLayout root,
      @NonNull YdImageView ivClear, @NonNull YdImageView ivContent,
      @NonNull YdImageView ivPlaceHolder) {
    this.root = root;
    this.ivClear = ivClear;
    this.ivContent = ivContent;
    this.ivPlaceHolder = ivPlaceHolder;
  }

  @Override
  @NonNull
  public YdConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates without a parent, so the root stays detached and gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static ViewLifeAccountAuthImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLifeAccountAuthImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_life_account_auth_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLifeAccountAuthImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // All three children share one type, so only the id order decides which one an error reports.
    // A missing iv_content is reported only after iv_clear has been found.
    missingId: {
      id = R.id.iv_clear;
      YdImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_content;
      YdImageView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_place_holder;
      YdImageView ivPlaceHolder = rootView.findViewById(id);
      if (ivPlaceHolder == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a YdConstraintLayout; any other type
      // throws ClassCastException.
      return new ViewLifeAccountAuthImageBinding((YdConstraintLayout) rootView, ivClear, ivContent,
          ivPlaceHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
