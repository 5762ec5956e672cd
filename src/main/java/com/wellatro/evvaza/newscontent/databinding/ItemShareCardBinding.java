/*
 * Wraps the item_share_card layout: a YdLinearLayout root with a YdImageView and a YdTextView. The
 * field names differ from the IDs: pic comes from iv_platform and title from tv_platform. Both
 * inflate overloads delegate to bind. bind finds the image before the text and returns a binding
 * only when both exist; otherwise it throws with the resource name of the first missing ID.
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

public final class ItemShareCardBinding implements ViewBinding {
  @NonNull
  public final YdLinearLayout rootView;

  @NonNull
  public final YdImageView pic;

  @NonNull
  public final YdTextView title;

  public ItemShareCardBinding(@NonNull YdLinearLayout rootView, @NonNull YdImageView pic,
      @NonNull YdTextView title) {
    this.rootView = rootView;
    this.pic = pic;
    this.title = title;
  }

  @Override
  @NonNull
  public YdLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root matching LayoutParams, and the
    // conditional addView stays the only attach step.
    View root = inflater.inflate(R.layout.item_share_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because the image is looked up first, a layout missing both views yields an error that
      // names iv_platform.
      id = R.id.iv_platform;
      // A view with this ID that is not a YdImageView throws ClassCastException on assignment
      // instead of taking the missing-ID path.
      YdImageView pic = rootView.findViewById(id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.tv_platform;
      YdTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a YdLinearLayout, or the cast throws ClassCastException.
      return new ItemShareCardBinding((YdLinearLayout) rootView, pic, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
