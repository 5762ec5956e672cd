/*
 * Holds typed references to the views of the activity_manager_change layout. It covers three text
 * inputs, two guidelines, a nested toolbar binding, five linear containers, a NumberCheckView, ten
 * text views and a divider. inflate hands the root to bind, which checks 24 ids in a fixed order
 * and then builds an immutable binding. One entry, include, is held as its own binding object
 * built from an included view rather than as a plain view. Reading and writing view state is left
 * to the caller.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.wellatro.common.databinding.LayoutCommonToolbarBinding;
import com.wellatro.evvaza.newscontent.R;
import com.wellatro.evvaza.newscontent.widget.NumberCheckView;

public final class ActivityManagerChangeBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind casts to ConstraintLayout, so another root class throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etNewCode;

  @NonNull
  public final EditText etNewMobile;

  @NonNull
  public final EditText etOldCode;

  /**
   * Guideline is a ConstraintLayout helper, yet bind still requires it like any visible view;
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  /**
   * A nested binding, not a view; its getRoot is the view found at R.id.include, and the toolbar's
   * children are reached through it.
   */
  @NonNull
  public final LayoutCommonToolbarBinding include;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout llNew;

  @NonNull
  public final LinearLayout llOld;

  @NonNull
  public final LinearLayout llOldMobile;

  @NonNull
  public final LinearLayout llProtocol;

  @NonNull
  public final LinearLayout llVerificationCode;

  /**
   * NumberCheckView comes from this app's widget package; bind only checks that a view with this
   * id exists and has this type.
   */
  @NonNull
  public final NumberCheckView ncvMobile;

  @NonNull
  public final TextView tvChangeAccount;

  @NonNull
  public final TextView tvChangeTips;

  /**
   * The ids tv_codeShow and tv_getCode also appear in the login layout; lookups here search only
   * this tree, so the two layouts do not conflict.
   */
  @NonNull
  public final TextView tvCodeShow;

  @NonNull
  public final TextView tvConfirmChange;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvRegisterTips;

  @NonNull
  public final TextView tvSerialNumber1;

  @NonNull
  public final TextView tvSerialNumber2;

  @NonNull
  public final TextView tvVerifyNewAccount;

  @NonNull
  public final TextView tvVerifyOldAccount;

  /**
   * Plain View, so any view class at view_line satisfies bind.
   */
  @NonNull
  public final View viewLine;

  /**
   * Parameters bind by position. Ten are TextView and five are LinearLayout, so reordering
   * arguments of the same type compiles but swaps the fields silently. Keep this list, the field
   * list and the call in bind in the same order.
   */
  public ActivityManagerChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etNewCode, @NonNull EditText etNewMobile, @NonNull EditText etOldCode,
      @NonNull Guideline glLeft, @NonNull Guideline glRight,
      @NonNull LayoutCommonToolbarBinding include, @NonNull ImageView ivCheck,
      @NonNull LinearLayout llNew, @NonNull LinearLayout llOld, @NonNull LinearLayout llOldMobile,
      @NonNull LinearLayout llProtocol, @NonNull LinearLayout llVerificationCode,
      @NonNull NumberCheckView ncvMobile, @NonNull TextView tvChangeAccount,
      @NonNull TextView tvChangeTips, @NonNull TextView tvCodeShow, @NonNull TextView tvConfirmChange,
      @NonNull TextView tvGetCode, @NonNull TextView tvRegisterTips,
      @NonNull TextView tvSerialNumber1, @NonNull TextView tvSerialNumber2,
      @NonNull TextView tvVerifyNewAccount, @NonNull TextView tvVerifyOldAccount,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.etNewCode = etNewCode;
    this.etNewMobile = etNewMobile;
    this.etOldCode = etOldCode;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.include = include;
    this.ivCheck = ivCheck;
    this.llNew = llNew;
    this.llOld = llOld;
    this.llOldMobile = llOldMobile;
    this.llProtocol = llProtocol;
    this.llVerificationCode = llVerificationCode;
    this.ncvMobile = ncvMobile;
    this.tvChangeAccount = tvChangeAccount;
    this.tvChangeTips = tvChangeTips;
    this.tvCodeShow = tvCodeShow;
    this.tvConfirmChange = tvConfirmChange;
    this.tvGetCode = tvGetCode;
    this.tvRegisterTips = tvRegisterTips;
    this.tvSerialNumber1 = tvSerialNumber1;
    this.tvSerialNumber2 = tvSerialNumber2;
    this.tvVerifyNewAccount = tvVerifyNewAccount;
    this.tvVerifyOldAccount = tvVerifyOldAccount;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagerChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root; with true it would return
    // parent, and bind would look up ids on the wrong view.
    View root = inflater.inflate(R.layout.activity_manager_change, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerChangeBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its resource name.
    int id;
    // id is reassigned before each lookup, so after any break it still holds the failing id. For
    // example, if the first five views exist but include does not, the message names include and
    // the other 18 ids are not checked.
    missingId: {
      id = R.id.et_new_code;
      EditText etNewCode = rootView.findViewById(id);
      if (etNewCode == null) {
        break missingId;
      }

      id = R.id.et_new_mobile;
      EditText etNewMobile = rootView.findViewById(id);
      if (etNewMobile == null) {
        break missingId;
      }

      id = R.id.et_old_code;
      EditText etOldCode = rootView.findViewById(id);
      if (etOldCode == null) {
        break missingId;
      }

      id = R.id.gl_left;
      Guideline glLeft = rootView.findViewById(id);
      if (glLeft == null) {
        break missingId;
      }

      id = R.id.gl_right;
      Guideline glRight = rootView.findViewById(id);
      if (glRight == null) {
        break missingId;
      }

      // Only the include's root view is checked here; its children are resolved by
      // LayoutCommonToolbarBinding.bind, not by this block.
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // Runs before iv_check is looked up, so a problem inside the nested binding shows up ahead
      // of any later id in this list.
      LayoutCommonToolbarBinding binding_include = LayoutCommonToolbarBinding.bind(include);

      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ll_new;
      LinearLayout llNew = rootView.findViewById(id);
      if (llNew == null) {
        break missingId;
      }

      id = R.id.ll_old;
      LinearLayout llOld = rootView.findViewById(id);
      if (llOld == null) {
        break missingId;
      }

      id = R.id.ll_old_mobile;
      LinearLayout llOldMobile = rootView.findViewById(id);
      if (llOldMobile == null) {
        break missingId;
      }

      id = R.id.ll_protocol;
      LinearLayout llProtocol = rootView.findViewById(id);
      if (llProtocol == null) {
        break missingId;
      }

      id = R.id.ll_verification_code;
      LinearLayout llVerificationCode = rootView.findViewById(id);
      if (llVerificationCode == null) {
        break missingId;
      }

      id = R.id.ncv_mobile;
      NumberCheckView ncvMobile = rootView.findViewById(id);
      if (ncvMobile == null) {
        break missingId;
      }

      id = R.id.tv_change_account;
      TextView tvChangeAccount = rootView.findViewById(id);
      if (tvChangeAccount == null) {
        break missingId;
      }

      id = R.id.tv_change_tips;
      TextView tvChangeTips = rootView.findViewById(id);
      if (tvChangeTips == null) {
        break missingId;
      }

      id = R.id.tv_codeShow;
      TextView tvCodeShow = rootView.findViewById(id);
      if (tvCodeShow == null) {
        break missingId;
      }

      id = R.id.tv_confirm_change;
      TextView tvConfirmChange = rootView.findViewById(id);
      if (tvConfirmChange == null) {
        break missingId;
      }

      id = R.id.tv_getCode;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_register_tips;
      TextView tvRegisterTips = rootView.findViewById(id);
      if (tvRegisterTips == null) {
        break missingId;
      }

      id = R.id.tv_serial_number1;
      TextView tvSerialNumber1 = rootView.findViewById(id);
      if (tvSerialNumber1 == null) {
        break missingId;
      }

      id = R.id.tv_serial_number2;
      TextView tvSerialNumber2 = rootView.findViewById(id);
      if (tvSerialNumber2 == null) {
        break missingId;
      }

      id = R.id.tv_verify_new_account;
      TextView tvVerifyNewAccount = rootView.findViewById(id);
      if (tvVerifyNewAccount == null) {
        break missingId;
      }

      id = R.id.tv_verify_old_account;
      TextView tvVerifyOldAccount = rootView.findViewById(id);
      if (tvVerifyOldAccount == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeed; binding_include, not the raw include view, is
      // stored in the include field.
      return new ActivityManagerChangeBinding((ConstraintLayout) rootView, etNewCode, etNewMobile,
          etOldCode, glLeft, glRight, binding_include, ivCheck, llNew, llOld, llOldMobile,
          llProtocol, llVerificationCode, ncvMobile, tvChangeAccount, tvChangeTips, tvCodeShow,
          tvConfirmChange, tvGetCode, tvRegisterTips, tvSerialNumber1, tvSerialNumber2,
          tvVerifyNewAccount, tvVerifyOldAccount, viewLine);
    }
    // Turns the failing id into a package:type/entry name for the message; an id these resources
    // do not know throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
