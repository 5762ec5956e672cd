/*
 * View binding for dialog_normal, a YdLinearLayout root with cancel, content and delete
 * YdTextViews. inflate inflates the layout detached, adds the root to the parent only when asked,
 * and hands it to bind. bind checks the three children in order and reports the first missing id
 * by resource name in a NullPointerException.
 */
package com.wellatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellatro.common.R;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.nightmode.widget.YdTextView;

public final class DialogNormalBinding implements ViewBinding {
  @NonNull
  public final YdLinearLayout rootView;

  @NonNull
  public final YdTextView tvCancel;

  @NonNull
  public final YdTextView tvContent;

  @NonNull
  public final YdTextView tvDelete;

  public DialogNormalBinding(@NonNull YdLinearLayout rootView, @NonNull YdTextView tvCancel,
      @NonNull YdTextView tvContent, @NonNull YdTextView tvDelete) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public YdLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned root as the dialog layout itself. A
    // null parent with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.dialog_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNormalBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a missing tv_delete is reported only after tv_cancel and
    // tv_content were found.
    missingId: {
      id = R.id.tv_cancel;
      YdTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      YdTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      YdTextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      // The root must be a YdLinearLayout; any other type throws ClassCastException.
      return new DialogNormalBinding((YdLinearLayout) rootView, tvCancel, tvContent, tvDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
