/*
 * Exposes the root of a layout and ten views inside it as typed final fields, so callers can use
 * them without looking them up again. The inflate overloads build the view tree from the layout
 * resource, attach it to a parent if asked, and pass the root to bind. bind finds each child by
 * resource ID in a fixed order and calls the constructor only after every lookup has succeeded, so
 * a returned instance never holds a null view. If a view is absent, binding stops with a
 * NullPointerException naming that ID, and a root that is not a YdConstraintLayout fails the cast.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellatro.nightmode.widget.YdConstraintLayout;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.evvaza.newscontent.R;
import com.wellatro.evvaza.newscontent.widget.LifeAccountAuthBusinessInfoEditView;

public final class FragmentLifeAccountBusinessLicenseAuthBinding implements ViewBinding {
  /**
   * This is the inflated root itself, and getRoot hands it back with the narrower
   * YdConstraintLayout type.
   */
  @NonNull
  public final YdConstraintLayout rootView;

  @NonNull
  public final YdImageView businessLicenseImage;

  @NonNull
  public final YdConstraintLayout clBusinessLicenseUpload;

  @NonNull
  public final YdImageView clearImage;

  @NonNull
  public final LifeAccountAuthBusinessInfoEditView evRegistrationCode;

  @NonNull
  public final LifeAccountAuthBusinessInfoEditView evRegistrationName;

  /**
   * This view is looked up under tv_registration_code_hint, so its field name and layout ID
   * differ, as do businessLicenseImage (iv_business_license), clearImage (iv_clear) and titleText
   * (tv_title).
   */
  @NonNull
  public final YdTextView registrationCodeHint;

  @NonNull
  public final YdTextView titleText;

  @NonNull
  public final YdTextView tvDescription;

  @NonNull
  public final YdTextView tvUploadErrorTips;

  @NonNull
  public final View viewBusinessLicenseUploadDivider;

  /**
   * Arguments come in the order bind looks the views up, not the order the fields are declared.
   * Several share a type (two edit views, two image views, four text views), so swapping two of
   * them still compiles but binds the wrong view.
   */
  public FragmentLifeAccountBusinessLicenseAuthBinding(@NonNull YdConstraintLayout rootView,
      @NonNull YdConstraintLayout clBusinessLicenseUpload,
      @NonNull LifeAccountAuthBusinessInfoEditView evRegistrationCode,
      @NonNull LifeAccountAuthBusinessInfoEditView evRegistrationName,
      @NonNull YdImageView businessLicenseImage, @NonNull YdImageView clearImage,
      @NonNull YdTextView tvDescription, @NonNull YdTextView registrationCodeHint,
      @NonNull YdTextView titleText, @NonNull YdTextView tvUploadErrorTips,
      @NonNull View viewBusinessLicenseUploadDivider) {
    this.rootView = rootView;
    this.businessLicenseImage = businessLicenseImage;
    this.clBusinessLicenseUpload = clBusinessLicenseUpload;
    this.clearImage = clearImage;
    this.evRegistrationCode = evRegistrationCode;
    this.evRegistrationName = evRegistrationName;
    this.registrationCodeHint = registrationCodeHint;
    this.titleText = titleText;
    this.tvDescription = tvDescription;
    this.tvUploadErrorTips = tvUploadErrorTips;
    this.viewBusinessLicenseUploadDivider = viewBusinessLicenseUploadDivider;
  }

  @Override
  @NonNull
  public YdConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLifeAccountBusinessLicenseAuthBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLifeAccountBusinessLicenseAuthBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent,
    // while attaching is left to the explicit addView below. When attachToParent is true, parent
    // must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_life_account_business_license_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads go through bind, so the presence checks apply the same way to freshly
    // inflated trees and to trees supplied from outside.
    return bind(root);
  }

  @NonNull
  public static FragmentLifeAccountBusinessLicenseAuthBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so it can be named in the exception.
    int id;
    missingId: {
      // Checks stop at the first missing view. For example, if both iv_clear and tv_title were
      // absent, only iv_clear would be reported, because it is looked up earlier.
      id = R.id.cl_business_license_upload;
      YdConstraintLayout clBusinessLicenseUpload = rootView.findViewById(id);
      if (clBusinessLicenseUpload == null) {
        break missingId;
      }

      id = R.id.ev_registration_code;
      LifeAccountAuthBusinessInfoEditView evRegistrationCode = rootView.findViewById(id);
      if (evRegistrationCode == null) {
        break missingId;
      }

      id = R.id.ev_registration_name;
      LifeAccountAuthBusinessInfoEditView evRegistrationName = rootView.findViewById(id);
      if (evRegistrationName == null) {
        break missingId;
      }

      id = R.id.iv_business_license;
      YdImageView businessLicenseImage = rootView.findViewById(id);
      if (businessLicenseImage == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      YdImageView clearImage = rootView.findViewById(id);
      if (clearImage == null) {
        break missingId;
      }

      id = R.id.tv_description;
      YdTextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_registration_code_hint;
      YdTextView registrationCodeHint = rootView.findViewById(id);
      if (registrationCodeHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      YdTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_upload_error_tips;
      YdTextView tvUploadErrorTips = rootView.findViewById(id);
      if (tvUploadErrorTips == null) {
        break missingId;
      }

      id = R.id.view_business_license_upload_divider;
      View viewBusinessLicenseUploadDivider = rootView.findViewById(id);
      if (viewBusinessLicenseUploadDivider == null) {
        break missingId;
      }

      // This is reached only after all ten lookups return non-null. The cast throws
      // ClassCastException if the layout's root element is not a YdConstraintLayout.
      return new FragmentLifeAccountBusinessLicenseAuthBinding((YdConstraintLayout) rootView,
          clBusinessLicenseUpload, evRegistrationCode, evRegistrationName, businessLicenseImage,
          clearImage, tvDescription, registrationCodeHint, titleText, tvUploadErrorTips,
          viewBusinessLicenseUploadDivider);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for a readable
    // message. It throws Resources.NotFoundException instead if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
