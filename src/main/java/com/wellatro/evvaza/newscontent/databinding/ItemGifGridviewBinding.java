/*
 * Wraps the item_gif_gridview layout: a RelativeLayout root with a TextView (gif_text) and an
 * ImageView (iv_img). The inflate overloads produce the tree and delegate to bind. bind looks the
 * children up one by one and builds the binding only when both are present, so either both fields
 * are set or an exception names the first missing ID.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellatro.evvaza.newscontent.R;

public final class ItemGifGridviewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView gifText;

  @NonNull
  public final ImageView ivImg;

  public ItemGifGridviewBinding(@NonNull RelativeLayout rootView, @NonNull TextView gifText,
      @NonNull ImageView ivImg) {
    this.rootView = rootView;
    this.gifText = gifText;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGifGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGifGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the root gets parent-based LayoutParams but stays detached, which
    // an adapter needs because the list attaches item views itself.
    View root = inflater.inflate(R.layout.item_gif_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGifGridviewBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when the block is left by break it still names the
    // failing view.
    int id;
    missingId: {
      id = R.id.gif_text;
      TextView gifText = rootView.findViewById(id);
      if (gifText == null) {
        break missingId;
      }

      // The lookups run in order: if both gif_text and iv_img are missing, the message names
      // gif_text, because the first break ends the block.
      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout.
      return new ItemGifGridviewBinding((RelativeLayout) rootView, gifText, ivImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
