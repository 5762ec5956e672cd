/*
 * Holds typed references to the views of the activity_login layout: a checkbox, two text inputs,
 * an image, five text views and two plain dividers. The inflate overloads inflate the layout and
 * pass its root to bind. bind resolves eleven ids in a fixed order, stops at the first view it
 * cannot find, and otherwise builds an immutable binding whose root is the LinearLayout from
 * getRoot. Nothing in this class reads or changes view state; it only finds the views.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellatro.evvaza.newscontent.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The layout root, also returned by getRoot; bind casts to LinearLayout, so the layout's root
   * element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etMobileNo;

  @NonNull
  public final ImageView ivClearMobile;

  @NonNull
  public final TextView tvCodeShow;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvProtocol;

  /**
   * Declared only as View, so any view class with this id satisfies bind; no cast to a narrower
   * type happens.
   */
  @NonNull
  public final View viewDividerMobile;

  @NonNull
  public final View viewDividerPassword;

  /**
   * Arguments bind by position, and five of them are TextView, so swapping two of those in a call
   * still compiles but wires each field to the wrong view.
   */
  public ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbProtocol,
      @NonNull EditText etCode, @NonNull EditText etMobileNo, @NonNull ImageView ivClearMobile,
      @NonNull TextView tvCodeShow, @NonNull TextView tvGetCode, @NonNull TextView tvLogin,
      @NonNull TextView tvPrivacy, @NonNull TextView tvProtocol,
      @NonNull View viewDividerMobile, @NonNull View viewDividerPassword) {
    this.rootView = rootView;
    this.cbProtocol = cbProtocol;
    this.etCode = etCode;
    this.etMobileNo = etMobileNo;
    this.ivClearMobile = ivClearMobile;
    this.tvCodeShow = tvCodeShow;
    this.tvGetCode = tvGetCode;
    this.tvLogin = tvLogin;
    this.tvPrivacy = tvPrivacy;
    this.tvProtocol = tvProtocol;
    this.viewDividerMobile = viewDividerMobile;
    this.viewDividerPassword = viewDividerPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root and not parent; attaching
    // happens below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // When true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its resource name.
    int id;
    // Ids are tried in the order written, and only the first missing one is reported: if both
    // tv_login and tv_privacy are absent, the exception names tv_login only. findViewById searches
    // rootView and its descendants.
    missingId: {
      id = R.id.cb_protocol;
      CheckBox cbProtocol = rootView.findViewById(id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_mobileNo;
      EditText etMobileNo = rootView.findViewById(id);
      if (etMobileNo == null) {
        break missingId;
      }

      id = R.id.iv_clear_mobile;
      ImageView ivClearMobile = rootView.findViewById(id);
      if (ivClearMobile == null) {
        break missingId;
      }

      id = R.id.tv_codeShow;
      TextView tvCodeShow = rootView.findViewById(id);
      if (tvCodeShow == null) {
        break missingId;
      }

      id = R.id.tv_getCode;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.view_divider_mobile;
      View viewDividerMobile = rootView.findViewById(id);
      if (viewDividerMobile == null) {
        break missingId;
      }

      id = R.id.view_divider_password;
      View viewDividerPassword = rootView.findViewById(id);
      if (viewDividerPassword == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view.
      return new ActivityLoginBinding((LinearLayout) rootView, cbProtocol, etCode, etMobileNo,
          ivClearMobile, tvCodeShow, tvGetCode, tvLogin, tvPrivacy, tvProtocol,
          viewDividerMobile, viewDividerPassword);
    }
    // Builds the message from the resource's package:type/entry name; an id unknown to these
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
