/*
 * Wraps the dialog_bottom_select layout: a YdConstraintLayout root with a YdRecyclerView, a
 * YdTextView and a plain divider view. inflate creates the tree and hands it to bind. bind finds
 * the three children in order and returns the binding only when all of them exist, so callers can
 * rely on every field being set.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellatro.nightmode.widget.YdConstraintLayout;
import com.wellatro.nightmode.widget.YdRecyclerView;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.evvaza.newscontent.R;

public final class DialogBottomSelectBinding implements ViewBinding {
  @NonNull
  public final YdConstraintLayout rootView;

  @NonNull
  public final YdRecyclerView rvSelectItems;

  @NonNull
  public final YdTextView tvCancel;

  /**
   * Typed as a plain View because bind only checks that it is present; no widget type is assumed
   * for it.
   */
  @NonNull
  public final View viewDivider;

  public DialogBottomSelectBinding(@NonNull YdConstraintLayout rootView,
      @NonNull YdRecyclerView rvSelectItems, @NonNull YdTextView tvCancel,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.rvSelectItems = rvSelectItems;
    this.tvCancel = tvCancel;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public YdConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters to the inflater; attaching is done separately by
    // addView, which requires parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bottom_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSelectBinding bind(@NonNull View rootView) {
    // The first missing child breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rv_select_items;
      YdRecyclerView rvSelectItems = (YdRecyclerView) rootView.findViewById(id);
      if (rvSelectItems == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      YdTextView tvCancel = (YdTextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // No cast here, so any view type under view_divider is accepted; only a missing ID triggers
      // the exception.
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // All three lookups passed; the root must be a YdConstraintLayout or this cast throws
      // ClassCastException.
      return new DialogBottomSelectBinding((YdConstraintLayout) rootView, rvSelectItems, tvCancel,
          viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
