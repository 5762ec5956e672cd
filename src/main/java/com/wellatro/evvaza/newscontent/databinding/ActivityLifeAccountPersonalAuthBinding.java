/*
 * Holds typed references to the activity_life_account_personal_auth layout under a
 * YdConstraintLayout root: a top bar, a YdFrameLayout container, a selection view and a TextView.
 * The inflate overloads create the layout and end in bind. bind looks up the four IDs in order and
 * throws a NullPointerException naming the first absent one instead of returning a partly filled
 * binding.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellatro.nightmode.widget.YdConstraintLayout;
import com.wellatro.nightmode.widget.YdFrameLayout;
import com.wellatro.evvaza.newscontent.R;
import com.wellatro.evvaza.newscontent.widget.CommonTopBarView;
import com.wellatro.evvaza.newscontent.widget.LifeAccountAuthSelectView;

public final class ActivityLifeAccountPersonalAuthBinding implements ViewBinding {
  /**
   * Cast from the view handed to bind; a root that is not a YdConstraintLayout causes
   * ClassCastException there.
   */
  @NonNull
  public final YdConstraintLayout rootView;

  @NonNull
  public final CommonTopBarView bvTopBar;

  @NonNull
  public final YdFrameLayout fragmentContainer;

  @NonNull
  public final LifeAccountAuthSelectView svOccupation;

  @NonNull
  public final TextView tvNext;

  public ActivityLifeAccountPersonalAuthBinding(@NonNull YdConstraintLayout rootView,
      @NonNull CommonTopBarView bvTopBar, @NonNull YdFrameLayout fragmentContainer,
      @NonNull LifeAccountAuthSelectView svOccupation, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.bvTopBar = bvTopBar;
    this.fragmentContainer = fragmentContainer;
    this.svOccupation = svOccupation;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public YdConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLifeAccountPersonalAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLifeAccountPersonalAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but does not attach; attaching happens only in
    // addView below, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_life_account_personal_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLifeAccountPersonalAuthBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so the break leaves the failing ID; if sv_occupation and
    // tv_next are both absent, sv_occupation is named because lookup stops there.
    missingId: {
      id = R.id.bv_top_bar;
      CommonTopBarView bvTopBar = rootView.findViewById(id);
      if (bvTopBar == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      YdFrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.sv_occupation;
      LifeAccountAuthSelectView svOccupation = rootView.findViewById(id);
      if (svOccupation == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // Built only after all four lookups return views.
      return new ActivityLifeAccountPersonalAuthBinding((YdConstraintLayout) rootView, bvTopBar,
          fragmentContainer, svOccupation, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
