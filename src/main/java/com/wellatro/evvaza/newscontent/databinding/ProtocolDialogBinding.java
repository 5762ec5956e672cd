/*
 * Binds a dialog layout whose YdLinearLayout root holds agree, disagree and privacy-policy text
 * views. inflate builds a new root, attaches it to a parent only when asked, and passes it to
 * bind. bind finds the three ids in order and returns only if each is present. Otherwise it throws
 * a NullPointerException naming the first missing one.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.evvaza.newscontent.R;

public final class ProtocolDialogBinding implements ViewBinding {
  @NonNull
  public final YdLinearLayout rootView;

  @NonNull
  public final YdTextView tvAgree;

  @NonNull
  public final YdTextView tvDisagree;

  @NonNull
  public final YdTextView tvPrivacyPolicyTwo;

  public ProtocolDialogBinding(@NonNull YdLinearLayout rootView, @NonNull YdTextView tvAgree,
      @NonNull YdTextView tvDisagree, @NonNull YdTextView tvPrivacyPolicyTwo) {
    this.rootView = rootView;
    this.tvAgree = tvAgree;
    this.tvDisagree = tvDisagree;
    this.tvPrivacyPolicyTwo = tvPrivacyPolicyTwo;
  }

  @Override
  @NonNull
  public YdLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProtocolDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProtocolDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies LayoutParams for the root. The false argument keeps
    // attaching under the caller's flag.
    View root = inflater.inflate(R.layout.protocol_dialog, parent, false);
    // A true flag with a null parent fails at addView, so a parent must be passed whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProtocolDialogBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_agree;
      YdTextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_disagree;
      YdTextView tvDisagree = rootView.findViewById(id);
      if (tvDisagree == null) {
        break missingId;
      }

      id = R.id.tv_privacyPolicyTwo;
      YdTextView tvPrivacyPolicyTwo = rootView.findViewById(id);
      if (tvPrivacyPolicyTwo == null) {
        break missingId;
      }

      // The root must be a YdLinearLayout. A different root type throws ClassCastException here,
      // after all three lookups have passed.
      return new ProtocolDialogBinding((YdLinearLayout) rootView, tvAgree, tvDisagree,
          tvPrivacyPolicyTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
