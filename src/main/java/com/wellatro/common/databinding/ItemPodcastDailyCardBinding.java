/*
 * Binds the item_podcast_daily_card layout, rooted in a plain LinearLayout, to a YdCheckedBox and
 * two TextViews found by ID. bind resolves the children one after another and either returns a
 * complete binding or throws. The inflate overloads always end by calling bind on the freshly
 * inflated view.
 */
package com.wellatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellatro.common.R;
import com.wellatro.nightmode.widget.YdCheckedBox;

public final class ItemPodcastDailyCardBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final YdCheckedBox checkBox;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView nameText;

    public ItemPodcastDailyCardBinding(@NonNull LinearLayout rootView, @NonNull YdCheckedBox checkBox,
            @NonNull TextView contentText, @NonNull TextView nameText) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.contentText = contentText;
        this.nameText = nameText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemPodcastDailyCardBinding bind(@NonNull View rootView) {
        // The lookups run in the order cb_checked, tv_itemHomeContent, tv_itemHomeName. id is
        // updated just before each one, so after a failure it still holds the ID that returned
        // null.
        int id = R.id.cb_checked;
        YdCheckedBox checkBox = rootView.findViewById(id);
        if (checkBox != null) {
            id = R.id.tv_itemHomeContent;
            TextView contentText = rootView.findViewById(id);
            if (contentText != null) {
                id = R.id.tv_itemHomeName;
                TextView nameText = rootView.findViewById(id);
                if (nameText != null) {
                    return new ItemPodcastDailyCardBinding((LinearLayout) rootView, checkBox, contentText, nameText);
                }
            }
        }
        // Example: if cb_checked and tv_itemHomeContent resolve but tv_itemHomeName does not, the
        // exception message is the fixed prefix followed by the resource name of tv_itemHomeName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemPodcastDailyCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the view comes back detached.
        return ItemPodcastDailyCardBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPodcastDailyCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_podcast_daily_card, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return ItemPodcastDailyCardBinding.bind(view);
    }
}
