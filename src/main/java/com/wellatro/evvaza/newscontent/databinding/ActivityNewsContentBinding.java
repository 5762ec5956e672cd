/*
 * Binds the news content layout, whose only looked-up child is a FrameLayout container. The root
 * LinearLayout fills both the root and the content fields. Either inflate overload creates the
 * layout and passes it to bind. bind throws if the container id has no view.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellatro.evvaza.newscontent.R;

public final class ActivityNewsContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Container found by id in bind. This is the only child view the binding looks up.
   */
  @NonNull
  public final FrameLayout webContainer;

  @NonNull
  public final LinearLayout contentLayout;

  public ActivityNewsContentBinding(@NonNull LinearLayout rootLayout,
      @NonNull FrameLayout webContainer, @NonNull LinearLayout contentLayout) {
    this.rootLayout = rootLayout;
    this.webContainer = webContainer;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityNewsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false in the inflate call, and addView below attaches the root. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_news_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsContentBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      // If this lookup fails, the break leaves id set to it for the message.
      id = R.id.fly_webContainer;
      FrameLayout webContainer = rootView.findViewById(id);
      if (webContainer == null) {
        break missingId;
      }

      // The root layout is bound a second time as the content layout.
      LinearLayout contentLayout = (LinearLayout) rootView;
      // getRoot() and contentLayout are the same object, so a change made through either field
      // affects the same view.
      return new ActivityNewsContentBinding(contentLayout, webContainer, contentLayout);
    }
    // Reached only when the container lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
