/*
 * A ScrollView that caps its own measured height at maxHeight while keeping the parent's measure
 * mode where it can. Only the two-argument constructor reads the maxHeight attribute; the other
 * constructors leave it at 0, which means no cap, until setMaxHeight is called.
 */
package com.wellatro.customwidgets.container;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.wellatro.customwidgets.R;

/**
 * A ScrollView whose height is limited to maxHeight when maxHeight is greater than 0.
 */
public class MaxHeightScrollView extends ScrollView {

    /**
     * Read with getDimensionPixelSize, which rounds to whole pixels.
     */
    public int maxHeight;

    public MaxHeightScrollView(Context context) {
        super(context);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Resolved through the theme so that theme references in attrs work; the finally block
        // recycles the array even if reading throws.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView, 0, 0);
        try {
            maxHeight = a.getDimensionPixelSize(R.styleable.MaxHeightScrollView_maxHeight, 0);
        } finally {
            a.recycle();
        }
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example with maxHeight 300: AT_MOST 500 becomes AT_MOST 300, UNSPECIFIED becomes AT_MOST
        // 300, and EXACTLY 500 becomes EXACTLY 300, while AT_MOST 200 or EXACTLY 200 stays at 200.
        if (maxHeight > 0) {
            final int hSize = MeasureSpec.getSize(heightMeasureSpec);
            final int hMode = MeasureSpec.getMode(heightMeasureSpec);

            switch (hMode) {
                case MeasureSpec.AT_MOST:
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(hSize, maxHeight),
                                                                    MeasureSpec.AT_MOST);
                    break;
                case MeasureSpec.UNSPECIFIED:
                    // UNSPECIFIED gives no parent size to compare with, so the cap becomes an
                    // upper bound and shorter content can still measure shorter.
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
                    break;
                case MeasureSpec.EXACTLY:
                    // EXACTLY keeps its mode, so the view takes the smaller of the parent's size
                    // and the cap.
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(hSize, maxHeight),
                                                                    MeasureSpec.EXACTLY);
                    break;
                default:
                    break;
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Takes effect on the next measure pass; this method does not request one.
     */
    public void setMaxHeight(int newMaxHeight) {
        maxHeight = newMaxHeight;
    }
}
