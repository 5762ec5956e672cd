/*
 * Binds the item_polymer_chameleon_card layout: a YdFrameLayout root with a check box, a header
 * YdFrameLayout, a YdMaxRecyclerView and a YdView, each found by ID. inflate produces the view
 * detached, adds it to the parent on request, and passes it to bind, which returns only once all
 * four children are resolved.
 */
package com.wellatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellatro.common.R;
import com.wellatro.common.widget.YdMaxRecyclerView;
import com.wellatro.nightmode.widget.YdCheckedBox;
import com.wellatro.nightmode.widget.YdFrameLayout;
import com.wellatro.nightmode.widget.YdView;

public final class ItemPolymerChameleonCardBinding implements ViewBinding {
    @NonNull
    public final YdFrameLayout rootView;

    @NonNull
    public final YdCheckedBox checkBox;

    @NonNull
    public final YdFrameLayout headerLayout;

    @NonNull
    public final YdMaxRecyclerView cardRecyclerView;

    @NonNull
    public final YdView manageView;

    /**
     * Stores the already-resolved views without checking them; bind is the path that ensures each
     * one is non-null.
     */
    public ItemPolymerChameleonCardBinding(@NonNull YdFrameLayout rootView, @NonNull YdCheckedBox checkBox,
            @NonNull YdFrameLayout headerLayout, @NonNull YdMaxRecyclerView cardRecyclerView,
            @NonNull YdView manageView) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.headerLayout = headerLayout;
        this.cardRecyclerView = cardRecyclerView;
        this.manageView = manageView;
    }

    @NonNull
    @Override
    public YdFrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemPolymerChameleonCardBinding bind(@NonNull View rootView) {
        // The lookups run in the order cb_checked, fly_header, rv_card, v_manage, and each happens
        // only if the previous one succeeded. id tracks the current lookup so the failure path can
        // report the first missing view.
        int id = R.id.cb_checked;
        YdCheckedBox checkBox = rootView.findViewById(id);
        if (checkBox != null) {
            id = R.id.fly_header;
            YdFrameLayout headerLayout = rootView.findViewById(id);
            if (headerLayout != null) {
                id = R.id.rv_card;
                YdMaxRecyclerView cardRecyclerView = rootView.findViewById(id);
                if (cardRecyclerView != null) {
                    id = R.id.v_manage;
                    YdView manageView = rootView.findViewById(id);
                    if (manageView != null) {
                        // The root is cast to YdFrameLayout only after all four children were
                        // found.
                        return new ItemPolymerChameleonCardBinding((YdFrameLayout) rootView, checkBox, headerLayout,
                                cardRecyclerView, manageView);
                    }
                }
            }
        }
        // For instance, a layout lacking v_manage reaches here with id equal to R.id.v_manage, and
        // the thrown message ends with that ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemPolymerChameleonCardBinding inflate(@NonNull LayoutInflater inflater) {
        return ItemPolymerChameleonCardBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPolymerChameleonCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_polymer_chameleon_card, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return ItemPolymerChameleonCardBinding.bind(view);
    }
}
