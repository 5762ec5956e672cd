/*
 * Binds the float_audio_layout layout, a CardView root with four ImageViews and one TextView, to
 * typed fields. inflate creates the tree and passes it to bind, which looks the five children up
 * by id in order. The binding is built only if each is found; otherwise bind throws with the
 * resource name of the first missing id.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.wellatro.evvaza.newscontent.R;

public final class FloatAudioLayoutBinding implements ViewBinding {
  /**
   * Named rootView here, unlike the root field of the other bindings; getRoot returns it.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPower;

  @NonNull
  public final ImageView ivPrev;

  @NonNull
  public final TextView tvContent;

  public FloatAudioLayoutBinding(@NonNull CardView rootView, @NonNull ImageView ivPlay,
      @NonNull ImageView ivNext, @NonNull ImageView ivPower, @NonNull ImageView ivPrev,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.ivNext = ivNext;
    this.ivPower = ivPower;
    this.ivPrev = ivPrev;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatAudioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatAudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.float_audio_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatAudioLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so the error can name it.
    int id;
    missingId: {
      // The field ivPlay is filled from R.id.iv_audio_play, so the field name and the id differ.
      // Renaming that id in the layout means changing this line.
      id = R.id.iv_audio_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_power;
      ImageView ivPower = rootView.findViewById(id);
      if (ivPower == null) {
        break missingId;
      }

      id = R.id.iv_prev;
      ImageView ivPrev = rootView.findViewById(id);
      if (ivPrev == null) {
        break missingId;
      }

      // Last of the five checks. If only tv_content is missing, the four ImageView lookups succeed
      // and the error names the resource of R.id.tv_content.
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // In this static method rootView is the parameter, not the field. It is cast to CardView
      // only after every lookup has passed.
      return new FloatAudioLayoutBinding((CardView) rootView, ivPlay, ivNext, ivPower, ivPrev,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
