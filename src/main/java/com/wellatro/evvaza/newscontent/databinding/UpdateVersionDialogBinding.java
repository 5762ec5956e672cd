/*
 * Holds typed references to the views of the update_version_dialog layout so callers can reach
 * them without their own lookups. Either inflate overload creates the layout and hands its root to
 * bind. bind looks up four child views by id, fails at the first absent one, and otherwise passes
 * them, with the root cast to YdLinearLayout, to the constructor. The resulting object only stores
 * those references and does nothing after construction.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellatro.common.widget.YdMaxRecyclerView;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.evvaza.newscontent.R;

public final class UpdateVersionDialogBinding implements ViewBinding {
  @NonNull
  public final YdLinearLayout root;

  @NonNull
  public final YdImageView ivUpdateClose;

  @NonNull
  public final YdMaxRecyclerView rvDes;

  @NonNull
  public final YdTextView tvDown;

  @NonNull
  public final YdTextView tvNewVersion;

  public UpdateVersionDialogBinding(@NonNull YdLinearLayout root,
      @NonNull YdImageView ivUpdateClose, @NonNull YdMaxRecyclerView rvDes,
      @NonNull YdTextView tvDown, @NonNull YdTextView tvNewVersion) {
    this.root = root;
    this.ivUpdateClose = ivUpdateClose;
    this.rvDes = rvDes;
    this.tvDown = tvDown;
    this.tvNewVersion = tvNewVersion;
  }

  @Override
  @NonNull
  public YdLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UpdateVersionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateVersionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated layout itself rather than the
    // parent, so bind receives the right root. A given parent still supplies layout parameters,
    // and attaching is done by hand just below.
    View root = inflater.inflate(R.layout.update_version_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateVersionDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before its check, so a break leaves id naming the first missing view.
    // For example, if iv_updateClose is found but rv_des is not, the exception reports rv_des.
    missingId: {
      id = R.id.iv_updateClose;
      YdImageView ivUpdateClose = rootView.findViewById(id);
      if (ivUpdateClose == null) {
        break missingId;
      }

      id = R.id.rv_des;
      YdMaxRecyclerView rvDes = rootView.findViewById(id);
      if (rvDes == null) {
        break missingId;
      }

      id = R.id.tv_down;
      YdTextView tvDown = rootView.findViewById(id);
      if (tvDown == null) {
        break missingId;
      }

      id = R.id.tv_newVersion;
      YdTextView tvNewVersion = rootView.findViewById(id);
      if (tvNewVersion == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a YdLinearLayout.
      return new UpdateVersionDialogBinding((YdLinearLayout) rootView, ivUpdateClose, rvDes,
          tvDown, tvNewVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
