/*
 * Binds the view_privacy_agreement layout, a ConstraintLayout root with a checkbox and three text
 * views, to final fields. inflate inflates the layout detached, adds it to the parent only when
 * asked, and passes the root to bind. bind looks up the children in a fixed order: cb_agree,
 * tv_agree, tv_privacy_policy, then tv_user_agreement. It stops at the first one that is missing
 * and throws a NullPointerException naming that resource, so a binding exists only when all four
 * were found.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wellatro.evvaza.newscontent.R;

public final class ViewPrivacyAgreementBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvUserAgreement;

  public ViewPrivacyAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbAgree, @NonNull TextView tvAgree, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvUserAgreement) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.tvAgree = tvAgree;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the returned view is the layout root itself, which is what bind
    // expects to receive.
    View root = inflater.inflate(R.layout.view_privacy_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPrivacyAgreementBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one
    int id;
    // Each null check breaks out of this block, so the constructor at its end runs only after all
    // four lookups succeed.
    missingId: {
      id = R.id.cb_agree;
      CheckBox cbAgree = (CheckBox) rootView.findViewById(id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = (TextView) rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = (TextView) rootView.findViewById(id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = (TextView) rootView.findViewById(id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast fails.
      return new ViewPrivacyAgreementBinding((ConstraintLayout) rootView, cbAgree, tvAgree,
          tvPrivacyPolicy, tvUserAgreement);
    }
    // getResourceName gives the full name in the form package:id/entry, so the message identifies
    // the exact view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
