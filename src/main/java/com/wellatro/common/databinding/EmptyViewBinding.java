/*
 * Wraps the empty_view layout, whose ConstraintLayout root has no child views held here, in a
 * ViewBinding. The inflate overloads create the view and then hand it to bind, which only checks
 * for null and casts, so every construction path ends in bind.
 */
package com.wellatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wellatro.common.R;

public final class EmptyViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public EmptyViewBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static EmptyViewBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at run time, so this check is what makes a null
        // root fail at once with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new EmptyViewBinding((ConstraintLayout) rootView);
    }

    @NonNull
    public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return EmptyViewBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.empty_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return EmptyViewBinding.bind(view);
    }
}
