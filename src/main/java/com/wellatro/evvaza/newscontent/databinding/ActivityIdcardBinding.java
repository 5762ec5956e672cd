/*
 * View binding for activity_idcard: inflate creates the layout and passes its root to bind, which
 * finds eleven required views by id and wraps them together with the root. bind works through the
 * ids in a fixed order and stops at the first one it cannot find, turning that id's resource name
 * into a NullPointerException. A binding is built only when every view exists.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellatro.evvaza.newscontent.R;

public final class ActivityIdcardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button startButton;

  @NonNull
  public final Button ocrButton;

  @NonNull
  public final TextView buildInfoText;

  @NonNull
  public final TextView buildVersionText;

  @NonNull
  public final LinearLayout megviiRadioGroup;

  @NonNull
  public final RadioButton backRadio;

  @NonNull
  public final RadioButton frontRadio;

  @NonNull
  public final RadioButton horizontalRadio;

  @NonNull
  public final RadioButton verticalRadio;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView frontImage;

  public ActivityIdcardBinding(@NonNull RelativeLayout rootView, @NonNull Button startButton,
      @NonNull Button ocrButton, @NonNull TextView buildInfoText, @NonNull TextView buildVersionText,
      @NonNull LinearLayout megviiRadioGroup, @NonNull RadioButton backRadio,
      @NonNull RadioButton frontRadio, @NonNull RadioButton horizontalRadio,
      @NonNull RadioButton verticalRadio, @NonNull ImageView backImage,
      @NonNull ImageView frontImage) {
    this.rootView = rootView;
    this.startButton = startButton;
    this.ocrButton = ocrButton;
    this.buildInfoText = buildInfoText;
    this.buildVersionText = buildVersionText;
    this.megviiRadioGroup = megviiRadioGroup;
    this.backRadio = backRadio;
    this.frontRadio = frontRadio;
    this.horizontalRadio = horizontalRadio;
    this.verticalRadio = verticalRadio;
    this.backImage = backImage;
    this.frontImage = frontImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the root receives the parent's layout
    // parameters; with attachToParent true the parent must be non-null, since addView is then
    // called on it.
    View root = inflater.inflate(R.layout.activity_idcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdcardBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was not found.
    int id;
    // Each break leaves the block early and skips construction; for example, if bt_start is found
    // but btn_ocr is not, id is R.id.btn_ocr and the lookups after it never run.
    missingId: {
      id = R.id.bt_start;
      Button startButton = rootView.findViewById(id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.btn_ocr;
      Button ocrButton = rootView.findViewById(id);
      if (ocrButton == null) {
        break missingId;
      }

      id = R.id.build_info;
      TextView buildInfoText = rootView.findViewById(id);
      if (buildInfoText == null) {
        break missingId;
      }

      id = R.id.build_version;
      TextView buildVersionText = rootView.findViewById(id);
      if (buildVersionText == null) {
        break missingId;
      }

      id = R.id.ll_megvii_rg;
      LinearLayout megviiRadioGroup = rootView.findViewById(id);
      if (megviiRadioGroup == null) {
        break missingId;
      }

      id = R.id.rb_back;
      RadioButton backRadio = rootView.findViewById(id);
      if (backRadio == null) {
        break missingId;
      }

      id = R.id.rb_front;
      RadioButton frontRadio = rootView.findViewById(id);
      if (frontRadio == null) {
        break missingId;
      }

      id = R.id.rb_h;
      RadioButton horizontalRadio = rootView.findViewById(id);
      if (horizontalRadio == null) {
        break missingId;
      }

      id = R.id.rb_v;
      RadioButton verticalRadio = rootView.findViewById(id);
      if (verticalRadio == null) {
        break missingId;
      }

      id = R.id.result_idcard_image_back;
      // The image views are looked up last, so a missing radio button is reported before a missing
      // image.
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.result_idcard_image_front;
      ImageView frontImage = rootView.findViewById(id);
      if (frontImage == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the root must be a RelativeLayout or the
      // cast throws.
      return new ActivityIdcardBinding((RelativeLayout) rootView, startButton, ocrButton,
          buildInfoText, buildVersionText, megviiRadioGroup, backRadio, frontRadio,
          horizontalRadio, verticalRadio, backImage, frontImage);
    }
    // Resolves the numeric id to its resource name for the message, so the error reports which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
