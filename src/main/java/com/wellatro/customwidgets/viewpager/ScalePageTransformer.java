/*
 * Scales ViewPager pages by distance from the centered page: full size at offset 0, shrinking
 * linearly to 0.8 at one page away and beyond. Offsets come from the pager's scroll and the page
 * positions, so pager must be the pager this transformer is attached to.
 */
package com.wellatro.customwidgets.viewpager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class ScalePageTransformer implements ViewPager.PageTransformer {

    /**
     * 0.8：最小缩放大小
     * 0.2：最大与最小的缩放差值
     */
    public static final float MIN_SCALE = 0.8F;

    public ViewPager pager;

    public ScalePageTransformer (ViewPager pager) {
        this.pager = pager;
    }

    private float computePageOffset(@NonNull ViewPager pager, @NonNull View page) {
        final int w = pager.getMeasuredWidth() - pager.getPaddingLeft() - pager.getPaddingRight();
        return (page.getLeft() - pager.getScrollX() - pager.getPaddingLeft()) / (float)w;
    }

    @Override
    public void transformPage(@NonNull View view, float v) {
        float position = computePageOffset(pager, view);
        if(position >= -1 && position <= 1){
            // Offset 0.5 gives 0.8 + 0.5 * 0.2 = 0.9.
            view.setScaleX(MIN_SCALE + (1-Math.abs(position)) * (1 - MIN_SCALE));
            view.setScaleY(MIN_SCALE + (1-Math.abs(position)) * (1 - MIN_SCALE));
        }else{
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
        }
        // Pivot on the edge that faces the center page, so shrunk neighbours stay close to it.
        view.setPivotX(position < 0 ? view.getWidth() : 0);
        view.setPivotY(view.getHeight() >> 1);
    }
}
