/*
 * Binds the activity_life_account_enterprise_certification layout, a YdConstraintLayout holding
 * three YdButtons and a YdImageView, to final fields. The inflate overloads produce the root and
 * pass it to bind. bind resolves the four IDs in order and throws a NullPointerException naming
 * the first one absent.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellatro.nightmode.widget.YdButton;
import com.wellatro.nightmode.widget.YdConstraintLayout;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.evvaza.newscontent.R;

public final class ActivityLifeAccountEnterpriseCertificationBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind; a root that is not a YdConstraintLayout makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final YdConstraintLayout rootView;

  @NonNull
  public final YdButton btnOcr;

  @NonNull
  public final YdButton btnOpenAlbum;

  @NonNull
  public final YdButton btnTakePhoto;

  @NonNull
  public final YdImageView ivImage;

  public ActivityLifeAccountEnterpriseCertificationBinding(@NonNull YdConstraintLayout rootView,
      @NonNull YdButton btnOcr, @NonNull YdButton btnOpenAlbum,
      @NonNull YdButton btnTakePhoto, @NonNull YdImageView ivImage) {
    this.rootView = rootView;
    this.btnOcr = btnOcr;
    this.btnOpenAlbum = btnOpenAlbum;
    this.btnTakePhoto = btnTakePhoto;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public YdConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLifeAccountEnterpriseCertificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLifeAccountEnterpriseCertificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params to the new root, but the root is not attached to it here; addView
    // below does that and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_life_account_enterprise_certification, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLifeAccountEnterpriseCertificationBinding bind(@NonNull View rootView) {
    int id;
    // Breaking from the label skips the constructor with id left at the failed lookup; if
    // btn_open_album is missing, btn_ocr is found first and the message names btn_open_album.
    missingId: {
      id = R.id.btn_ocr;
      YdButton btnOcr = rootView.findViewById(id);
      if (btnOcr == null) {
        break missingId;
      }

      id = R.id.btn_open_album;
      YdButton btnOpenAlbum = rootView.findViewById(id);
      if (btnOpenAlbum == null) {
        break missingId;
      }

      id = R.id.btn_take_photo;
      YdButton btnTakePhoto = rootView.findViewById(id);
      if (btnTakePhoto == null) {
        break missingId;
      }

      id = R.id.iv_image;
      YdImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed, so none of the fields passed on is null.
      return new ActivityLifeAccountEnterpriseCertificationBinding((YdConstraintLayout) rootView,
          btnOcr, btnOpenAlbum, btnTakePhoto, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
