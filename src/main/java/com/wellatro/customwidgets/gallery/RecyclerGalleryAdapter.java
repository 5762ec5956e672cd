/*
 * A base adapter whose binding makes every item view fill its parent in both width and height, so
 * each gallery item matches the RecyclerView's size. Subclasses that override onBindViewHolder
 * keep this sizing only if they call super.
 */
package com.wellatro.customwidgets.gallery;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerGalleryAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    @Override
    public void onBindViewHolder(VH holder, int position) {
        View itemView = holder.itemView;
        // Existing layout params are reused so that their type and any other fields survive. New
        // params are made only when the view has none.
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams() == null ?
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT) :
                itemView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // Setting the params again, even the same object, makes the view request a layout, so the
        // changed size takes effect.
        itemView.setLayoutParams(layoutParams);
    }
}
