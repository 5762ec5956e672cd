/*
 * Wraps the activity_withdraw layout in one object with a field for each required view: an amount
 * input, an included toolbar, two images, a LinearLayout container and eight text views. The
 * inflate overloads create the tree and pass it to bind. bind looks up the thirteen children in a
 * fixed order and returns the binding only if every one exists. bind works equally on a tree
 * inflated elsewhere, and getRoot hands back the root after bind has cast it.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellatro.common.databinding.LayoutCommonToolbarBinding;
import com.wellatro.evvaza.newscontent.R;

public final class ActivityWithdrawBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etAmount;

  /**
   * Holds the toolbar include as a binding of its own, so the toolbar's views are reached through
   * this field.
   */
  @NonNull
  public final LayoutCommonToolbarBinding include;

  @NonNull
  public final ImageView ivClearAmount;

  @NonNull
  public final ImageView ivHeader;

  /**
   * A container found inside the root by its ID, distinct from rootView even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout llBalanceAndFee;

  @NonNull
  public final TextView tvAvailableBalance;

  @NonNull
  public final TextView tvChargeDescription;

  @NonNull
  public final TextView tvEnterError;

  @NonNull
  public final TextView tvHandlingFee;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvToWithdraw;

  @NonNull
  public final TextView tvWithdrawAll;

  /**
   * Arguments are stored as given with no checks; bind is the path that ensures each one is a
   * non-null view of the declared type.
   */
  public ActivityWithdrawBinding(@NonNull LinearLayout rootView, @NonNull EditText etAmount,
      @NonNull LayoutCommonToolbarBinding include, @NonNull ImageView ivClearAmount,
      @NonNull ImageView ivHeader, @NonNull LinearLayout llBalanceAndFee,
      @NonNull TextView tvAvailableBalance, @NonNull TextView tvChargeDescription,
      @NonNull TextView tvEnterError, @NonNull TextView tvHandlingFee, @NonNull TextView tvMobile,
      @NonNull TextView tvName, @NonNull TextView tvToWithdraw, @NonNull TextView tvWithdrawAll) {
    this.rootView = rootView;
    this.etAmount = etAmount;
    this.include = include;
    this.ivClearAmount = ivClearAmount;
    this.ivHeader = ivHeader;
    this.llBalanceAndFee = llBalanceAndFee;
    this.tvAvailableBalance = tvAvailableBalance;
    this.tvChargeDescription = tvChargeDescription;
    this.tvEnterError = tvEnterError;
    this.tvHandlingFee = tvHandlingFee;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvToWithdraw = tvToWithdraw;
    this.tvWithdrawAll = tvWithdrawAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so parent, if present, only provides layout parameters
    // for the root; passing attachToParent as true with no parent fails at that call.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // The first missing child breaks out and is reported by its resource name.
    int id;
    missingId: {
      // id always holds the ID of the lookup in progress, and a break leaves it at the failing
      // one. For example, if et_amount and include exist but iv_clear_amount does not, the message
      // names iv_clear_amount even when later views are also missing.
      id = R.id.et_amount;
      EditText etAmount = (EditText) rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The include is turned into a LayoutCommonToolbarBinding as soon as it is found, before the
      // remaining lookups, so that work is done even when a later view turns out to be missing.
      LayoutCommonToolbarBinding binding_include = LayoutCommonToolbarBinding.bind(include);

      id = R.id.iv_clear_amount;
      ImageView ivClearAmount = (ImageView) rootView.findViewById(id);
      if (ivClearAmount == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = (ImageView) rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ll_balance_and_fee;
      // Cast to LinearLayout: a view of another type under ll_balance_and_fee throws
      // ClassCastException rather than reaching the missing-view message.
      LinearLayout llBalanceAndFee = (LinearLayout) rootView.findViewById(id);
      if (llBalanceAndFee == null) {
        break missingId;
      }

      id = R.id.tv_available_balance;
      TextView tvAvailableBalance = (TextView) rootView.findViewById(id);
      if (tvAvailableBalance == null) {
        break missingId;
      }

      id = R.id.tv_charge_description;
      TextView tvChargeDescription = (TextView) rootView.findViewById(id);
      if (tvChargeDescription == null) {
        break missingId;
      }

      id = R.id.tv_enter_error;
      TextView tvEnterError = (TextView) rootView.findViewById(id);
      if (tvEnterError == null) {
        break missingId;
      }

      id = R.id.tv_handling_fee;
      TextView tvHandlingFee = (TextView) rootView.findViewById(id);
      if (tvHandlingFee == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = (TextView) rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_to_withdraw;
      TextView tvToWithdraw = (TextView) rootView.findViewById(id);
      if (tvToWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_all;
      TextView tvWithdrawAll = (TextView) rootView.findViewById(id);
      if (tvWithdrawAll == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the root itself must be a LinearLayout or
      // this cast throws.
      return new ActivityWithdrawBinding((LinearLayout) rootView, etAmount, binding_include,
          ivClearAmount, ivHeader, llBalanceAndFee, tvAvailableBalance, tvChargeDescription,
          tvEnterError, tvHandlingFee, tvMobile, tvName, tvToWithdraw, tvWithdrawAll);
    }
    // Resources.getResourceName gives the package:type/entry form, so the message shows which
    // layout ID is absent rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
