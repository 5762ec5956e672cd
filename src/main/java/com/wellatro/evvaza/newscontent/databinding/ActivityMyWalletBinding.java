/*
 * Binds the wallet layout to typed final fields: a nested toolbar-menu binding and three TextViews
 * under a LinearLayout root. Either inflate overload creates the layout and passes its root to
 * bind. bind checks ids in order and wraps the included view in its own binding. It throws on the
 * first id that has no view.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellatro.common.databinding.LayoutToolbarMenuBinding;
import com.wellatro.evvaza.newscontent.R;

public final class ActivityMyWalletBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It comes from casting the passed view, so it must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * A nested binding built from the included toolbar view, not a view itself.
   */
  @NonNull
  public final LayoutToolbarMenuBinding toolbarBinding;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView transactionDetailsText;

  @NonNull
  public final TextView withdrawText;

  public ActivityMyWalletBinding(@NonNull LinearLayout rootLayout,
      @NonNull LayoutToolbarMenuBinding toolbarBinding, @NonNull TextView balanceText,
      @NonNull TextView transactionDetailsText, @NonNull TextView withdrawText) {
    this.rootLayout = rootLayout;
    this.toolbarBinding = toolbarBinding;
    this.balanceText = balanceText;
    this.transactionDetailsText = transactionDetailsText;
    this.withdrawText = withdrawText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, and addView below does the attaching. This requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWalletBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    // A null lookup breaks out with id naming the view that was not found.
    missingId: {
      // If the include is missing, this id is the one reported, before any text view is checked.
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The included view goes to the toolbar-menu binding's own bind, which looks up its children
      // within that view.
      LayoutToolbarMenuBinding toolbarBinding = LayoutToolbarMenuBinding.bind(include);

      id = R.id.tv_balance;
      TextView balanceText = rootView.findViewById(id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.tv_transaction_details;
      TextView transactionDetailsText = rootView.findViewById(id);
      if (transactionDetailsText == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      TextView withdrawText = rootView.findViewById(id);
      if (withdrawText == null) {
        break missingId;
      }

      // Reached only after the include and all three TextViews were found.
      return new ActivityMyWalletBinding((LinearLayout) rootView, toolbarBinding, balanceText,
          transactionDetailsText, withdrawText);
    }
    // Builds the message from the full resource name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
