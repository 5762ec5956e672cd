/*
 * Wraps the transaction-details screen: inflate builds the tree from
 * R.layout.activity_transaction_details and passes its root to bind. bind finds the common toolbar
 * include and five text views by ID. It stores them in one holder with final fields. Callers fill
 * in the transaction values through the text view fields and reach the toolbar's views through the
 * nested include binding.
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

import com.wellatro.common.databinding.LayoutCommonToolbarBinding;
import com.wellatro.evvaza.newscontent.R;

public final class ActivityTransactionDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the binding built from the included common toolbar rather than the raw included view, so
   * toolbar children are accessed as include's fields.
   */
  @NonNull
  public final LayoutCommonToolbarBinding include;

  @NonNull
  public final TextView tvChangeAccount;

  @NonNull
  public final TextView tvTransactionDate;

  @NonNull
  public final TextView tvTransactionNumber;

  @NonNull
  public final TextView tvTransactionRemarks;

  @NonNull
  public final TextView tvTransactionType;

  public ActivityTransactionDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonToolbarBinding include, @NonNull TextView tvChangeAccount,
      @NonNull TextView tvTransactionDate, @NonNull TextView tvTransactionNumber,
      @NonNull TextView tvTransactionRemarks, @NonNull TextView tvTransactionType) {
    this.rootView = rootView;
    this.include = include;
    this.tvChangeAccount = tvChangeAccount;
    this.tvTransactionDate = tvTransactionDate;
    this.tvTransactionNumber = tvTransactionNumber;
    this.tvTransactionRemarks = tvTransactionRemarks;
    this.tvTransactionType = tvTransactionType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so the parent only supplies layout parameters; attaching is
    // done below when requested, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_transaction_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every step sets id before searching, so the first null lookup breaks out with id naming that
    // view and skips all the lookups after it.
    missingId: {
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The nested bind runs immediately after the include is found and before any text view is
      // searched, so its own failures surface first.
      LayoutCommonToolbarBinding binding_include = LayoutCommonToolbarBinding.bind(include);

      id = R.id.tv_change_account;
      TextView tvChangeAccount = rootView.findViewById(id);
      if (tvChangeAccount == null) {
        break missingId;
      }

      id = R.id.tv_transaction_date;
      TextView tvTransactionDate = rootView.findViewById(id);
      if (tvTransactionDate == null) {
        break missingId;
      }

      id = R.id.tv_transaction_number;
      TextView tvTransactionNumber = rootView.findViewById(id);
      if (tvTransactionNumber == null) {
        break missingId;
      }

      id = R.id.tv_transaction_remarks;
      TextView tvTransactionRemarks = rootView.findViewById(id);
      if (tvTransactionRemarks == null) {
        break missingId;
      }

      id = R.id.tv_transaction_type;
      TextView tvTransactionType = rootView.findViewById(id);
      if (tvTransactionType == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups succeed; a layout with another
      // root type fails here with a ClassCastException.
      return new ActivityTransactionDetailsBinding((LinearLayout) rootView, binding_include,
          tvChangeAccount, tvTransactionDate, tvTransactionNumber, tvTransactionRemarks,
          tvTransactionType);
    }
    // For example, if tv_transaction_remarks is missing, id still equals
    // R.id.tv_transaction_remarks and the message ends with package:id/tv_transaction_remarks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
