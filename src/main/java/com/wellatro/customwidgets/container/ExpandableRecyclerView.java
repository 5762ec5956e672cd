/*
 * Applies the same measuring rule as ExpandableGridView to this YdRecyclerView subclass: the
 * parent's height spec is replaced by AT_MOST with the largest size a MeasureSpec can hold, so the
 * height passed on is not bounded by the parent.
 */
package com.wellatro.customwidgets.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.wellatro.nightmode.widget.YdRecyclerView;

public class ExpandableRecyclerView extends YdRecyclerView {

    public ExpandableRecyclerView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec passes through unchanged; only the height limit is lifted.
        int mExpandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec,mExpandSpec);
    }

    public ExpandableRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
