/*
 * Binds the item_load_no_more layout, whose root is a single YdTextView with no children looked
 * up. The inflate overloads create the view and pass it to bind, which checks it for null and
 * casts it.
 */
package com.wellatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellatro.common.R;
import com.wellatro.nightmode.widget.YdTextView;

public final class ItemLoadNoMoreBinding implements ViewBinding {
    @NonNull
    public final YdTextView rootView;

    public ItemLoadNoMoreBinding(@NonNull YdTextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public YdTextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemLoadNoMoreBinding bind(@NonNull View rootView) {
        // @NonNull is only an annotation, so this explicit check is what turns a null argument
        // into a NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A ClassCastException results if the root is not a YdTextView.
        return new ItemLoadNoMoreBinding((YdTextView) rootView);
    }

    @NonNull
    public static ItemLoadNoMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return ItemLoadNoMoreBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLoadNoMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_load_no_more, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return ItemLoadNoMoreBinding.bind(view);
    }
}
