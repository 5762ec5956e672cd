/*
 * Wraps children into rows and aligns each row to the start, center or end of the content area. A
 * row closes when the next child's width plus margins would overflow the width between the
 * paddings, or when the row already holds maxLineCount children. onMeasure applies that rule to
 * add up row heights and find the widest row. onLayout applies it again to fill lineViews,
 * lineHeights and lineWidths, then walks those lists to place each child, so the two methods must
 * keep the same break rule.
 */
package com.wellatro.customwidgets.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.text.TextUtilsCompat;

import com.wellatro.customwidgets.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 *  流式布局，支持靠左、居中、靠右三种对齐方式
 */
public class FlowLayoutWithGravity extends ViewGroup {
    public static final String TAG = "FlowLayout";

    public static final int GRAVITY_START = -1;
    public static final int GRAVITY_CENTER = 0;
    public static final int GRAVITY_END = 1;

    /** 每行的所有View **/
    public List<List<View>> lineViews = new ArrayList<>();
    /** 每行的高度 **/
    public List<Integer> lineHeights = new ArrayList<>();

    /**
     * Child widths plus horizontal margins for each row, parallel to lineViews and lineHeights;
     * used to offset centered and end-aligned rows.
     */
    public List<Integer> lineWidths = new ArrayList<>();

    /**
     *  当前行的所有View
     */
    public List<View> currentLine = new ArrayList<>();

    /**
     * Holds the tag_gravity value, with start and end swapped for a right-to-left default locale.
     */
    public int gravity;

    /**
     *  每行最多的子View数量
     */
    public int maxLineCount = Integer.MAX_VALUE;

    public FlowLayoutWithGravity(Context context) {
        this(context, null);
    }

    public FlowLayoutWithGravity(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayoutWithGravity(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FlowLayoutWithGravity);
        // A missing attribute gives GRAVITY_START; the value is compared against the three GRAVITY
        // constants when rows are placed.
        gravity = typedArray.getInt(R.styleable.FlowLayoutWithGravity_tag_gravity, GRAVITY_START);
        // The direction comes from the default Locale, not from the view's own layout direction;
        // in a right-to-left locale start and end swap, so start keeps meaning the reading side.
        boolean rtl = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
        if(rtl) {
            if(gravity == GRAVITY_START) {
                gravity = GRAVITY_END;
            } else if(gravity == GRAVITY_END) {
                gravity = GRAVITY_START;
            }
        }
        typedArray.recycle();
    }

