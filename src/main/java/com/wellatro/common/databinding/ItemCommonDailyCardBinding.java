/*
 * Binds the item_common_daily_card layout, rooted in a YdLinearLayout, to eleven final fields: the
 * root plus ten child views found by ID. inflate builds the view without attaching it, optionally
 * adds it to the parent, and passes it to bind. bind looks up every child in a fixed order and
 * either returns a fully populated binding or throws, so an instance returned by bind has no null
 * field.
 */
package com.wellatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellatro.common.R;
import com.wellatro.nightmode.widget.YdCheckedBox;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.nightmode.widget.YdTextView;

public final class ItemCommonDailyCardBinding implements ViewBinding {
    @NonNull
    public final YdLinearLayout rootView;

    @NonNull
    public final YdCheckedBox checkBox;

    @NonNull
    public final YdRelativeLayout flyData;

    @NonNull
    public final YdImageView closeIcon;

    @NonNull
    public final YdLinearLayout contentLayout;

    @NonNull
    public final YdLinearLayout dailyThemeLayout;

    @NonNull
    public final YdRelativeLayout cardHeadLayout;

    @NonNull
    public final YdRelativeLayout showMoreLayout;

    @NonNull
    public final YdTextView dailyThemeText;

    @NonNull
    public final YdTextView dateText;

    @NonNull
    public final YdTextView subscribeText;

    /**
     * Only stores its arguments and does none of the lookups or null checks that bind does, so
     * direct callers must supply the matching views themselves.
     */
    public ItemCommonDailyCardBinding(@NonNull YdLinearLayout rootView, @NonNull YdCheckedBox checkBox,
            @NonNull YdRelativeLayout flyData, @NonNull YdImageView closeIcon, @NonNull YdLinearLayout contentLayout,
            @NonNull YdLinearLayout dailyThemeLayout, @NonNull YdRelativeLayout cardHeadLayout,
            @NonNull YdRelativeLayout showMoreLayout, @NonNull YdTextView dailyThemeText, @NonNull YdTextView dateText,
            @NonNull YdTextView subscribeText) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.flyData = flyData;
        this.closeIcon = closeIcon;
        this.contentLayout = contentLayout;
        this.dailyThemeLayout = dailyThemeLayout;
        this.cardHeadLayout = cardHeadLayout;
        this.showMoreLayout = showMoreLayout;
        this.dailyThemeText = dailyThemeText;
        this.dateText = dateText;
        this.subscribeText = subscribeText;
    }

    @NonNull
    @Override
    public YdLinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemCommonDailyCardBinding bind(@NonNull View rootView) {
        // id always holds the ID of the view being looked up, and each nested branch overwrites it
        // only after the previous lookup succeeded. When a lookup returns null, control falls out
        // of the nesting with id still naming that view, which is how the error message below
        // identifies the first missing child.
        int id = R.id.cb_checked;
        // findViewById searches rootView and its descendants, and the result is cast to the
        // assignment's type, so a view of another class under this ID fails with
        // ClassCastException rather than returning null.
        YdCheckedBox checkBox = rootView.findViewById(id);
        if (checkBox != null) {
            id = R.id.fly_data;
            YdRelativeLayout flyData = rootView.findViewById(id);
            if (flyData != null) {
                id = R.id.iv_close;
                YdImageView closeIcon = rootView.findViewById(id);
                if (closeIcon != null) {
                    id = R.id.lly_content;
                    YdLinearLayout contentLayout = rootView.findViewById(id);
                    if (contentLayout != null) {
                        id = R.id.lly_dailyTheme;
                        YdLinearLayout dailyThemeLayout = rootView.findViewById(id);
                        if (dailyThemeLayout != null) {
                            id = R.id.rly_cardHead;
                            YdRelativeLayout cardHeadLayout = rootView.findViewById(id);
                            if (cardHeadLayout != null) {
                                id = R.id.rly_showMore;
                                YdRelativeLayout showMoreLayout = rootView.findViewById(id);
                                if (showMoreLayout != null) {
                                    id = R.id.tv_dailyTheme;
                                    YdTextView dailyThemeText = rootView.findViewById(id);
                                    if (dailyThemeText != null) {
                                        id = R.id.tv_date;
                                        YdTextView dateText = rootView.findViewById(id);
                                        if (dateText != null) {
                                            id = R.id.tv_subscribe;
                                            YdTextView subscribeText = rootView.findViewById(id);
                                            if (subscribeText != null) {
                                                // Reached only when all ten lookups succeeded. The
                                                // root cast requires the layout's top element to be
                                                // a YdLinearLayout.
                                                return new ItemCommonDailyCardBinding((YdLinearLayout) rootView,
                                                        checkBox, flyData, closeIcon, contentLayout, dailyThemeLayout,
                                                        cardHeadLayout, showMoreLayout, dailyThemeText, dateText,
                                                        subscribeText);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if cb_checked and fly_data are found but iv_close is missing, id equals
        // R.id.iv_close here, and getResourceName returns its full name in package:type/entry
        // form, which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemCommonDailyCardBinding inflate(@NonNull LayoutInflater inflater) {
        return ItemCommonDailyCardBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommonDailyCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply only layout parameters. Attaching
        // is done by addView below, and a true attachToParent requires a non-null parent. bind
        // runs after attaching, so a missing child still throws even though the view was already
        // added.
        View view = inflater.inflate(R.layout.item_common_daily_card, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return ItemCommonDailyCardBinding.bind(view);
    }
}
