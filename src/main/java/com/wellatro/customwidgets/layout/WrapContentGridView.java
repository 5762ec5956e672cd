package com.wellatro.customwidgets.layout;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

public class WrapContentGridView extends GridView {

    public WrapContentGridView(Context context) {
        super(context);
    }

    public WrapContentGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapContentGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WrapContentGridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // HACK! Super hacks to support wrap_content height on a GridView.
        // Temporarily force expanded measure specification onto the GridView to
        // get it to measure all of its children and not scroll. This measured
        // height is also used to physically size the View.
        int expandSpec = heightMeasureSpec;
        // Only wrap_content heights are expanded; fixed or match_parent heights keep the parent's
        // spec.
        if ((getLayoutParams() != null) && (getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT))
        {
            // The size is shifted right by 2 because a MeasureSpec keeps its mode in the top two
            // bits. AT_MOST with this bound lets the grid measure every row at full height instead
            // of scrolling.
            expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }

        super.onMeasure(widthMeasureSpec, expandSpec);

    }
}
