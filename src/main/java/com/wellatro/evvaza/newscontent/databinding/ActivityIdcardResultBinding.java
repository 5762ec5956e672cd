/*
 * View binding for activity_idcard_result: bind looks for result_face_image and then
 * result_idcard_image under the root. It returns both together with the root, or throws a
 * NullPointerException that names the first id it did not find.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellatro.evvaza.newscontent.R;

public final class ActivityIdcardResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView faceImage;

  @NonNull
  public final ImageView idcardImage;

  public ActivityIdcardResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView faceImage, @NonNull ImageView idcardImage) {
    this.rootView = rootView;
    this.faceImage = faceImage;
    this.idcardImage = idcardImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdcardResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdcardResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching; a request to attach is handled by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_idcard_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdcardResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.result_face_image;
      ImageView faceImage = rootView.findViewById(id);
      if (faceImage == null) {
        break missingId;
      }

      // Checked only after the face image is found, so when both are absent the message names
      // result_face_image.
      id = R.id.result_idcard_image;
      ImageView idcardImage = rootView.findViewById(id);
      if (idcardImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws.
      return new ActivityIdcardResultBinding((LinearLayout) rootView, faceImage, idcardImage);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
