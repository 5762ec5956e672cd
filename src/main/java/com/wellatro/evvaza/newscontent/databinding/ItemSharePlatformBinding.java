/*
 * Gives direct, typed access to the platform icon and platform name inside one item_share_platform
 * row. Inflation and binding are split: inflate creates the tree and always ends in bind. bind
 * resolves both children by id and fails fast if either is absent.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.evvaza.newscontent.R;

public final class ItemSharePlatformBinding implements ViewBinding {
  @NonNull
  public final YdLinearLayout rootView;

  @NonNull
  public final YdImageView ivPlatform;

  @NonNull
  public final YdTextView tvPlatform;

  public ItemSharePlatformBinding(@NonNull YdLinearLayout rootView,
      @NonNull YdImageView ivPlatform, @NonNull YdTextView tvPlatform) {
    this.rootView = rootView;
    this.ivPlatform = ivPlatform;
    this.tvPlatform = tvPlatform;
  }

  @Override
  @NonNull
  public YdLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSharePlatformBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not turned into layout params, and the
    // row comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSharePlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row root rather than parent. addView is
    // called separately, and it throws on a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.item_share_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSharePlatformBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_platform;
      YdImageView ivPlatform = rootView.findViewById(id);
      if (ivPlatform == null) {
        break missingId;
      }

      id = R.id.tv_platform;
      YdTextView tvPlatform = rootView.findViewById(id);
      if (tvPlatform == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast assumes the layout root is a
      // YdLinearLayout.
      return new ItemSharePlatformBinding((YdLinearLayout) rootView, ivPlatform, tvPlatform);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
