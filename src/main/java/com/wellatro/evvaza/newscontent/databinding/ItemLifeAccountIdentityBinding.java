/*
 * Wraps the item_life_account_identity layout: a LinearLayout root with two YdTextViews.
 * accountText comes from tv_life_account and identityText from tv_life_identity. The inflate
 * overloads create the tree and hand it to bind. bind checks each child in order and builds the
 * binding only when both exist, and otherwise throws with the name of the first missing ID.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.evvaza.newscontent.R;

public final class ItemLifeAccountIdentityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final YdTextView accountText;

  @NonNull
  public final YdTextView identityText;

  public ItemLifeAccountIdentityBinding(@NonNull LinearLayout rootView,
      @NonNull YdTextView accountText, @NonNull YdTextView identityText) {
    this.rootView = rootView;
    this.accountText = accountText;
    this.identityText = identityText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLifeAccountIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLifeAccountIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to get matching LayoutParams; attaching is left to the addView call,
    // which runs only when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_life_account_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLifeAccountIdentityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its ID in id, so the throw after the block always reports the
      // view whose lookup returned null.
      id = R.id.tv_life_account;
      // A view with this ID that is not a YdTextView throws ClassCastException here instead of
      // reaching the missing-ID message.
      YdTextView accountText = rootView.findViewById(id);
      if (accountText == null) {
        break missingId;
      }

      id = R.id.tv_life_identity;
      YdTextView identityText = rootView.findViewById(id);
      if (identityText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemLifeAccountIdentityBinding((LinearLayout) rootView, accountText, identityText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
