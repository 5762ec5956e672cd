/*
 * Binds the item_flash_head layout, a YdFrameLayout root holding one required YdTextView with ID
 * tv_tab. inflate creates the view and delegates to bind, which resolves that single child.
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
import com.wellatro.nightmode.widget.YdTextView;

public final class ItemFlashHeadBinding implements ViewBinding {
    @NonNull
    public final YdFrameLayout rootView;

    @NonNull
    public final YdTextView tabText;

    public ItemFlashHeadBinding(@NonNull YdFrameLayout rootView, @NonNull YdTextView tabText) {
        this.rootView = rootView;
        this.tabText = tabText;
    }

    @NonNull
    @Override
    public YdFrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemFlashHeadBinding bind(@NonNull View rootView) {
        int id = R.id.tv_tab;
        YdTextView tabText = rootView.findViewById(id);
        // With a single child there is no nesting: a null lookup immediately throws with the
        // resource name of tv_tab, so bind never returns without tabText.
        if (tabText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast after the child check, so a root that is not a YdFrameLayout fails with
        // ClassCastException only once tv_tab has been found.
        return new ItemFlashHeadBinding((YdFrameLayout) rootView, tabText);
    }

    @NonNull
    public static ItemFlashHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return ItemFlashHeadBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFlashHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_flash_head, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return ItemFlashHeadBinding.bind(view);
    }
}
