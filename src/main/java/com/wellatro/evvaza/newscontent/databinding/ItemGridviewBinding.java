/*
 * Wraps the item_gridview layout: a YdRelativeLayout root holding one YdImageView found by iv_img.
 * The inflate overloads feed bind, which fails on a missing child and otherwise returns both views
 * typed as the night-mode widget classes.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.evvaza.newscontent.R;

public final class ItemGridviewBinding implements ViewBinding {
  @NonNull
  public final YdRelativeLayout rootView;

  @NonNull
  public final YdImageView ivImg;

  public ItemGridviewBinding(@NonNull YdRelativeLayout rootView, @NonNull YdImageView ivImg) {
    this.rootView = rootView;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public YdRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; the root is added to it only when attachToParent is true,
    // and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ItemGifGridviewBinding binds the same iv_img ID as a plain ImageView; here the found view
      // must be a YdImageView, or the assignment throws ClassCastException.
      id = R.id.iv_img;
      YdImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      return new ItemGridviewBinding((YdRelativeLayout) rootView, ivImg);
    }
    // If iv_img is absent, the message reads "Missing required view with ID: <package>:id/iv_img".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
