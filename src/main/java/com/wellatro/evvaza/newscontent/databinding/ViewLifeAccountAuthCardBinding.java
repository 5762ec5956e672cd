/*
 * Gives typed access to the views of view_life_account_auth_card, whose root must be a CardView
 * holding an authenticated image and condition, description and name texts. Both inflate overloads
 * produce the layout root and pass it to bind. bind resolves each child id in a fixed order and
 * stops at the first absent one, throwing with its resource name. Otherwise it builds a binding
 * that keeps only these five references.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.wellatro.evvaza.newscontent.R;

/**
 * Implements ViewBinding, so code written against that interface can get the card through getRoot,
 * typed here as CardView.
 */
public final class ViewLifeAccountAuthCardBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final ImageView ivAuthenticated;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  public ViewLifeAccountAuthCardBinding(@NonNull CardView root,
      @NonNull ImageView ivAuthenticated, @NonNull TextView tvCondition,
      @NonNull TextView tvDescription, @NonNull TextView tvName) {
    this.root = root;
    this.ivAuthenticated = ivAuthenticated;
    this.tvCondition = tvCondition;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ViewLifeAccountAuthCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLifeAccountAuthCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so that the inflated view itself comes back. When attachToParent
    // is true the view is added to parent right after, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_life_account_auth_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLifeAccountAuthCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_authenticated;
      ImageView ivAuthenticated = rootView.findViewById(id);
      if (ivAuthenticated == null) {
        break missingId;
      }

      id = R.id.tv_condition;
      TextView tvCondition = rootView.findViewById(id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Casting to CardView fails with ClassCastException if bind is given a root of a different
      // type.
      return new ViewLifeAccountAuthCardBinding((CardView) rootView, ivAuthenticated, tvCondition,
          tvDescription, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
