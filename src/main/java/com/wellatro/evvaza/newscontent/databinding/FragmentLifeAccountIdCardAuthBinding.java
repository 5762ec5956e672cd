/*
 * Exposes the root of a layout and ten views inside it as typed final fields. Each of the two
 * inflate overloads inflates the layout resource without attaching it, attaches it to the given
 * parent only on request, and delegates to bind. bind resolves the views one by one in a fixed
 * order, gives up at the first null, and otherwise builds the instance through the constructor. As
 * a result, every field of a returned object refers to a view that was present in the tree passed
 * to bind.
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
import com.wellatro.evvaza.newscontent.widget.LifeAccountAuthIdentityInfoEditView;
import com.wellatro.evvaza.newscontent.widget.LifeAccountAuthImageView;
import com.wellatro.evvaza.newscontent.widget.LifeAccountFaceAuthView;
import com.wellatro.evvaza.newscontent.widget.PrivacyAgreementView;

public final class FragmentLifeAccountIdCardAuthBinding implements ViewBinding {
  /**
   * This is the root view of the layout, returned by getRoot typed as YdConstraintLayout.
   */
  @NonNull
  public final YdConstraintLayout rootView;

  @NonNull
  public final LifeAccountFaceAuthView avFaceAuth;

  @NonNull
  public final PrivacyAgreementView avPrivacyAgreement;

  /**
   * evIdCardNumber, evMobile and evRealName share one edit-view type, so only the ID used in bind
   * tells them apart.
   */
  @NonNull
  public final LifeAccountAuthIdentityInfoEditView evIdCardNumber;

  @NonNull
  public final LifeAccountAuthIdentityInfoEditView evMobile;

  @NonNull
  public final LifeAccountAuthIdentityInfoEditView evRealName;

  /**
   * The two image views share the LifeAccountAuthImageView type and are told apart only by their
   * IDs.
   */
  @NonNull
  public final LifeAccountAuthImageView ivIdCardNationalEmblemFace;

  @NonNull
  public final LifeAccountAuthImageView ivIdCardPortraitFace;

  @NonNull
  public final YdTextView tvIdCardType;

  @NonNull
  public final YdTextView tvUploadNationalEmblemFaceGuide;

  @NonNull
  public final YdTextView tvUploadPortraitFaceGuide;

  /**
   * Parameters follow bind's lookup order. Since three edit views, two image views and three text
   * views share types, the compiler would not catch two of them being swapped here or at the call
   * in bind.
   */
  public FragmentLifeAccountIdCardAuthBinding(@NonNull YdConstraintLayout rootView,
      @NonNull LifeAccountFaceAuthView avFaceAuth, @NonNull PrivacyAgreementView avPrivacyAgreement,
      @NonNull LifeAccountAuthIdentityInfoEditView evIdCardNumber,
      @NonNull LifeAccountAuthIdentityInfoEditView evMobile,
      @NonNull LifeAccountAuthIdentityInfoEditView evRealName,
      @NonNull LifeAccountAuthImageView ivIdCardNationalEmblemFace,
      @NonNull LifeAccountAuthImageView ivIdCardPortraitFace,
      @NonNull YdTextView tvIdCardType, @NonNull YdTextView tvUploadNationalEmblemFaceGuide,
      @NonNull YdTextView tvUploadPortraitFaceGuide) {
    this.rootView = rootView;
    this.avFaceAuth = avFaceAuth;
    this.avPrivacyAgreement = avPrivacyAgreement;
    this.evIdCardNumber = evIdCardNumber;
    this.evMobile = evMobile;
    this.evRealName = evRealName;
    this.ivIdCardNationalEmblemFace = ivIdCardNationalEmblemFace;
    this.ivIdCardPortraitFace = ivIdCardPortraitFace;
    this.tvIdCardType = tvIdCardType;
    this.tvUploadNationalEmblemFaceGuide = tvUploadNationalEmblemFaceGuide;
    this.tvUploadPortraitFaceGuide = tvUploadPortraitFaceGuide;
  }

  @Override
  @NonNull
  public YdConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLifeAccountIdCardAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and no attachment, so the caller decides later where the
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLifeAccountIdCardAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params suited to
    // parent without adding it. The add happens separately below, and it requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_life_account_id_card_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so the lookups run on the same tree the caller will
    // see.
    return bind(root);
  }

  @NonNull
  public static FragmentLifeAccountIdCardAuthBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so it can be named in the exception.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so the value left in id at a break is the
      // one that failed.
      id = R.id.av_face_auth;
      LifeAccountFaceAuthView avFaceAuth = rootView.findViewById(id);
      if (avFaceAuth == null) {
        break missingId;
      }

      id = R.id.av_privacy_agreement;
      PrivacyAgreementView avPrivacyAgreement = rootView.findViewById(id);
      if (avPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.ev_id_card_number;
      LifeAccountAuthIdentityInfoEditView evIdCardNumber = rootView.findViewById(id);
      if (evIdCardNumber == null) {
        break missingId;
      }

      id = R.id.ev_mobile;
      LifeAccountAuthIdentityInfoEditView evMobile = rootView.findViewById(id);
      if (evMobile == null) {
        break missingId;
      }

      id = R.id.ev_real_name;
      LifeAccountAuthIdentityInfoEditView evRealName = rootView.findViewById(id);
      if (evRealName == null) {
        break missingId;
      }

      id = R.id.iv_id_card_national_emblem_face;
      LifeAccountAuthImageView ivIdCardNationalEmblemFace = rootView.findViewById(id);
      if (ivIdCardNationalEmblemFace == null) {
        break missingId;
      }

      id = R.id.iv_id_card_portrait_face;
      LifeAccountAuthImageView ivIdCardPortraitFace = rootView.findViewById(id);
      if (ivIdCardPortraitFace == null) {
        break missingId;
      }

      id = R.id.tv_id_card_type;
      YdTextView tvIdCardType = rootView.findViewById(id);
      if (tvIdCardType == null) {
        break missingId;
      }

      id = R.id.tv_upload_national_emblem_face_guide;
      YdTextView tvUploadNationalEmblemFaceGuide = rootView.findViewById(id);
      if (tvUploadNationalEmblemFaceGuide == null) {
        break missingId;
      }

      id = R.id.tv_upload_portrait_face_guide;
      YdTextView tvUploadPortraitFaceGuide = rootView.findViewById(id);
      if (tvUploadPortraitFaceGuide == null) {
        break missingId;
      }

      // This is only reached when none of the ten lookups broke out. The root cast fails with
      // ClassCastException if the layout's top element is of another type.
      return new FragmentLifeAccountIdCardAuthBinding((YdConstraintLayout) rootView, avFaceAuth,
          avPrivacyAgreement, evIdCardNumber, evMobile, evRealName, ivIdCardNationalEmblemFace,
          ivIdCardPortraitFace, tvIdCardType, tvUploadNationalEmblemFaceGuide,
          tvUploadPortraitFaceGuide);
    }
    // This converts the failing numeric ID into its resource name, such as package:id/ev_mobile,
    // to produce a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
