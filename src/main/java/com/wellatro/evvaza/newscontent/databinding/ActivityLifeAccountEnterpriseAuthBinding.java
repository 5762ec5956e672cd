/*
 * Gives typed access to the views of the activity_life_account_enterprise_auth layout, rooted at a
 * YdConstraintLayout. Callers either inflate the layout through one of the two inflate overloads,
 * which end in bind, or call bind directly on a root they already hold. bind resolves six required
 * IDs one after another and throws a NullPointerException for the first that is missing, so a
 * returned instance has every field set.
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
import com.wellatro.nightmode.widget.YdScrollView;
import com.wellatro.evvaza.newscontent.R;
import com.wellatro.evvaza.newscontent.widget.CommonTopBarView;
import com.wellatro.evvaza.newscontent.widget.LifeAccountAuthProcessView;
import com.wellatro.evvaza.newscontent.widget.LifeAccountAuthSelectView;

public final class ActivityLifeAccountEnterpriseAuthBinding implements ViewBinding {
  /**
   * Set from the root passed to bind after a cast to YdConstraintLayout; any other root class
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final YdConstraintLayout rootView;

  @NonNull
  public final CommonTopBarView bvTopBar;

  @NonNull
  public final YdFrameLayout fragmentContainer;

  @NonNull
  public final LifeAccountAuthProcessView pvAuthProcess;

  @NonNull
  public final YdScrollView svFragmentContainer;

  @NonNull
  public final LifeAccountAuthSelectView svMerchantType;

  @NonNull
  public final TextView tvNext;

  public ActivityLifeAccountEnterpriseAuthBinding(@NonNull YdConstraintLayout rootView,
      @NonNull CommonTopBarView bvTopBar, @NonNull YdFrameLayout fragmentContainer,
      @NonNull LifeAccountAuthProcessView pvAuthProcess,
      @NonNull YdScrollView svFragmentContainer,
      @NonNull LifeAccountAuthSelectView svMerchantType, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.bvTopBar = bvTopBar;
    this.fragmentContainer = fragmentContainer;
    this.pvAuthProcess = pvAuthProcess;
    this.svFragmentContainer = svFragmentContainer;
    this.svMerchantType = svMerchantType;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public YdConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLifeAccountEnterpriseAuthBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLifeAccountEnterpriseAuthBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root while still letting parent supply layout
    // params; the explicit addView then attaches it, and assumes parent is non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_life_account_enterprise_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLifeAccountEnterpriseAuthBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is exited at the first failed lookup with id still holding that lookup's
    // ID; for example, if only sv_merchant_type is absent, the four earlier lookups succeed and
    // the error names sv_merchant_type.
    missingId: {
      id = R.id.bv_top_bar;
      // findViewById searches rootView and its descendants; a view found under this ID but of an
      // unrelated class fails the implicit cast with ClassCastException rather than reaching the
      // null check.
      CommonTopBarView bvTopBar = rootView.findViewById(id);
      if (bvTopBar == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      YdFrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.pv_auth_process;
      LifeAccountAuthProcessView pvAuthProcess = rootView.findViewById(id);
      if (pvAuthProcess == null) {
        break missingId;
      }

      id = R.id.sv_fragment_container;
      YdScrollView svFragmentContainer = rootView.findViewById(id);
      if (svFragmentContainer == null) {
        break missingId;
      }

      id = R.id.sv_merchant_type;
      LifeAccountAuthSelectView svMerchantType = rootView.findViewById(id);
      if (svMerchantType == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      return new ActivityLifeAccountEnterpriseAuthBinding((YdConstraintLayout) rootView, bvTopBar,
          fragmentContainer, pvAuthProcess, svFragmentContainer, svMerchantType, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
