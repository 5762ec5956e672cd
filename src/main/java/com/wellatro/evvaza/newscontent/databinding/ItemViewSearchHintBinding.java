/*
 * Binds one item_view_search_hint row: a YdConstraintLayout with a leading image and a hint text.
 * Callers either inflate a new row or bind an existing one. Both paths resolve the two children
 * once, so later updates use the stored fields instead of searching the tree.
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

public final class ItemViewSearchHintBinding implements ViewBinding {
  @NonNull
  public final YdConstraintLayout rootView;

  @NonNull
  public final YdImageView historyLeft;

  @NonNull
  public final YdTextView searchHintContent;

  public ItemViewSearchHintBinding(@NonNull YdConstraintLayout rootView,
      @NonNull YdImageView historyLeft, @NonNull YdTextView searchHintContent) {
    this.rootView = rootView;
    this.historyLeft = historyLeft;
    this.searchHintContent = searchHintContent;
  }

  @Override
  @NonNull
  public YdConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSearchHintBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is returned unattached and its root layout attributes have no
    // parent to be applied against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSearchHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate detached first so the return value is the row, then attach only on request. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_view_search_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSearchHintBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // history_left is checked before search_hint_content, so when both are missing the message
      // names history_left.
      id = R.id.history_left;
      YdImageView historyLeft = rootView.findViewById(id);
      if (historyLeft == null) {
        break missingId;
      }

      id = R.id.search_hint_content;
      YdTextView searchHintContent = rootView.findViewById(id);
      if (searchHintContent == null) {
        break missingId;
      }

      return new ItemViewSearchHintBinding((YdConstraintLayout) rootView, historyLeft,
          searchHintContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
