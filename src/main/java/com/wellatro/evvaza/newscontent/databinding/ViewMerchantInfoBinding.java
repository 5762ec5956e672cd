/*
 * Binds the view_merchant_info layout, a ConstraintLayout with an image view and three text views,
 * to final fields. inflate creates the tree and calls bind. bind checks each child by id in order
 * and either builds the holder or throws a NullPointerException with the resource name of the
 * first missing id.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wellatro.evvaza.newscontent.R;

public final class ViewMerchantInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView nextIcon;

  @NonNull
  public final TextView auth;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  public ViewMerchantInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView nextIcon,
      @NonNull TextView auth, @NonNull TextView content, @NonNull TextView title) {
    this.rootView = rootView;
    this.nextIcon = nextIcon;
    this.auth = auth;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMerchantInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, which the caller must add to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMerchantInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. Attaching happens through addView below, which
    // requires a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.view_merchant_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMerchantInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // The image view is checked first, so a tree lacking both iv_next and tv_title reports
      // iv_next.
      id = R.id.iv_next;
      ImageView nextIcon = rootView.findViewById(id);
      if (nextIcon == null) {
        break missingId;
      }

      id = R.id.tv_auth;
      TextView auth = rootView.findViewById(id);
      if (auth == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws a ClassCastException.
      return new ViewMerchantInfoBinding((ConstraintLayout) rootView, nextIcon, auth, content,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
