/*
 * Measures an ImageView normally, then replaces its height. The new height is derived from a
 * width:height ratio given by setRatio, or is the ratio's height value taken directly as pixels
 * when mRealHeight is set.
 */
package com.wellatro.customwidgets.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 *  已废弃
 *  设置宽高比例，使图片按照比例显示
 */
@Deprecated
public class KeepScaleImageView extends ImageView {
    public int mRatioWidth;
    public int mRatioHeight;
    /**
     *  是否以real height显示 否则ImageView会以ratio来控制真实的高度
     */
    public boolean mRealHeight;

    public KeepScaleImageView(Context context) {
        this(context, null);
    }

    public KeepScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRatio(int widthRadio, int heightRatio) {
        mRatioWidth = widthRadio;
        mRatioHeight = heightRatio;

        requestLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Unset or non-positive ratios keep the superclass measurement, which also keeps the
        // division below from dividing by zero.
        if (mRatioHeight <= 0 || mRatioWidth <= 0) {
            return;
        }

        int width = getMeasuredWidth();
        int height;
        if(mRealHeight) {
            height = mRatioHeight;
        } else {
            // Integer math truncates: width 300 with ratio 4:3 gives 225, and width 100 with ratio
            // 3:2 gives 66.
            height = width * mRatioHeight / mRatioWidth;
        }

        setMeasuredDimension(width, height);
    }

    public void setRealHeight(boolean realHeight) {
        // Does not request layout; the value is used at the next measure pass.
        mRealHeight = realHeight;
    }
}
