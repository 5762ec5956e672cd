/*
 * View binding for activity_life_account_create: it wraps a FrameLayout root and eight views,
 * including an AppCompat button and edit text, a back icon, four text views and a divider. inflate
 * creates the layout and always passes its root to bind. bind checks each id in turn and either
 * returns the full binding or throws a NullPointerException naming the first id it could not find.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.wellatro.evvaza.newscontent.R;

public final class ActivityLifeAccountCreateBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatButton createAccountButton;

  @NonNull
  public final AppCompatEditText accountInput;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView errorTipsText;

  @NonNull
  public final TextView postNameText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView userNameText;

  /**
   * Typed as plain View, so the lookup accepts whatever view class the layout uses for v_divider.
   */
  @NonNull
  public final View divider;

  public ActivityLifeAccountCreateBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton createAccountButton, @NonNull AppCompatEditText accountInput,
      @NonNull ImageView backIcon, @NonNull TextView errorTipsText, @NonNull TextView postNameText,
      @NonNull TextView titleText, @NonNull TextView userNameText, @NonNull View divider) {
    this.rootView = rootView;
    this.createAccountButton = createAccountButton;
    this.accountInput = accountInput;
    this.backIcon = backIcon;
    this.errorTipsText = errorTipsText;
    this.postNameText = postNameText;
    this.titleText = titleText;
    this.userNameText = userNameText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLifeAccountCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLifeAccountCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching, so the parent supplies layout parameters;
    // attachToParent true then calls addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_life_account_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLifeAccountCreateBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so it identifies the missing view after a break.
    int id;
    missingId: {
      id = R.id.btn_create_account;
      // findViewById is generic, so the result is cast to AppCompatButton on assignment; a view of
      // another class under this id throws ClassCastException rather than the missing-view error.
      AppCompatButton createAccountButton = rootView.findViewById(id);
      if (createAccountButton == null) {
        break missingId;
      }

      id = R.id.et_account;
      AppCompatEditText accountInput = rootView.findViewById(id);
      if (accountInput == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.tv_error_tips;
      TextView errorTipsText = rootView.findViewById(id);
      if (errorTipsText == null) {
        break missingId;
      }

      id = R.id.tv_post_name;
      TextView postNameText = rootView.findViewById(id);
      if (postNameText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userNameText = rootView.findViewById(id);
      if (userNameText == null) {
        break missingId;
      }

      // The divider is checked last, so it is reported missing only when all seven earlier views
      // were found.
      id = R.id.v_divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws.
      return new ActivityLifeAccountCreateBinding((FrameLayout) rootView, createAccountButton,
          accountInput, backIcon, errorTipsText, postNameText, titleText, userNameText, divider);
    }
    // For example, with tv_title absent the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
