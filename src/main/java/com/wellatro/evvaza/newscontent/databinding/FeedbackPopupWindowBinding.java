/*
 * Binds the feedback_popup_window layout, a YdLinearLayout root holding four YdLinearLayout
 * children found by id, to typed fields. inflate builds the tree and hands the root to bind, which
 * looks the four children up in a fixed order. The binding is returned only when all exist;
 * otherwise bind throws a NullPointerException naming the first id not found.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.evvaza.newscontent.R;

public final class FeedbackPopupWindowBinding implements ViewBinding {
  @NonNull
  public final YdLinearLayout root;

  @NonNull
  public final YdLinearLayout blockLayout;

  @NonNull
  public final YdLinearLayout inferiorLayout;

  @NonNull
  public final YdLinearLayout shieldLayout;

  @NonNull
  public final YdLinearLayout uninterestedLayout;

  public FeedbackPopupWindowBinding(@NonNull YdLinearLayout root,
      @NonNull YdLinearLayout blockLayout, @NonNull YdLinearLayout inferiorLayout,
      @NonNull YdLinearLayout shieldLayout, @NonNull YdLinearLayout uninterestedLayout) {
    this.root = root;
    this.blockLayout = blockLayout;
    this.inferiorLayout = inferiorLayout;
    this.shieldLayout = shieldLayout;
    this.uninterestedLayout = uninterestedLayout;
  }

  @Override
  @NonNull
  public YdLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FeedbackPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the layout_ attributes on the layout's root are dropped and the view is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feedback_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackPopupWindowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so the error can name it.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants, so each of these ids may sit at any
      // depth below the root, and the root's own id would match too.
      id = R.id.lly_block;
      YdLinearLayout blockLayout = rootView.findViewById(id);
      if (blockLayout == null) {
        break missingId;
      }

      id = R.id.lly_inferior;
      YdLinearLayout inferiorLayout = rootView.findViewById(id);
      if (inferiorLayout == null) {
        break missingId;
      }

      id = R.id.lly_shield;
      YdLinearLayout shieldLayout = rootView.findViewById(id);
      if (shieldLayout == null) {
        break missingId;
      }

      id = R.id.lly_uninterested;
      YdLinearLayout uninterestedLayout = rootView.findViewById(id);
      if (uninterestedLayout == null) {
        break missingId;
      }

      // The root is cast here while the children were typed at their lookups. This cast runs only
      // after all four lookups pass.
      return new FeedbackPopupWindowBinding((YdLinearLayout) rootView, blockLayout, inferiorLayout,
          shieldLayout, uninterestedLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
