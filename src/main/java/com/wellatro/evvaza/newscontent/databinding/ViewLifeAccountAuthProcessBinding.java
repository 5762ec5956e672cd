/*
 * Binds the view_life_account_auth_process layout, a YdConstraintLayout root with eight children.
 * There are name and number texts for the enterprise manager, enterprise qualification and
 * platform audit suffixes, and plain views for the first two suffixes only. inflate creates the
 * layout and passes the root to bind. bind resolves all eight children in a fixed order (name
 * texts, then number texts, then the two views) and throws on the first one missing. The
 * constructor stores the references unchanged, and the binding keeps no other state.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellatro.nightmode.widget.YdConstraintLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.evvaza.newscontent.R;

/**
 * 类描述：生活号认证流程展示
 */
public final class ViewLifeAccountAuthProcessBinding implements ViewBinding {
  /**
   * getRoot returns this field, the same view bind received.
   */
  @NonNull
  public final YdConstraintLayout root;

  @NonNull
  public final YdTextView tvProcessNameEnterpriseManager;

  @NonNull
  public final YdTextView tvProcessNameEnterpriseQualification;

  @NonNull
  public final YdTextView tvProcessNamePlatformAudit;

  @NonNull
  public final YdTextView tvProcessNumEnterpriseManager;

  @NonNull
  public final YdTextView tvProcessNumEnterpriseQualification;

  /**
   * Name and number texts exist for all three suffixes, but views exist only for the first two,
   * and bind never looks for a platform audit view.
   */
  @NonNull
  public final YdTextView tvProcessNumPlatformAudit;

  /**
   * Typed as View, so any widget class with this id satisfies bind.
   */
  @NonNull
  public final View viewProcessEnterpriseManager;

  @NonNull
  public final View viewProcessEnterpriseQualification;

  /**
   * Takes nine arguments in the order bind passes them. Because six share the YdTextView type,
   * swapping two of them would compile and silently mix up fields, so this order must stay aligned
   * with bind.
   */
  public ViewLifeAccountAuthProcessBinding(@NonNull YdConstraintLayout root,
      @NonNull YdTextView tvProcessNameEnterpriseManager,
      @NonNull YdTextView tvProcessNameEnterpriseQualification,
      @NonNull YdTextView tvProcessNamePlatformAudit,
      @NonNull YdTextView tvProcessNumEnterpriseManager,
      @NonNull YdTextView tvProcessNumEnterpriseQualification,
      @NonNull YdTextView tvProcessNumPlatformAudit,
      @NonNull View viewProcessEnterpriseManager,
      @NonNull View viewProcessEnterpriseQualification) {
    this.root = root;
    this.tvProcessNameEnterpriseManager = tvProcessNameEnterpriseManager;
    this.tvProcessNameEnterpriseQualification = tvProcessNameEnterpriseQualification;
    this.tvProcessNamePlatformAudit = tvProcessNamePlatformAudit;
    this.tvProcessNumEnterpriseManager = tvProcessNumEnterpriseManager;
    this.tvProcessNumEnterpriseQualification = tvProcessNumEnterpriseQualification;
    this.tvProcessNumPlatformAudit = tvProcessNumPlatformAudit;
    this.viewProcessEnterpriseManager = viewProcessEnterpriseManager;
    this.viewProcessEnterpriseQualification = viewProcessEnterpriseQualification;
  }

  @Override
  @NonNull
  public YdConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewLifeAccountAuthProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLifeAccountAuthProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated view as the return value so bind gets the layout root. Attaching,
    // when requested, happens next and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_life_account_auth_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLifeAccountAuthProcessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before its check. If tv_process_num_platform_audit is the only view
    // absent, the first five checks pass and the sixth breaks with id set to that id, which the
    // message then names.
    missingId: {
      id = R.id.tv_process_name_enterprise_manager;
      YdTextView tvProcessNameEnterpriseManager = rootView.findViewById(id);
      if (tvProcessNameEnterpriseManager == null) {
        break missingId;
      }

      id = R.id.tv_process_name_enterprise_qualification;
      YdTextView tvProcessNameEnterpriseQualification = rootView.findViewById(id);
      if (tvProcessNameEnterpriseQualification == null) {
        break missingId;
      }

      id = R.id.tv_process_name_platform_audit;
      YdTextView tvProcessNamePlatformAudit = rootView.findViewById(id);
      if (tvProcessNamePlatformAudit == null) {
        break missingId;
      }

      id = R.id.tv_process_num_enterprise_manager;
      YdTextView tvProcessNumEnterpriseManager = rootView.findViewById(id);
      if (tvProcessNumEnterpriseManager == null) {
        break missingId;
      }

      id = R.id.tv_process_num_enterprise_qualification;
      YdTextView tvProcessNumEnterpriseQualification = rootView.findViewById(id);
      if (tvProcessNumEnterpriseQualification == null) {
        break missingId;
      }

      id = R.id.tv_process_num_platform_audit;
      YdTextView tvProcessNumPlatformAudit = rootView.findViewById(id);
      if (tvProcessNumPlatformAudit == null) {
        break missingId;
      }

      id = R.id.view_process_enterprise_manager;
      View viewProcessEnterpriseManager = rootView.findViewById(id);
      if (viewProcessEnterpriseManager == null) {
        break missingId;
      }

      id = R.id.view_process_enterprise_qualification;
      View viewProcessEnterpriseQualification = rootView.findViewById(id);
      if (viewProcessEnterpriseQualification == null) {
        break missingId;
      }

      // The cast to YdConstraintLayout throws ClassCastException when bind is handed a root of
      // another type.
      return new ViewLifeAccountAuthProcessBinding((YdConstraintLayout) rootView,
          tvProcessNameEnterpriseManager, tvProcessNameEnterpriseQualification,
          tvProcessNamePlatformAudit, tvProcessNumEnterpriseManager,
          tvProcessNumEnterpriseQualification, tvProcessNumPlatformAudit,
          viewProcessEnterpriseManager, viewProcessEnterpriseQualification);
    }
    // Reached only through a break, so id always holds an id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
