/*
 * Binds the feedback_detail_popup_window layout to a YdLinearLayout root and three children: a
 * YdImageView, a YdMaxRecyclerView and a YdTextView. inflate produces the tree and passes its root
 * to bind, which resolves the children by id in order. The binding is built only if all are
 * present; otherwise bind throws with the name of the first missing id.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellatro.common.widget.YdMaxRecyclerView;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.evvaza.newscontent.R;

public final class FeedbackDetailPopupWindowBinding implements ViewBinding {
  @NonNull
  public final YdLinearLayout root;

  @NonNull
  public final YdImageView backButton;

  @NonNull
  public final YdMaxRecyclerView contentList;

  @NonNull
  public final YdTextView titleText;

  public FeedbackDetailPopupWindowBinding(@NonNull YdLinearLayout root,
      @NonNull YdImageView backButton, @NonNull YdMaxRecyclerView contentList,
      @NonNull YdTextView titleText) {
    this.root = root;
    this.backButton = backButton;
    this.contentList = contentList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public YdLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FeedbackDetailPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackDetailPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent if one is given, but the view is not attached during
    // inflation. Attaching is left to the addView call, so both inflate overloads share one path
    // into bind.
    View root = inflater.inflate(R.layout.feedback_detail_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackDetailPopupWindowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so the error can name it.
    int id;
    missingId: {
      // Lookups run iv_back, rv_content, tv_title. With iv_back present and rv_content absent, the
      // break leaves id at R.id.rv_content and tv_title is never searched.
      id = R.id.iv_back;
      YdImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.rv_content;
      YdMaxRecyclerView contentList = rootView.findViewById(id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      YdTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new FeedbackDetailPopupWindowBinding((YdLinearLayout) rootView, backButton,
          contentList, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
