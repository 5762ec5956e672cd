/*
 * Binds a layout whose root is a Toolbar holding one title text view. inflate creates the root,
 * attaches it if asked, and passes it to bind. bind requires the title id and exposes the root
 * twice, as rootView and as toolbar.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.wellatro.evvaza.newscontent.R;

public final class ToolbarLayoutBinding implements ViewBinding {
  @NonNull
  public final Toolbar rootView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Toolbar toolbar;

  public ToolbarLayoutBinding(@NonNull Toolbar rootView, @NonNull TextView titleTv,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a given parent only supplies LayoutParams for the Toolbar root.
    View root = inflater.inflate(R.layout.toolbar_layout, parent, false);
    // Attaching calls addView on parent, so parent must be non-null when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLayoutBinding bind(@NonNull View rootView) {
    // Look up the required view; if it is missing, report it by its resource name.
    int id;
    missingId: {
      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The toolbar field is the root itself, so it is never looked up by id and cannot be
      // reported missing. A root that is not a Toolbar throws ClassCastException here instead.
      Toolbar toolbar = (Toolbar) rootView;

      // The root and toolbar arguments are the same object, so getRoot() and toolbar refer to one
      // view.
      return new ToolbarLayoutBinding((Toolbar) rootView, titleTv, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
