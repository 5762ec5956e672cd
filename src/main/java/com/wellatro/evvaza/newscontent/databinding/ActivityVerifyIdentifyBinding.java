/*
 * Wraps the views of the activity_verify_identify layout in one object with a field for each
 * required child: an SMS code input, an included toolbar and two text views. Both inflate
 * overloads build the tree and pass it to bind. bind finds every child, checks that none is
 * missing and returns the finished binding, and it can also be called directly on a tree inflated
 * elsewhere. Fields are final and set once in the constructor, so a binding does not change after
 * bind returns.
 */
package com.wellatro.evvaza.newscontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellatro.common.databinding.LayoutCommonToolbarBinding;
import com.wellatro.evvaza.newscontent.R;

public final class ActivityVerifyIdentifyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final LayoutCommonToolbarBinding include;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvSendMobile;

  public ActivityVerifyIdentifyBinding(@NonNull LinearLayout rootView, @NonNull EditText etSmsCode,
      @NonNull LayoutCommonToolbarBinding include, @NonNull TextView tvGetCode,
      @NonNull TextView tvSendMobile) {
    this.rootView = rootView;
    this.etSmsCode = etSmsCode;
    this.include = include;
    this.tvGetCode = tvGetCode;
    this.tvSendMobile = tvSendMobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyIdentifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyIdentifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so parent, when given, only supplies layout parameters for
    // the root; the attach below keeps both inflate paths going through the same bind.
    View root = inflater.inflate(R.layout.activity_verify_identify, parent, false);
    if (attachToParent) {
      // This dereferences parent, so passing attachToParent as true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyIdentifyBinding bind(@NonNull View rootView) {
    // The first missing child breaks out and is reported by its resource name.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the view that failed;
      // with the SMS input present but include absent, the message names include.
      id = R.id.et_sms_code;
      EditText etSmsCode = (EditText) rootView.findViewById(id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The included toolbar is kept as its own binding, so its children are reached through
      // include rather than through this root.
      LayoutCommonToolbarBinding binding_include = LayoutCommonToolbarBinding.bind(include);

      id = R.id.tv_getCode;
      TextView tvGetCode = (TextView) rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_send_mobile;
      TextView tvSendMobile = (TextView) rootView.findViewById(id);
      if (tvSendMobile == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root is cast to LinearLayout, so a tree
      // with any other root type throws ClassCastException here.
      return new ActivityVerifyIdentifyBinding((LinearLayout) rootView, etSmsCode, binding_include,
          tvGetCode, tvSendMobile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
