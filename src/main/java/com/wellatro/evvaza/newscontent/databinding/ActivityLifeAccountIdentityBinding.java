/*
 * Gives typed references to the four child views of the activity_life_account_identity layout
 * under a RelativeLayout root. inflate builds the layout and defers to bind. bind looks up back,
 * rv_life_account_identity, title and tv_enterLifeAccount in that order and throws a
 * NullPointerException for the first missing one.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellatro.nightmode.widget.YdRecyclerView;
import com.wellatro.evvaza.newscontent.R;

public final class ActivityLifeAccountIdentityBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; another root type fails there with
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final YdRecyclerView rvLifeAccountIdentity;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvEnterLifeAccount;

  public ActivityLifeAccountIdentityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton back, @NonNull YdRecyclerView rvLifeAccountIdentity,
      @NonNull TextView title, @NonNull TextView tvEnterLifeAccount) {
    this.rootView = rootView;
    this.back = back;
    this.rvLifeAccountIdentity = rvLifeAccountIdentity;
    this.title = title;
    this.tvEnterLifeAccount = tvEnterLifeAccount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLifeAccountIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLifeAccountIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets parent supply layout params; attaching
    // is left to addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_life_account_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLifeAccountIdentityBinding bind(@NonNull View rootView) {
    int id;
    // Exiting the block at the first null lookup leaves its ID in id; if title is missing, back
    // and rv_life_account_identity are found first and the error names title.
    missingId: {
      id = R.id.back;
      ImageButton back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.rv_life_account_identity;
      YdRecyclerView rvLifeAccountIdentity = rootView.findViewById(id);
      if (rvLifeAccountIdentity == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_enterLifeAccount;
      TextView tvEnterLifeAccount = rootView.findViewById(id);
      if (tvEnterLifeAccount == null) {
        break missingId;
      }

      return new ActivityLifeAccountIdentityBinding((RelativeLayout) rootView, back,
          rvLifeAccountIdentity, title, tvEnterLifeAccount);
    }
    // The resource name of the failed ID is looked up only on this error path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
