/*
 * Gives typed access to the view_life_account_auth_select layout: a YdConstraintLayout root with a
 * select image and content and name texts. Both inflate overloads feed the new root into bind,
 * which checks iv_select, tv_content and tv_name in that order. It throws a NullPointerException
 * naming the first absent id; otherwise it returns a binding that stores only those references.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellatro.nightmode.widget.YdConstraintLayout;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.evvaza.newscontent.R;

public final class ViewLifeAccountAuthSelectBinding implements ViewBinding {
  @NonNull
  public final YdConstraintLayout root;

  @NonNull
  public final YdImageView ivSelect;

  @NonNull
  public final YdTextView tvContent;

  @NonNull
  public final YdTextView tvName;

  public ViewLifeAccountAuthSelectBinding(@NonNull YdConstraintLayout root,
      @NonNull YdImageView ivSelect, @NonNull YdTextView tvContent, @NonNull YdTextView tvName) {
    this.root = root;
    this.ivSelect = ivSelect;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public YdConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewLifeAccountAuthSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the returned root is detached and gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLifeAccountAuthSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_life_account_auth_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLifeAccountAuthSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_select;
      YdImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_content;
      YdTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      YdTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast requires a YdConstraintLayout; any other root type throws
      // ClassCastException.
      return new ViewLifeAccountAuthSelectBinding((YdConstraintLayout) rootView, ivSelect,
          tvContent, tvName);
    }
    // The message uses the full resource name from Resources rather than the bare integer, so the
    // missing view can be found by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
