/*
 * Binds a share-image dialog whose YdRelativeLayout root contains a bottom linear layout, a poster
 * relative layout, a recycler view and a cancel text view. inflate creates the root, optionally
 * attaches it, and passes it to bind. bind checks the bottom and poster ids, takes the root itself
 * as the container, and then checks the recycler and cancel ids. The finished binding holds the
 * same object in both rootView and container.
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
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.evvaza.newscontent.R;

public final class ShareImageDialogBinding implements ViewBinding {
  @NonNull
  public final YdRelativeLayout rootView;

  @NonNull
  public final YdLinearLayout llyBottom;

  @NonNull
  public final YdRelativeLayout rlyPoster;

  @NonNull
  public final YdRelativeLayout container;

  @NonNull
  public final YdRecyclerView rvSharePlatform;

  @NonNull
  public final YdTextView tvCancel;

  public ShareImageDialogBinding(@NonNull YdRelativeLayout rootView,
      @NonNull YdLinearLayout llyBottom, @NonNull YdRelativeLayout rlyPoster,
      @NonNull YdRelativeLayout container, @NonNull YdRecyclerView rvSharePlatform,
      @NonNull YdTextView tvCancel) {
    this.rootView = rootView;
    this.llyBottom = llyBottom;
    this.rlyPoster = rlyPoster;
    this.container = container;
    this.rvSharePlatform = rvSharePlatform;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public YdRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a given parent only supplies LayoutParams for the root. Attaching
    // is left to the flag below.
    View root = inflater.inflate(R.layout.share_image_dialog, parent, false);
    // Needs a non-null parent when the flag is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareImageDialogBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.lly_bottom;
      YdLinearLayout llyBottom = rootView.findViewById(id);
      if (llyBottom == null) {
        break missingId;
      }

      id = R.id.rly_poster;
      YdRelativeLayout rlyPoster = rootView.findViewById(id);
      if (rlyPoster == null) {
        break missingId;
      }

      // The root view itself serves as the container.
      YdRelativeLayout container = (YdRelativeLayout) rootView;

      // The root cast above runs before these lookups. For example, with a LinearLayout root and
      // tv_cancel absent, ClassCastException is thrown first and the missing id is never reported.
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

      // container is passed twice, once as the root and once as the container field, so getRoot()
      // and container return the same view.
      return new ShareImageDialogBinding(container, llyBottom, rlyPoster, container,
          rvSharePlatform, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
