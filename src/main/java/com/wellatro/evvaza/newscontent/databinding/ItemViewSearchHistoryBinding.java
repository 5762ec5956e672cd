/*
 * Binds one item_view_search_history row, a YdConstraintLayout holding two images and a channel
 * name text. inflate creates the row and passes it to bind. bind looks up the three children in a
 * fixed order and throws with the name of the first one missing. history_left uses the same id as
 * in the search hint row.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellatro.nightmode.widget.YdConstraintLayout;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.evvaza.newscontent.R;

public final class ItemViewSearchHistoryBinding implements ViewBinding {
  @NonNull
  public final YdConstraintLayout rootView;

  @NonNull
  public final YdImageView historyLeft;

  @NonNull
  public final YdImageView imvIcon;

  @NonNull
  public final YdTextView txvChannelName;

  public ItemViewSearchHistoryBinding(@NonNull YdConstraintLayout rootView,
      @NonNull YdImageView historyLeft, @NonNull YdImageView imvIcon,
      @NonNull YdTextView txvChannelName) {
    this.rootView = rootView;
    this.historyLeft = historyLeft;
    this.imvIcon = imvIcon;
    this.txvChannelName = txvChannelName;
  }

  @Override
  @NonNull
  public YdConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the method always returns the row root. Attaching follows only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSearchHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.history_left;
      YdImageView historyLeft = rootView.findViewById(id);
      if (historyLeft == null) {
        break missingId;
      }

      // Example: history_left is found and imv_icon is missing, so id is left at imv_icon and
      // txv_channel_name is never searched.
      id = R.id.imv_icon;
      YdImageView imvIcon = rootView.findViewById(id);
      if (imvIcon == null) {
        break missingId;
      }

      id = R.id.txv_channel_name;
      YdTextView txvChannelName = rootView.findViewById(id);
      if (txvChannelName == null) {
        break missingId;
      }

      // All three lookups succeeded. The cast requires a YdConstraintLayout root.
      return new ItemViewSearchHistoryBinding((YdConstraintLayout) rootView, historyLeft, imvIcon,
          txvChannelName);
    }
    // The message carries the resource name of the first missing id, not its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
