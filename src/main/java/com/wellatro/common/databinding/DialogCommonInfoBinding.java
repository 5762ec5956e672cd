/*
 * View binding for dialog_common_info, the same ConstraintLayout arrangement as the hint dialog
 * with an extra title text view. inflate inflates the layout unattached, optionally adds the root
 * to the parent, then calls bind. bind walks six ids in a fixed order and builds the binding only
 * after every child is found. Otherwise the resource name of the first missing id goes into a
 * NullPointerException.
 */
package com.wellatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wellatro.common.R;

public final class DialogCommonInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewHorizontalDivider;

  @NonNull
  public final View viewVerticalDivider;

  public DialogCommonInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLeft,
      @NonNull Button btnRight, @NonNull TextView tvContent, @NonNull TextView tvTitle,
      @NonNull View viewHorizontalDivider, @NonNull View viewVerticalDivider) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewHorizontalDivider = viewHorizontalDivider;
    this.viewVerticalDivider = viewVerticalDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unattached inflate without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root rather than the parent.
    // When attachToParent is true, the parent must not be null.
    View root = inflater.inflate(R.layout.dialog_common_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block replaces nested ifs: every break jumps to the error path with id still
    // set to the view that failed. For example, a layout lacking tv_title reports tv_title after
    // three successful lookups.
    missingId: {
      id = R.id.btn_left;
      Button btnLeft = rootView.findViewById(id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      Button btnRight = rootView.findViewById(id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_horizontal_divider;
      View viewHorizontalDivider = rootView.findViewById(id);
      if (viewHorizontalDivider == null) {
        break missingId;
      }

      id = R.id.view_vertical_divider;
      View viewVerticalDivider = rootView.findViewById(id);
      if (viewVerticalDivider == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout fails here with ClassCastException.
      return new DialogCommonInfoBinding((ConstraintLayout) rootView, btnLeft, btnRight, tvContent,
          tvTitle, viewHorizontalDivider, viewVerticalDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
