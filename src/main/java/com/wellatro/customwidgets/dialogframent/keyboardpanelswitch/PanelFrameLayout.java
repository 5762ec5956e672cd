/*
 * Frame layout whose height comes from two fields rather than from its content. While showing, it
 * measures to exactly panelHeight; otherwise it keeps its current width and takes zero height. The
 * setters only store values, so callers must request a layout for a change to take effect.
 */
package com.wellatro.customwidgets.dialogframent.keyboardpanelswitch;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.wellatro.nightmode.widget.YdFrameLayout;

public class PanelFrameLayout extends YdFrameLayout {

    public boolean showing;
    public int panelHeight;

    public PanelFrameLayout(final Context context) {
        super(context);
    }

    public PanelFrameLayout(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }

    public PanelFrameLayout(final Context context, @Nullable final AttributeSet attrs,
        final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // For example, with panelHeight 720 the height spec becomes EXACTLY 720, whatever the
        // parent offered. When hidden, getWidth is the width from the last layout, so a panel that
        // was never laid out measures 0 by 0.
        if (showing) {
            super.onMeasure(
                widthMeasureSpec, MeasureSpec.makeMeasureSpec(panelHeight, MeasureSpec.EXACTLY));
        } else {
            // Collapse to zero height while the panel is hidden
            setMeasuredDimension(getWidth(), 0);
        }
    }

    public void setPanelHeight(final int height) {
        this.panelHeight = height;
    }

    public void setShowing(final boolean show) {
        this.showing = show;
    }
}
