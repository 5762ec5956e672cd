/*
 * Wraps refresh_toast_layout, a YdLinearLayout holding one YdTextView for the message text. Both
 * inflate overloads end in bind, which requires tv_content. If tv_content is missing, bind throws
 * a NullPointerException naming the resource.
 */
package com.wellatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellatro.common.R;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.nightmode.widget.YdTextView;

public final class RefreshToastLayoutBinding implements ViewBinding {
  @NonNull
  public final YdLinearLayout rootView;

  @NonNull
  public final YdTextView tvContent;

  public RefreshToastLayoutBinding(@NonNull YdLinearLayout rootView,
      @NonNull YdTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public YdLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Creates the tree without attaching it, using parent only for layout params; a true
    // attachToParent then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.refresh_toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshToastLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_content;
      YdTextView tvContent = (YdTextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must be a YdLinearLayout and tv_content a YdTextView; either mismatch throws
      // ClassCastException rather than the missing-view error.
      return new RefreshToastLayoutBinding((YdLinearLayout) rootView, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
