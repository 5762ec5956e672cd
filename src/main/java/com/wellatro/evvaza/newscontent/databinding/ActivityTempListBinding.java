/*
 * Wraps a layout of four buttons: inflate builds the tree from R.layout.activity_temp_list and
 * passes its root to bind. bind finds each button by ID and stores all four in one holder with
 * final fields, so callers can attach click listeners without further lookups.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellatro.evvaza.newscontent.R;

public final class ActivityTempListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btActionCard;

  @NonNull
  public final Button btActionYy;

  @NonNull
  public final Button btBusinessLicense;

  @NonNull
  public final Button btCreateAccount;

  public ActivityTempListBinding(@NonNull LinearLayout rootView, @NonNull Button btActionCard,
      @NonNull Button btActionYy, @NonNull Button btBusinessLicense,
      @NonNull Button btCreateAccount) {
    this.rootView = rootView;
    this.btActionCard = btActionCard;
    this.btActionYy = btActionYy;
    this.btBusinessLicense = btBusinessLicense;
    this.btCreateAccount = btCreateAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTempListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTempListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching turned off so the parent only provides layout parameters; a true
    // attachToParent then adds the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_temp_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTempListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each search, so when a button is missing the break leaves id set to
    // that button's ID; buttons later in the order are not looked up.
    missingId: {
      id = R.id.bt_action_card;
      Button btActionCard = rootView.findViewById(id);
      if (btActionCard == null) {
        break missingId;
      }

      // For example, if bt_action_yy is absent, bt_action_card has already been found and the
      // error names bt_action_yy, while the last two buttons go unchecked.
      id = R.id.bt_action_yy;
      Button btActionYy = rootView.findViewById(id);
      if (btActionYy == null) {
        break missingId;
      }

      id = R.id.bt_business_license;
      Button btBusinessLicense = rootView.findViewById(id);
      if (btBusinessLicense == null) {
        break missingId;
      }

      id = R.id.bt_create_account;
      Button btCreateAccount = rootView.findViewById(id);
      if (btCreateAccount == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all four buttons are found; a different root type
      // fails here with a ClassCastException.
      return new ActivityTempListBinding((LinearLayout) rootView, btActionCard, btActionYy,
          btBusinessLicense, btCreateAccount);
    }
    // Turns the numeric ID into its resource name, of the form package:id/entry, so the exception
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
