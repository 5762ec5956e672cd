/*
 * Builds the protocol binding by inflating its layout and passing the root to bind. bind checks
 * the include id first, then the web view id. A null result at either step throws with the name of
 * that id. Otherwise bind returns a binding whose toolbar is a nested binding over the included
 * view.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellatro.common.databinding.LayoutCommonToolbarBinding;
import com.wellatro.common.webview.WellaTroWebView;
import com.wellatro.evvaza.newscontent.R;

/**
 * Binds activity_protocol: a toolbar include above a WellaTroWebView, under a LinearLayout root.
 */
public final class ActivityProtocolBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the passed view, so it must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LayoutCommonToolbarBinding toolbarBinding;

  /**
   * Found by id in bind. It must be a WellaTroWebView in the layout, since the lookup result is
   * assigned to that type.
   */
  @NonNull
  public final WellaTroWebView webView;

  public ActivityProtocolBinding(@NonNull LinearLayout rootLayout,
      @NonNull LayoutCommonToolbarBinding toolbarBinding, @NonNull WellaTroWebView webView) {
    this.rootLayout = rootLayout;
    this.toolbarBinding = toolbarBinding;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false in the inflate call, and addView attaches instead. This needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProtocolBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      // A missing include is reported before the web view is checked.
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      LayoutCommonToolbarBinding toolbarBinding = LayoutCommonToolbarBinding.bind(include);

      // Looked up from the root, not from inside the include.
      id = R.id.wv_protocol;
      WellaTroWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when both the include and the web view were found.
      return new ActivityProtocolBinding((LinearLayout) rootView, toolbarBinding, webView);
    }
    // The failing id's full resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
