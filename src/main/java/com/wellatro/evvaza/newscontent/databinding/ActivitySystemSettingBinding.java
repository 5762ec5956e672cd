/*
 * Wraps the system-settings screen: inflate builds the tree from R.layout.activity_system_setting
 * and passes its root to bind. bind looks up twelve required views by ID: eight ConstraintLayout
 * rows, the common toolbar include and three text views. It collects them into one holder whose
 * fields are final and set once. The toolbar is stored as its own binding, so its views are
 * reached one level deeper through include.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wellatro.common.databinding.LayoutCommonToolbarBinding;
import com.wellatro.evvaza.newscontent.R;

public final class ActivitySystemSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Each cl field is a ConstraintLayout row; these are separate from the text views, so a row and
   * the text inside it are reached through different fields.
   */
  @NonNull
  public final ConstraintLayout clAbout;

  @NonNull
  public final ConstraintLayout clCheckUpgrade;

  @NonNull
  public final ConstraintLayout clFeedback;

  @NonNull
  public final ConstraintLayout clLogout;

  @NonNull
  public final ConstraintLayout clMobile;

  @NonNull
  public final ConstraintLayout clNotice;

  @NonNull
  public final ConstraintLayout clPrivacy;

  @NonNull
  public final ConstraintLayout clProtocol;

  /**
   * Holds the binding created from the included common toolbar, not the included View, so its
   * child views come from that binding's own fields.
   */
  @NonNull
  public final LayoutCommonToolbarBinding include;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvUserMobile;

  public ActivitySystemSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAbout, @NonNull ConstraintLayout clCheckUpgrade,
      @NonNull ConstraintLayout clFeedback, @NonNull ConstraintLayout clLogout,
      @NonNull ConstraintLayout clMobile, @NonNull ConstraintLayout clNotice,
      @NonNull ConstraintLayout clPrivacy, @NonNull ConstraintLayout clProtocol,
      @NonNull LayoutCommonToolbarBinding include, @NonNull TextView tvAppVersion,
      @NonNull TextView tvLogout, @NonNull TextView tvUserMobile) {
    this.rootView = rootView;
    this.clAbout = clAbout;
    this.clCheckUpgrade = clCheckUpgrade;
    this.clFeedback = clFeedback;
    this.clLogout = clLogout;
    this.clMobile = clMobile;
    this.clNotice = clNotice;
    this.clPrivacy = clPrivacy;
    this.clProtocol = clProtocol;
    this.include = include;
    this.tvAppVersion = tvAppVersion;
    this.tvLogout = tvLogout;
    this.tvUserMobile = tvUserMobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so the parent only supplies layout parameters; when
    // attachToParent is true the root is added by hand, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_system_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order: the eight rows, then the include, then three text views. id
    // always holds the ID just searched, so the first failure decides which view the error names.
    missingId: {
      id = R.id.cl_about;
      ConstraintLayout clAbout = rootView.findViewById(id);
      if (clAbout == null) {
        break missingId;
      }

      id = R.id.cl_check_upgrade;
      ConstraintLayout clCheckUpgrade = rootView.findViewById(id);
      if (clCheckUpgrade == null) {
        break missingId;
      }

      id = R.id.cl_feedback;
      ConstraintLayout clFeedback = rootView.findViewById(id);
      if (clFeedback == null) {
        break missingId;
      }

      id = R.id.cl_logout;
      ConstraintLayout clLogout = rootView.findViewById(id);
      if (clLogout == null) {
        break missingId;
      }

      id = R.id.cl_mobile;
      ConstraintLayout clMobile = rootView.findViewById(id);
      if (clMobile == null) {
        break missingId;
      }

      id = R.id.cl_notice;
      ConstraintLayout clNotice = rootView.findViewById(id);
      if (clNotice == null) {
        break missingId;
      }

      id = R.id.cl_privacy;
      ConstraintLayout clPrivacy = rootView.findViewById(id);
      if (clPrivacy == null) {
        break missingId;
      }

      id = R.id.cl_protocol;
      ConstraintLayout clProtocol = rootView.findViewById(id);
      if (clProtocol == null) {
        break missingId;
      }

      // The include is found by its own ID as a plain View because the nested binding, not this
      // class, knows the included layout's structure.
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The nested bind runs before tv_app_version is searched, so any exception it throws
      // surfaces before the remaining three views are checked.
      LayoutCommonToolbarBinding binding_include = LayoutCommonToolbarBinding.bind(include);

      id = R.id.tv_app_version;
      TextView tvAppVersion = rootView.findViewById(id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_user_mobile;
      TextView tvUserMobile = rootView.findViewById(id);
      if (tvUserMobile == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once all twelve lookups pass; a layout with another
      // root type fails here with a ClassCastException.
      return new ActivitySystemSettingBinding((LinearLayout) rootView, clAbout, clCheckUpgrade,
          clFeedback, clLogout, clMobile, clNotice, clPrivacy, clProtocol, binding_include,
          tvAppVersion, tvLogout, tvUserMobile);
    }
    // For example, if cl_privacy is missing, id still equals R.id.cl_privacy and the message ends
    // with a name of the form package:id/cl_privacy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
