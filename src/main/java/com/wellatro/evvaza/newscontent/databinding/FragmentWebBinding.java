/*
 * Exposes the root of a layout, three views found inside it, and a container field as typed final
 * fields. inflate builds the tree and hands it to bind. bind checks three IDs in a fixed order and
 * then constructs the instance, throwing a NullPointerException named after the first missing ID.
 * Two of the fields, rootView and llyContainer, always refer to the same view.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellatro.common.webview.WellaTroWebView;
import com.wellatro.common.widget.blank.BlankPageView;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.evvaza.newscontent.R;

public final class FragmentWebBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BlankPageView flyBlank;

  /**
   * This is not looked up by ID. bind sets it to the root view itself, so it is the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout llyContainer;

  @NonNull
  public final YdLinearLayout llyContent;

  @NonNull
  public final WellaTroWebView webView;

  /**
   * The parameter order (webView first, llyContainer last) matches the bind lookup sequence, not
   * the field order.
   */
  public FragmentWebBinding(@NonNull LinearLayout rootView, @NonNull WellaTroWebView webView,
      @NonNull BlankPageView flyBlank, @NonNull YdLinearLayout llyContent,
      @NonNull LinearLayout llyContainer) {
    this.rootView = rootView;
    this.flyBlank = flyBlank;
    this.llyContainer = llyContainer;
    this.llyContent = llyContent;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This is inflated against parent for layout params only. The addView below attaches the root
    // when asked to, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so it can be named in the exception.
    int id;
    missingId: {
      // The web view comes from comment_web, so its ID does not match its field name.
      id = R.id.comment_web;
      WellaTroWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.fly_blank;
      BlankPageView flyBlank = rootView.findViewById(id);
      if (flyBlank == null) {
        break missingId;
      }

      id = R.id.lly_content;
      YdLinearLayout llyContent = rootView.findViewById(id);
      if (llyContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here as well as in the constructor call, so a root of any
      // other type throws ClassCastException before construction.
      LinearLayout llyContainer = (LinearLayout) rootView;

      return new FragmentWebBinding((LinearLayout) rootView, webView, flyBlank, llyContent,
          llyContainer);
    }
    // The failing ID is turned into its resource name to make the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
