/*
 * Wraps the item_feedback_detail layout: a YdRelativeLayout root and the YdTextView found by
 * tv_content. The inflate overloads create the tree and pass it to bind. bind checks that the
 * child exists and casts the root, so callers get both views typed as these night-mode widget
 * classes or get an exception.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.evvaza.newscontent.R;

public final class ItemFeedbackDetailBinding implements ViewBinding {
  @NonNull
  public final YdRelativeLayout rootView;

  @NonNull
  public final YdTextView tvContent;

  public ItemFeedbackDetailBinding(@NonNull YdRelativeLayout rootView,
      @NonNull YdTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public YdRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attachment happens below, and only when
    // attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_feedback_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_content;
      // The generic findViewById return type is inferred as YdTextView. A view with this ID of
      // another class throws ClassCastException on assignment instead of taking the missing-ID
      // path.
      YdTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemFeedbackDetailBinding((YdRelativeLayout) rootView, tvContent);
    }
    // getResourceName resolves the numeric ID through the root's Resources to a
    // "package:id/tv_content" style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
