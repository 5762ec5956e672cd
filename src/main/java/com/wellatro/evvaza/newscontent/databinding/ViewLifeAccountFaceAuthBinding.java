/*
 * Wraps the view_life_account_face_auth layout, rooted at a YdConstraintLayout, and exposes its
 * four YdTextView children and a plain divider View as final fields. Callers either inflate the
 * layout through an inflate overload or pass an existing tree to bind. Both paths end in bind,
 * which locates each required child by id and throws if any is absent.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellatro.nightmode.widget.YdConstraintLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.evvaza.newscontent.R;

public final class ViewLifeAccountFaceAuthBinding implements ViewBinding {
  @NonNull
  public final YdConstraintLayout rootView;

  @NonNull
  public final YdTextView faceAuth;

  @NonNull
  public final YdTextView faceAuthErrorTips;

  @NonNull
  public final YdTextView faceAuthResult;

  @NonNull
  public final YdTextView faceAuthStart;

  @NonNull
  public final View divider;

  public ViewLifeAccountFaceAuthBinding(@NonNull YdConstraintLayout rootView,
      @NonNull YdTextView faceAuth, @NonNull YdTextView faceAuthErrorTips,
      @NonNull YdTextView faceAuthResult, @NonNull YdTextView faceAuthStart, @NonNull View divider) {
    this.rootView = rootView;
    this.faceAuth = faceAuth;
    this.faceAuthErrorTips = faceAuthErrorTips;
    this.faceAuthResult = faceAuthResult;
    this.faceAuthStart = faceAuthStart;
    this.divider = divider;
  }

  @Override
  @NonNull
  public YdConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLifeAccountFaceAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument overload with no parent, so the returned root is not attached and
    // carries no layout parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLifeAccountFaceAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout parameters here. Attaching is left to addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_life_account_face_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLifeAccountFaceAuthBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its id.
    int id;
    // The divider is looked up as a plain View, so any view type under view_divider passes the
    // check. The text fields must be YdTextView instances, or the assignment from findViewById
    // fails with a ClassCastException.
    missingId: {
      id = R.id.tv_face_auth;
      YdTextView faceAuth = rootView.findViewById(id);
      if (faceAuth == null) {
        break missingId;
      }

      id = R.id.tv_face_auth_error_tips;
      YdTextView faceAuthErrorTips = rootView.findViewById(id);
      if (faceAuthErrorTips == null) {
        break missingId;
      }

      id = R.id.tv_face_auth_result;
      YdTextView faceAuthResult = rootView.findViewById(id);
      if (faceAuthResult == null) {
        break missingId;
      }

      id = R.id.tv_face_auth_start;
      YdTextView faceAuthStart = rootView.findViewById(id);
      if (faceAuthStart == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The root must be a YdConstraintLayout; the cast fails otherwise, even when every child was
      // found.
      return new ViewLifeAccountFaceAuthBinding((YdConstraintLayout) rootView, faceAuth,
          faceAuthErrorTips, faceAuthResult, faceAuthStart, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
