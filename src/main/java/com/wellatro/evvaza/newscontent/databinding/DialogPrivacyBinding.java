/*
 * Binds the dialog_privacy layout to its root and three text views. inflate creates the tree and
 * passes the root to bind, which looks up each required view by id in a fixed order. bind either
 * builds the binding or throws naming the first id it could not find.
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

public final class DialogPrivacyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView privacyTipsText;

  @NonNull
  public final TextView sureText;

  public DialogPrivacyBinding(@NonNull LinearLayout root, @NonNull TextView cancelText,
      @NonNull TextView privacyTipsText, @NonNull TextView sureText) {
    this.root = root;
    this.cancelText = cancelText;
    this.privacyTipsText = privacyTipsText;
    this.sureText = sureText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout_ attributes on the layout's root are not turned into layout
    // params, and the view is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so the error can name it.
    int id;
    missingId: {
      // The order is cancel, tips, sure. If tv_cancel is found but tv_privacy_tips is not, id
      // still holds R.id.tv_privacy_tips at the break, and the exception names that one even if
      // tv_sure is missing too.
      id = R.id.tv_cancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_privacy_tips;
      TextView privacyTipsText = rootView.findViewById(id);
      if (privacyTipsText == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView sureText = rootView.findViewById(id);
      if (sureText == null) {
        break missingId;
      }

      return new DialogPrivacyBinding((LinearLayout) rootView, cancelText, privacyTipsText,
          sureText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
