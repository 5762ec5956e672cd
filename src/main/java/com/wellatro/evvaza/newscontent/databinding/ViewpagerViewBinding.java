/*
 * Binds the viewpager_view layout, a LinearLayout root with one TextView, to typed fields. inflate
 * inflates the layout detached, attaches it to the parent only on request, then calls bind, which
 * finds viewpager_text or throws a NullPointerException naming the missing id.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellatro.evvaza.newscontent.R;

public final class ViewpagerViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView viewpagerText;

  public ViewpagerViewBinding(@NonNull LinearLayout rootView, @NonNull TextView viewpagerText) {
    this.rootView = rootView;
    this.viewpagerText = viewpagerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewpagerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpagerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the layout root as the returned view, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.viewpager_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewpagerViewBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this block past the constructor, leaving id set for the error
    // message.
    missingId: {
      id = R.id.viewpager_text;
      TextView viewpagerText = (TextView) rootView.findViewById(id);
      if (viewpagerText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast fails.
      return new ViewpagerViewBinding((LinearLayout) rootView, viewpagerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
