/*
 * Binds the item_subscribe_head layout, rooted in a YdLinearLayout, to three YdImageViews, a
 * CircleImageView from the de.hdodenhof library and a YdTextView. Every inflate path ends in bind,
 * which resolves the five children in a fixed order and throws on the first one missing, so an
 * instance returned from bind has every field set.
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
import com.wellatro.nightmode.widget.YdTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemSubscribeHeadBinding implements ViewBinding {
    @NonNull
    public final YdLinearLayout rootView;

    @NonNull
    public final YdImageView addIcon;

    @NonNull
    public final CircleImageView iconImage;

    @NonNull
    public final YdImageView moreIcon;

    @NonNull
    public final YdImageView pointIcon;

    @NonNull
    public final YdTextView contentText;

    public ItemSubscribeHeadBinding(@NonNull YdLinearLayout rootView, @NonNull YdImageView addIcon,
            @NonNull CircleImageView iconImage, @NonNull YdImageView moreIcon, @NonNull YdImageView pointIcon,
            @NonNull YdTextView contentText) {
        this.rootView = rootView;
        this.addIcon = addIcon;
        this.iconImage = iconImage;
        this.moreIcon = moreIcon;
        this.pointIcon = pointIcon;
        this.contentText = contentText;
    }

    @NonNull
    @Override
    public YdLinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemSubscribeHeadBinding bind(@NonNull View rootView) {
        // Five nested lookups follow: iv_add, iv_icon, iv_more, iv_point, tv_content. id is
        // overwritten before each one, and a null result skips all later lookups and drops to the
        // throw below.
        int id = R.id.iv_add;
        YdImageView addIcon = rootView.findViewById(id);
        if (addIcon != null) {
            id = R.id.iv_icon;
            // iv_icon must be a CircleImageView; a view of another class under this ID fails the
            // cast with ClassCastException instead of reaching the null check.
            CircleImageView iconImage = rootView.findViewById(id);
            if (iconImage != null) {
                id = R.id.iv_more;
                YdImageView moreIcon = rootView.findViewById(id);
                if (moreIcon != null) {
                    id = R.id.iv_point;
                    YdImageView pointIcon = rootView.findViewById(id);
                    if (pointIcon != null) {
                        id = R.id.tv_content;
                        YdTextView contentText = rootView.findViewById(id);
                        if (contentText != null) {
                            return new ItemSubscribeHeadBinding((YdLinearLayout) rootView, addIcon, iconImage, moreIcon,
                                    pointIcon, contentText);
                        }
                    }
                }
            }
        }
        // Example: a layout that has iv_add and iv_icon but no iv_more leaves id at R.id.iv_more,
        // so the message names iv_more, and iv_point and tv_content are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemSubscribeHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return ItemSubscribeHeadBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSubscribeHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent serves only for layout parameters here; addView attaches the view when
        // attachToParent is true, which needs a non-null parent.
        View view = inflater.inflate(R.layout.item_subscribe_head, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return ItemSubscribeHeadBinding.bind(view);
    }
}
