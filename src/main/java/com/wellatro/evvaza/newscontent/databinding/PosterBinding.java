/*
 * Binds a poster layout whose LinearLayout root contains a single QR-code ImageView. inflate
 * creates the root, optionally adds it to a parent, and passes it to bind. bind checks for that
 * one view and wraps it together with the root.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellatro.evvaza.newscontent.R;

public final class PosterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivQrCode;

  public PosterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQrCode) {
    this.rootView = rootView;
    this.ivQrCode = ivQrCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent, if given, only supplies LayoutParams. Attaching happens
    // below, and only when asked for.
    View root = inflater.inflate(R.layout.poster, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosterBinding bind(@NonNull View rootView) {
    // With only one required view, a plain check is enough. If the view is absent, the exception
    // names its resource.
    int id = R.id.iv_qrCode;
    ImageView ivQrCode = rootView.findViewById(id);
    if (ivQrCode == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new PosterBinding((LinearLayout) rootView, ivQrCode);
  }
}
