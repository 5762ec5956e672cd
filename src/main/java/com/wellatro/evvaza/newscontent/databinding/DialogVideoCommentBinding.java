/*
 * Binds the dialog_video_comment layout, a LinearLayout root holding an ImageView, a YdView, a
 * CircleImageView, two TextViews and an XWebView, to typed fields. inflate creates the view tree
 * and hands the root to bind, which resolves all six children by id. The binding is built only
 * when every one is found; otherwise bind throws a NullPointerException naming the first missing
 * id.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellatro.nightmode.widget.YdView;
import com.wellatro.evvaza.newscontent.R;
import com.wellatro.xarc.xbrid.XWebView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogVideoCommentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final YdView dividerLine;

  @NonNull
  public final CircleImageView userAvatar;

  @NonNull
  public final TextView emojiText;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final XWebView commentWebView;

  public DialogVideoCommentBinding(@NonNull LinearLayout root, @NonNull ImageView closeButton,
      @NonNull YdView dividerLine, @NonNull CircleImageView userAvatar, @NonNull TextView emojiText,
      @NonNull TextView commentText, @NonNull XWebView commentWebView) {
    this.root = root;
    this.closeButton = closeButton;
    this.dividerLine = dividerLine;
    this.userAvatar = userAvatar;
    this.emojiText = emojiText;
    this.commentText = commentText;
    this.commentWebView = commentWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogVideoCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching happens below via addView. That call needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_video_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so the error can name it.
    int id;
    missingId: {
      id = R.id.dialog_bottomsheet_iv_close;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.divider_line;
      YdView dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.iv_user_info;
      // findViewById is generic, so each result is assigned to its declared type with no cast
      // written here. A view of a different class under this id fails with ClassCastException at
      // this assignment.
      CircleImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.video_comment_emoji;
      TextView emojiText = rootView.findViewById(id);
      if (emojiText == null) {
        break missingId;
      }

      id = R.id.video_comment_text;
      TextView commentText = rootView.findViewById(id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.video_comment_web;
      XWebView commentWebView = rootView.findViewById(id);
      if (commentWebView == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null, so every field of the binding is set.
      return new DialogVideoCommentBinding((LinearLayout) rootView, closeButton, dividerLine,
          userAvatar, emojiText, commentText, commentWebView);
    }
    // id holds the last value assigned before the break. For example, if only video_comment_web is
    // missing, the five earlier lookups pass and the message names the resource name of
    // R.id.video_comment_web.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
