/*
 * View binding for activity_life_account_auth: it holds the root YdConstraintLayout and seven
 * views, among them a logout button, the top bar, three text views and two LifeAccountAuthCardView
 * cards. bind looks up each id in a fixed order and builds the binding only when all of them are
 * present. Otherwise it throws a NullPointerException naming the first missing id. inflate always
 * hands its new root to bind.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellatro.nightmode.widget.YdConstraintLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.evvaza.newscontent.R;
import com.wellatro.evvaza.newscontent.widget.CommonTopBarView;
import com.wellatro.evvaza.newscontent.widget.LifeAccountAuthCardView;

public final class ActivityLifeAccountAuthBinding implements ViewBinding {
  @NonNull
  public final YdConstraintLayout rootView;

  @NonNull
  public final Button logoutButton;

  /**
   * This CommonTopBarView is the newscontent widget type, not the com.wellatro.common one in
   * ActivityFeedbackBinding, though both layouts use bv_top_bar.
   */
  @NonNull
  public final CommonTopBarView topBar;

  @NonNull
  public final YdTextView joinStrategyText;

  @NonNull
  public final YdTextView provideServicesText;

  @NonNull
  public final YdTextView upgradeAccountText;

  @NonNull
  public final LifeAccountAuthCardView enterpriseAuthCard;

  @NonNull
  public final LifeAccountAuthCardView personalAuthCard;

  public ActivityLifeAccountAuthBinding(@NonNull YdConstraintLayout rootView,
      @NonNull Button logoutButton, @NonNull CommonTopBarView topBar,
      @NonNull YdTextView joinStrategyText, @NonNull YdTextView provideServicesText,
      @NonNull YdTextView upgradeAccountText, @NonNull LifeAccountAuthCardView enterpriseAuthCard,
      @NonNull LifeAccountAuthCardView personalAuthCard) {
    this.rootView = rootView;
    this.logoutButton = logoutButton;
    this.topBar = topBar;
    this.joinStrategyText = joinStrategyText;
    this.provideServicesText = provideServicesText;
    this.upgradeAccountText = upgradeAccountText;
    this.enterpriseAuthCard = enterpriseAuthCard;
    this.personalAuthCard = personalAuthCard;
  }

  @Override
  @NonNull
  public YdConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLifeAccountAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLifeAccountAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching, so the parent supplies layout parameters;
    // attachToParent true then calls addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_life_account_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLifeAccountAuthBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it holds the id that failed.
    int id;
    missingId: {
      id = R.id.btn_logout;
      Button logoutButton = rootView.findViewById(id);
      if (logoutButton == null) {
        break missingId;
      }

      // The top bar is looked up with the same bv_top_bar id that the activity_feedback binding
      // maps to slot 4.
      id = R.id.bv_top_bar;
      CommonTopBarView topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_join_strategy;
      YdTextView joinStrategyText = rootView.findViewById(id);
      if (joinStrategyText == null) {
        break missingId;
      }

      id = R.id.tv_provide_services;
      YdTextView provideServicesText = rootView.findViewById(id);
      if (provideServicesText == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_life_account;
      YdTextView upgradeAccountText = rootView.findViewById(id);
      if (upgradeAccountText == null) {
        break missingId;
      }

      // Both cards share the LifeAccountAuthCardView type and differ only by id;
      // view_enterprise_auth is checked before view_personal_auth, so if both are missing the
      // message names the enterprise one.
      id = R.id.view_enterprise_auth;
      LifeAccountAuthCardView enterpriseAuthCard = rootView.findViewById(id);
      if (enterpriseAuthCard == null) {
        break missingId;
      }

      id = R.id.view_personal_auth;
      LifeAccountAuthCardView personalAuthCard = rootView.findViewById(id);
      if (personalAuthCard == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root must be a YdConstraintLayout or the
      // cast throws.
      return new ActivityLifeAccountAuthBinding((YdConstraintLayout) rootView, logoutButton,
          topBar, joinStrategyText, provideServicesText, upgradeAccountText, enterpriseAuthCard,
          personalAuthCard);
    }
    // The numeric id becomes its resource name, so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
