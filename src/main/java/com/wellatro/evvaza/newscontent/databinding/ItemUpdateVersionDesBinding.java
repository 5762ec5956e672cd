/*
 * Binds one item_update_version_des row, a YdLinearLayout whose single required child is the
 * version description text view. inflate builds the row and hands it to bind. bind resolves that
 * one child and throws naming tv_versionDes if it is absent.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.evvaza.newscontent.R;

public final class ItemUpdateVersionDesBinding implements ViewBinding {
  @NonNull
  public final YdLinearLayout rootView;

  @NonNull
  public final YdTextView tvVersionDes;

  public ItemUpdateVersionDesBinding(@NonNull YdLinearLayout rootView,
      @NonNull YdTextView tvVersionDes) {
    this.rootView = rootView;
    this.tvVersionDes = tvVersionDes;
  }

  @Override
  @NonNull
  public YdLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpdateVersionDesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpdateVersionDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached and attached by hand only if asked. With attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_update_version_des, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpdateVersionDesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // With a single lookup, the id reported on failure can only be tv_versionDes.
      id = R.id.tv_versionDes;
      YdTextView tvVersionDes = rootView.findViewById(id);
      if (tvVersionDes == null) {
        break missingId;
      }

      // The cast requires the root to be a YdLinearLayout and throws ClassCastException otherwise.
      return new ItemUpdateVersionDesBinding((YdLinearLayout) rootView, tvVersionDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
