/*
 * Binds the item_flash_head_card layout: a YdFrameLayout root and the YdRecyclerView with ID
 * rv_head inside it. Both inflate overloads inflate the view detached, optionally add it to a
 * parent, and then call bind.
 */
package com.wellatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellatro.common.R;
import com.wellatro.nightmode.widget.YdFrameLayout;
import com.wellatro.nightmode.widget.YdRecyclerView;

public final class ItemFlashHeadCardBinding implements ViewBinding {
    @NonNull
    public final YdFrameLayout rootView;

    @NonNull
    public final YdRecyclerView headRecyclerView;

    public ItemFlashHeadCardBinding(@NonNull YdFrameLayout rootView, @NonNull YdRecyclerView headRecyclerView) {
        this.rootView = rootView;
        this.headRecyclerView = headRecyclerView;
    }

    @NonNull
    @Override
    public YdFrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemFlashHeadCardBinding bind(@NonNull View rootView) {
        int id = R.id.rv_head;
        YdRecyclerView headRecyclerView = rootView.findViewById(id);
        // A missing rv_head throws a NullPointerException naming that ID instead of returning a
        // binding with a null headRecyclerView.
        if (headRecyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ItemFlashHeadCardBinding((YdFrameLayout) rootView, headRecyclerView);
    }

    @NonNull
    public static ItemFlashHeadCardBinding inflate(@NonNull LayoutInflater inflater) {
        return ItemFlashHeadCardBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFlashHeadCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the inflater build layout parameters
        // from it without adding the view. addView below attaches only when asked, and that step
        // requires a non-null parent.
        View view = inflater.inflate(R.layout.item_flash_head_card, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return ItemFlashHeadCardBinding.bind(view);
    }
}
