/*
 * Binds the item_daily_head_card layout, rooted in a YdRelativeLayout, exposing the loudspeaker
 * icon, the subscribe area and the news broadcast area by ID. bind resolves the three children in
 * order and returns only when all are found; both inflate overloads funnel into it after
 * inflating.
 */
package com.wellatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellatro.common.R;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.nightmode.widget.YdRelativeLayout;

public final class ItemDailyHeadCardBinding implements ViewBinding {
    @NonNull
    public final YdRelativeLayout rootView;

    @NonNull
    public final YdImageView loudspeakerIcon;

    @NonNull
    public final YdLinearLayout subscribeLayout;

    @NonNull
    public final YdRelativeLayout newsBroadcastLayout;

    public ItemDailyHeadCardBinding(@NonNull YdRelativeLayout rootView, @NonNull YdImageView loudspeakerIcon,
            @NonNull YdLinearLayout subscribeLayout, @NonNull YdRelativeLayout newsBroadcastLayout) {
        this.rootView = rootView;
        this.loudspeakerIcon = loudspeakerIcon;
        this.subscribeLayout = subscribeLayout;
        this.newsBroadcastLayout = newsBroadcastLayout;
    }

    @NonNull
    @Override
    public YdRelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemDailyHeadCardBinding bind(@NonNull View rootView) {
        // The lookups run in the order iv_loudspeakerIcon, lly_subscribe, rly_newsBroadcast, and
        // id is reassigned before each one. When one is missing, the later ones are not attempted
        // and id names the missing view.
        int id = R.id.iv_loudspeakerIcon;
        YdImageView loudspeakerIcon = rootView.findViewById(id);
        if (loudspeakerIcon != null) {
            id = R.id.lly_subscribe;
            YdLinearLayout subscribeLayout = rootView.findViewById(id);
            if (subscribeLayout != null) {
                id = R.id.rly_newsBroadcast;
                YdRelativeLayout newsBroadcastLayout = rootView.findViewById(id);
                if (newsBroadcastLayout != null) {
                    return new ItemDailyHeadCardBinding((YdRelativeLayout) rootView, loudspeakerIcon, subscribeLayout,
                            newsBroadcastLayout);
                }
            }
        }
        // Reached only after a failed lookup, because the success path returns inside the nested
        // checks. For example, a missing rly_newsBroadcast yields a NullPointerException whose
        // message ends with that view's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemDailyHeadCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent-derived layout parameters and is
        // not attached.
        return ItemDailyHeadCardBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDailyHeadCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_daily_head_card, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return ItemDailyHeadCardBinding.bind(view);
    }
}
