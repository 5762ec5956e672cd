/*
 * Holds direct references to the views of the view_life_account_enterprise_auth_info layout, whose
 * root is a CardView, so callers reach its eight text views without repeated lookups. Both inflate
 * overloads turn the layout into a view tree and pass it to bind, which finds each required child
 * by id and either builds the holder or throws, naming the first id it could not find. Once built,
 * every field is final and points into the same tree that getRoot returns.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.wellatro.evvaza.newscontent.R;

public final class ViewLifeAccountEnterpriseAuthInfoBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView auditStatus;

  @NonNull
  public final TextView authType;

  @NonNull
  public final TextView contentManagerInfo;

  @NonNull
  public final TextView contentRegistrationCode;

  @NonNull
  public final TextView contentRegistrationName;

  @NonNull
  public final TextView titleManagerInfo;

  @NonNull
  public final TextView titleRegistrationCode;

  @NonNull
  public final TextView titleRegistrationName;

  /**
   * Takes views that were already found; bind is the path that checks them against the layout, so
   * calling this directly skips that check.
   */
  public ViewLifeAccountEnterpriseAuthInfoBinding(@NonNull CardView rootView,
      @NonNull TextView auditStatus, @NonNull TextView authType,
      @NonNull TextView contentManagerInfo, @NonNull TextView contentRegistrationCode,
      @NonNull TextView contentRegistrationName, @NonNull TextView titleManagerInfo,
      @NonNull TextView titleRegistrationCode, @NonNull TextView titleRegistrationName) {
    this.rootView = rootView;
    this.auditStatus = auditStatus;
    this.authType = authType;
    this.contentManagerInfo = contentManagerInfo;
    this.contentRegistrationCode = contentRegistrationCode;
    this.contentRegistrationName = contentRegistrationName;
    this.titleManagerInfo = titleManagerInfo;
    this.titleRegistrationCode = titleRegistrationCode;
    this.titleRegistrationName = titleRegistrationName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLifeAccountEnterpriseAuthInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from any container, and the caller
    // decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLifeAccountEnterpriseAuthInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout parameters that suit that container, while
    // false stops it from attaching the view. Attaching is left to addView below, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_life_account_enterprise_auth_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLifeAccountEnterpriseAuthInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its id.
    int id;
    // Lookups run in a fixed order, so when several ids are missing only the first is reported:
    // with both tv_auth_type and tv_title_registration_name absent, the message names
    // tv_auth_type.
    missingId: {
      id = R.id.tv_audit_status;
      TextView auditStatus = rootView.findViewById(id);
      if (auditStatus == null) {
        break missingId;
      }

      id = R.id.tv_auth_type;
      TextView authType = rootView.findViewById(id);
      if (authType == null) {
        break missingId;
      }

      id = R.id.tv_content_manager_info;
      TextView contentManagerInfo = rootView.findViewById(id);
      if (contentManagerInfo == null) {
        break missingId;
      }

      id = R.id.tv_content_registration_code;
      TextView contentRegistrationCode = rootView.findViewById(id);
      if (contentRegistrationCode == null) {
        break missingId;
      }

      id = R.id.tv_content_registration_name;
      TextView contentRegistrationName = rootView.findViewById(id);
      if (contentRegistrationName == null) {
        break missingId;
      }

      id = R.id.tv_title_manager_info;
      TextView titleManagerInfo = rootView.findViewById(id);
      if (titleManagerInfo == null) {
        break missingId;
      }

      id = R.id.tv_title_registration_code;
      TextView titleRegistrationCode = rootView.findViewById(id);
      if (titleRegistrationCode == null) {
        break missingId;
      }

      id = R.id.tv_title_registration_name;
      TextView titleRegistrationName = rootView.findViewById(id);
      if (titleRegistrationName == null) {
        break missingId;
      }

      // The cast requires the root of the bound tree to be a CardView; any other root fails here
      // with a ClassCastException instead of the missing-view message.
      return new ViewLifeAccountEnterpriseAuthInfoBinding((CardView) rootView, auditStatus, authType,
          contentManagerInfo, contentRegistrationCode, contentRegistrationName, titleManagerInfo,
          titleRegistrationCode, titleRegistrationName);
    }
    // getResourceName gives the package:type/entry form of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
