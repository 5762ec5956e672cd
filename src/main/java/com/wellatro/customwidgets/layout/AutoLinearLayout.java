/*
 * After a normal horizontal linear layout, walks the children adding up each width plus its
 * horizontal margins. It hides the child whose running total reaches the layout's width, and each
 * later child as well.
 */
package com.wellatro.customwidgets.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.wellatro.nightmode.widget.YdLinearLayout;

/***
 * 横向排列，超出宽度的子View会被隐藏
 */
public class AutoLinearLayout extends YdLinearLayout {

    public AutoLinearLayout(Context context) {
        super(context);
    }

    public AutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        final int count = getChildCount();
        int width = 0;
        for (int i = 0; i < count; i++) {
            View child = this.getChildAt(i);
            // GONE children are not excluded, so their measured width and margins still add to the
            // sum; children already INVISIBLE are skipped, and nothing here makes them visible
            // again.
            if (child.getVisibility() != View.INVISIBLE) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) child
                        .getLayoutParams();
                width += child.getMeasuredWidth() + lp.leftMargin
                        + lp.rightMargin;

                // Padding is not subtracted, and reaching the width exactly also hides: with width
                // 300 and three 100-wide children without margins, the third child is hidden.
                if (width >= this.getWidth()) {
                    child.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
