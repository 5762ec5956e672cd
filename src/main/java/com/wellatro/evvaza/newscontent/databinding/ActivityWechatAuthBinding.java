/*
 * Wraps the activity_wechat_auth layout: a LinearLayout root, an included toolbar and one text
 * view. inflate creates the tree and calls bind. bind finds the include, binds it through
 * LayoutCommonToolbarBinding, then finds the text view, and returns the binding only when both
 * exist.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellatro.common.databinding.LayoutCommonToolbarBinding;
import com.wellatro.evvaza.newscontent.R;

public final class ActivityWechatAuthBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutCommonToolbarBinding include;

  @NonNull
  public final TextView tvToAuth;

  public ActivityWechatAuthBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonToolbarBinding include, @NonNull TextView tvToAuth) {
    this.rootView = rootView;
    this.include = include;
    this.tvToAuth = tvToAuth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWechatAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWechatAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used for layout parameters during inflation; attaching happens afterwards
    // through addView, which needs a non-null parent, and both inflate paths end in bind.
    View root = inflater.inflate(R.layout.activity_wechat_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWechatAuthBinding bind(@NonNull View rootView) {
    // The first missing child breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The include is bound before tv_to_auth is looked up, so the toolbar binding is built even
      // when the later lookup then fails.
      LayoutCommonToolbarBinding binding_include = LayoutCommonToolbarBinding.bind(include);

      id = R.id.tv_to_auth;
      TextView tvToAuth = (TextView) rootView.findViewById(id);
      if (tvToAuth == null) {
        break missingId;
      }

      // Callers reach toolbar children through the include field's own binding, not through this
      // object; the root must be a LinearLayout or this cast throws.
      return new ActivityWechatAuthBinding((LinearLayout) rootView, binding_include, tvToAuth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
