/*
 * Binds the activity_alive_layout layout, a LinearLayout root holding one required Button, and
 * gives callers a typed reference to both. inflate builds the view tree and hands it to bind,
 * which can also wrap an existing root.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellatro.evvaza.newscontent.R;

public final class ActivityAliveLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btActionYy;

  public ActivityAliveLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btActionYy) {
    this.rootView = rootView;
    this.btActionYy = btActionYy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAliveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAliveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. When attachToParent is true it must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_alive_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAliveLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If this Button is absent, the block is left with id still set, and its resource name goes
      // into the NullPointerException message.
      id = R.id.bt_action_yy;
      Button btActionYy = (Button) rootView.findViewById(id);
      if (btActionYy == null) {
        break missingId;
      }

      return new ActivityAliveLayoutBinding((LinearLayout) rootView, btActionYy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