    /**
     * 重写ViewGroup的方法，ViewGroup并没有对子View的定义Margin的真实作用
     */
    @Override
    public LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Reads the layout_margin attributes from XML, so inflated children carry the margins that
        // onMeasure and onLayout add in.
        return new MarginLayoutParams(getContext(), attrs);
    }

    /**
     * 重写ViewGroup的方法，ViewGroup并没有对子View的定义Margin的真实作用
     */
    @Override
    public LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * 按宽度和每行最多子View数量分行，再按gravity摆放每行的子View；靠右时本行子View顺序反转
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // The row lists are rebuilt on every pass. currentLine still holds the last row list from
        // the previous pass, and clearing it below starts the first row empty.
        lineViews.clear();
        // 每一行的高度
        lineHeights.clear();
        // 当前ViewGroup的宽度
        int width = getWidth();
        lineWidths.clear();
        int lineWidth = 0;
        int lineHeight = 0;
        currentLine.clear();

        int lineCount = 0;
        // 如果已经超过最大剩余宽度 ， 则需要换行
        int cCount = getChildCount();

        // 遍历所有的孩子
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child
                    .getLayoutParams();

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // 宽度不够或本行子View数量已达上限时换行
            if (childWidth + lineWidth + lp.leftMargin + lp.rightMargin >
                    width - getPaddingLeft() - getPaddingRight() || lineCount >= maxLineCount) {
                // 换行
                lineHeights.add(lineHeight);
                lineViews.add(currentLine);
                lineWidths.add(lineWidth);
                // The overflowing child opens the new row, so its height seeds the new row's
                // height.
                lineHeight = childHeight + lp.topMargin + lp.bottomMargin;
                lineWidth = 0;
                currentLine = new ArrayList<>();
                lineCount = 0;
            }
            lineWidth += childWidth + lp.leftMargin + lp.rightMargin;
            lineHeight = Math.max(lineHeight, childHeight + lp.topMargin
                    + lp.bottomMargin);
            currentLine.add(child);
            // lineCount counts children in the current row, so maxLineCount caps the children per
            // row, not the number of rows.
            lineCount++;
        }
        // 处理最后一行
        lineHeights.add(lineHeight);
        lineWidths.add(lineWidth);
        lineViews.add(currentLine);

        // 设置子View的位置
        int left = getPaddingLeft();
        int top = getPaddingTop();

        int lineNum = lineViews.size();
        for (int i = 0; i < lineNum; i++) {
            // 每一行
            currentLine = lineViews.get(i);
            lineHeight = lineHeights.get(i);
            lineWidth = lineWidths.get(i);

            switch (gravity) {
                case GRAVITY_START:
                    left = getPaddingLeft();
                    break;
                case GRAVITY_CENTER:
                    // Example: width 300, no padding and a 200-wide row start at 50; an odd
                    // leftover rounds down.
                    left = (width - getPaddingLeft() - getPaddingRight() - lineWidth) / 2 + getPaddingLeft();
                    break;
                case GRAVITY_END:
                    // 右对齐
                    left = width
                            - (lineWidth + getPaddingRight());
                    // With width 300, no padding and a 200-wide row, left is 100. Reversing puts
                    // the row's last child leftmost, so end-aligned rows read right to left; the
                    // list is rebuilt next pass.
                    Collections.reverse(currentLine);
                    break;
            }
            // 遍历当前行的元素
            for (int j = 0; j < currentLine.size(); j++) {
                View child = currentLine.get(j);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child
                        .getLayoutParams();
                // The margins offset the child inside its slot, and the advance below adds both
                // horizontal margins, matching how lineWidth was summed.
                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();

                child.layout(lc, tc, rc, bc);
                left += child.getMeasuredWidth() + lp.leftMargin
                        + lp.rightMargin;
            }
            // Rows stack by the tallest child plus vertical margins within each row.
            top += lineHeight;
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int width = 0;
        int height = 0;

        int lineWidth = 0;
        int lineHeight = 0;

        int lineCount = 0;
        int cCount = getChildCount();

        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                // A GONE last child must close the final row itself, because the closing step
                // after measurement is skipped for it.
                if (i == cCount - 1) {
                    width = Math.max(lineWidth, width);
                    height += lineHeight;
                }
                continue;
            }

            // measureChild builds the child specs from the parent specs minus this view's padding;
            // the margins are not subtracted from the child's limits.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) child
                    .getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin
                    + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin
                    + lp.bottomMargin;

            // Same break rule as in onLayout, but measured against widthSize from the spec instead
            // of getWidth().
            if (lineWidth + childWidth > widthSize - getPaddingLeft() -
                    getPaddingRight() || lineCount >= maxLineCount) {// 换行
                width = Math.max(width, lineWidth);// 取最大的
                lineWidth = childWidth; // 重新开启新行，开始记录
                height += lineHeight;
                lineHeight = childHeight;
                lineCount = 0;
            } else {
                lineHeight = Math.max(lineHeight, childHeight);
                lineWidth += childWidth;
            }
            lineCount ++;
            // 处理最后一个
            if (i == cCount - 1) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
            }
        }

        // Any mode other than EXACTLY, AT_MOST included, reports the content size plus padding
        // without clamping it to the given size.
        if(widthMode != MeasureSpec.EXACTLY) {
            widthSize = width + getPaddingLeft() + getPaddingRight();
        }
        if(heightMode != MeasureSpec.EXACTLY) {
            heightSize = height + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    /**
     *  设置每行最多显示的子View数量
     * @param lineCount     数量
     */
    public void setLineMaxCount(int lineCount) {
        // Takes effect at the next measure and layout; no layout is requested here.
        this.maxLineCount = lineCount;
    }
}
