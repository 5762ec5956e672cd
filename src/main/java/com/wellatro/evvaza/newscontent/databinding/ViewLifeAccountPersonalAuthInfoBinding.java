/*
 * Binds the view_life_account_personal_auth_info layout to final fields; its ConstraintLayout root
 * holds paired title and content text views plus two plain views. The inflate overloads turn the
 * layout into a view tree and pass it to bind, and bind may also be called on an existing tree.
 * bind looks up all eleven children in a fixed order and returns a holder only when every one is
 * present. Otherwise it throws a NullPointerException carrying the resource name of the first
 * missing id.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wellatro.evvaza.newscontent.R;

public final class ViewLifeAccountPersonalAuthInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView contentIdCardNo;

  @NonNull
  public final TextView contentOccupationLabel;

  @NonNull
  public final TextView contentPhoneNo;

  @NonNull
  public final TextView contentRealName;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView titleIdCardNo;

  @NonNull
  public final TextView titleOccupationLabel;

  @NonNull
  public final TextView titlePhoneNo;

  @NonNull
  public final TextView titleRealName;

  /**
   * Plain View, so the element under view_auth_complete may be of any view type.
   */
  @NonNull
  public final View authCompleteView;

  @NonNull
  public final View topView;

  public ViewLifeAccountPersonalAuthInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentIdCardNo, @NonNull TextView contentOccupationLabel,
      @NonNull TextView contentPhoneNo, @NonNull TextView contentRealName,
      @NonNull TextView accountName, @NonNull TextView titleIdCardNo,
      @NonNull TextView titleOccupationLabel, @NonNull TextView titlePhoneNo,
      @NonNull TextView titleRealName, @NonNull View authCompleteView, @NonNull View topView) {
    this.rootView = rootView;
    this.contentIdCardNo = contentIdCardNo;
    this.contentOccupationLabel = contentOccupationLabel;
    this.contentPhoneNo = contentPhoneNo;
    this.contentRealName = contentRealName;
    this.accountName = accountName;
    this.titleIdCardNo = titleIdCardNo;
    this.titleOccupationLabel = titleOccupationLabel;
    this.titlePhoneNo = titlePhoneNo;
    this.titleRealName = titleRealName;
    this.authCompleteView = authCompleteView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLifeAccountPersonalAuthInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, returning a detached root with no layout
    // parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLifeAccountPersonalAuthInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the inflater give the root layout
    // parameters for that container while leaving attachment to addView. That call requires parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_life_account_personal_auth_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLifeAccountPersonalAuthInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its id.
    int id;
    // Content fields are checked before title fields, so when tv_content_phone_no and
    // tv_title_real_name are both absent, the message names tv_content_phone_no.
    missingId: {
      id = R.id.tv_content_id_card_no;
      TextView contentIdCardNo = rootView.findViewById(id);
      if (contentIdCardNo == null) {
        break missingId;
      }

      id = R.id.tv_content_occupation_label;
      TextView contentOccupationLabel = rootView.findViewById(id);
      if (contentOccupationLabel == null) {
        break missingId;
      }

      id = R.id.tv_content_phone_no;
      TextView contentPhoneNo = rootView.findViewById(id);
      if (contentPhoneNo == null) {
        break missingId;
      }

      id = R.id.tv_content_real_name;
      TextView contentRealName = rootView.findViewById(id);
      if (contentRealName == null) {
        break missingId;
      }

      id = R.id.tv_life_account_name;
      TextView accountName = rootView.findViewById(id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.tv_title_id_card_no;
      TextView titleIdCardNo = rootView.findViewById(id);
      if (titleIdCardNo == null) {
        break missingId;
      }

      id = R.id.tv_title_occupation_label;
      TextView titleOccupationLabel = rootView.findViewById(id);
      if (titleOccupationLabel == null) {
        break missingId;
      }

      id = R.id.tv_title_phone_no;
      TextView titlePhoneNo = rootView.findViewById(id);
      if (titlePhoneNo == null) {
        break missingId;
      }

      id = R.id.tv_title_real_name;
      TextView titleRealName = rootView.findViewById(id);
      if (titleRealName == null) {
        break missingId;
      }

      id = R.id.view_auth_complete;
      View authCompleteView = rootView.findViewById(id);
      if (authCompleteView == null) {
        break missingId;
      }

      id = R.id.view_top;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      // All eleven lookups succeeded here, but the cast still requires the root itself to be a
      // ConstraintLayout and throws a ClassCastException if it is not.
      return new ViewLifeAccountPersonalAuthInfoBinding((ConstraintLayout) rootView, contentIdCardNo,
          contentOccupationLabel, contentPhoneNo, contentRealName, accountName, titleIdCardNo,
          titleOccupationLabel, titlePhoneNo, titleRealName, authCompleteView, topView);
    }
    // id holds the lookup that broke out of the block; getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
