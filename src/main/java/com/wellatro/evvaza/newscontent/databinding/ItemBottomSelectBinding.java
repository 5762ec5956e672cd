/*
 * Exposes the root of a one-view layout and the text view inside it as typed final fields. inflate
 * builds the layout and then calls bind. bind looks up tv_content and either constructs the
 * binding or throws a NullPointerException naming that ID.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellatro.nightmode.widget.YdFrameLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.evvaza.newscontent.R;

public final class ItemBottomSelectBinding implements ViewBinding {
  @NonNull
  public final YdFrameLayout rootView;

  @NonNull
  public final YdTextView tvContent;

  /**
   * The constructor only stores the references it is given. bind is the method that guarantees
   * they are non-null.
   */
  public ItemBottomSelectBinding(@NonNull YdFrameLayout rootView, @NonNull YdTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public YdFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bottom_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so it can be named in the exception.
    int id;
    missingId: {
      // This is the only lookup, so any failure reported by bind names tv_content.
      id = R.id.tv_content;
      YdTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must be a YdFrameLayout, or this cast throws ClassCastException after the lookup
      // has already succeeded.
      return new ItemBottomSelectBinding((YdFrameLayout) rootView, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
