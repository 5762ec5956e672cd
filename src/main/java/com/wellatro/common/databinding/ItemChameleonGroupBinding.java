/*
 * Binds the item_chameleon_group layout, whose root is itself a RecyclerView. inflate creates the
 * view and passes it to bind, which casts the root once and stores it in both fields.
 */
package com.wellatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.wellatro.common.R;

public final class ItemChameleonGroupBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rootView;

    @NonNull
    public final RecyclerView recyclerView;

    public ItemChameleonGroupBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public RecyclerView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemChameleonGroupBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The layout has no child views to look up, so the same RecyclerView instance becomes both
        // rootView and recyclerView, and callers may use either field. A root of any other type
        // throws ClassCastException here.
        RecyclerView recyclerView = (RecyclerView) rootView;
        return new ItemChameleonGroupBinding(recyclerView, recyclerView);
    }

    @NonNull
    public static ItemChameleonGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return ItemChameleonGroupBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChameleonGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only to build layout parameters; attaching is done separately
        // by addView.
        View view = inflater.inflate(R.layout.item_chameleon_group, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return ItemChameleonGroupBinding.bind(view);
    }
}
