/*
 * Binds the view_life_account_label layout, a ConstraintLayout holding an icon and two text views,
 * to final fields. Both inflate overloads create the tree and pass it to bind. bind checks the
 * three children in order and throws with the resource name of the first one that is missing.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wellatro.evvaza.newscontent.R;

public final class ViewLifeAccountLabelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView detailIcon;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView accountStatus;

  public ViewLifeAccountLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView detailIcon, @NonNull TextView accountName,
      @NonNull TextView accountStatus) {
    this.rootView = rootView;
    this.detailIcon = detailIcon;
    this.accountName = accountName;
    this.accountStatus = accountStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLifeAccountLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller receives a detached root and must add it to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLifeAccountLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root layout parameters derived from
    // the parent without adding it. The explicit addView below then attaches it, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_life_account_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLifeAccountLabelBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its id.
    int id;
    // The icon is checked first, so a layout lacking both iv_life_account_detail and
    // tv_life_account_status reports iv_life_account_detail.
    missingId: {
      id = R.id.iv_life_account_detail;
      ImageView detailIcon = rootView.findViewById(id);
      if (detailIcon == null) {
        break missingId;
      }

      id = R.id.tv_life_account_name;
      TextView accountName = rootView.findViewById(id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.tv_life_account_status;
      TextView accountStatus = rootView.findViewById(id);
      if (accountStatus == null) {
        break missingId;
      }

      return new ViewLifeAccountLabelBinding((ConstraintLayout) rootView, detailIcon, accountName,
          accountStatus);
    }
    // Reached only through a break, so id still holds the value of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
