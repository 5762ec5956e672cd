/*
 * Wraps the chameleon_select_layout layout: a LinearLayout root holding two text views. inflate
 * builds the tree and calls bind. bind looks up tv_local and then tv_remote, and returns the
 * binding only when both are found; otherwise it throws with the name of the first one missing.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellatro.evvaza.newscontent.R;

public final class ChameleonSelectLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvLocal;

  @NonNull
  public final TextView tvRemote;

  public ChameleonSelectLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLocal,
      @NonNull TextView tvRemote) {
    this.rootView = rootView;
    this.tvLocal = tvLocal;
    this.tvRemote = tvRemote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChameleonSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChameleonSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent serves only for layout parameters; when
    // attachToParent is true the root is added by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.chameleon_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChameleonSelectLayoutBinding bind(@NonNull View rootView) {
    // The first missing child breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_local;
      TextView tvLocal = (TextView) rootView.findViewById(id);
      if (tvLocal == null) {
        break missingId;
      }

      // Checked second, so a layout lacking both views reports tv_local, not tv_remote.
      id = R.id.tv_remote;
      TextView tvRemote = (TextView) rootView.findViewById(id);
      if (tvRemote == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to pass.
      return new ChameleonSelectLayoutBinding((LinearLayout) rootView, tvLocal, tvRemote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
