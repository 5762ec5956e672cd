/*
 * Binds a share dialog whose YdLinearLayout root holds a recycler view and a cancel text view.
 * inflate creates the root and hands it to bind, first adding it to the parent only when
 * requested. bind looks up the recycler view and then the cancel view. If either is absent it
 * throws naming that id; it wraps them with the root only when both exist.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.nightmode.widget.YdRecyclerView;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.evvaza.newscontent.R;

public final class ShareDialogBinding implements ViewBinding {
  @NonNull
  public final YdLinearLayout rootView;

  @NonNull
  public final YdRecyclerView rvSharePlatform;

  @NonNull
  public final YdTextView tvCancel;

  public ShareDialogBinding(@NonNull YdLinearLayout rootView,
      @NonNull YdRecyclerView rvSharePlatform, @NonNull YdTextView tvCancel) {
    this.rootView = rootView;
    this.rvSharePlatform = rvSharePlatform;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public YdLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a given parent only supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.share_dialog, parent, false);
    // Adding the root to the parent happens here rather than in the inflater, so a null parent
    // with a true flag fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDialogBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rv_sharePlatform;
      YdRecyclerView rvSharePlatform = rootView.findViewById(id);
      if (rvSharePlatform == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      YdTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // Casting requires the root to be a YdLinearLayout; any other type throws
      // ClassCastException.
      return new ShareDialogBinding((YdLinearLayout) rootView, rvSharePlatform, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
