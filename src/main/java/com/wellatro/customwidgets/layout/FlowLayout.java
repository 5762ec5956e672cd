/*
 * Wraps children into left-aligned rows capped at maxLines and spreads each row's spare width
 * evenly between its children. onMeasure measures every visible child, stores the tallest child
 * height plus verticalSpacing in lineHeight, and takes the full available width. onLayout then
 * uses that single lineHeight as the pitch of every row, so it relies on onMeasure having run
 * first. Children must carry SpacingLayoutParams; children inflated from XML get gaps of 1 in each
 * direction.
 */
package com.wellatro.customwidgets.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FlowLayout extends ViewGroup {
    public static final int DEFAULT_MAX_LINES = 2;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int maxLines = DEFAULT_MAX_LINES;

    /**
     * Removes all children, so views must be added again after this call. onLayout counts a
     * local copy of this field down by one per finished row.
     */
    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        removeAllViews();
    }

    /**
     * The width and height passed to the superclass are 0; onMeasure measures children with its
     * own AT_MOST specs and never reads these values.
     */
    public static class SpacingLayoutParams extends LayoutParams {
        public final int horizontalSpacing;
        public final int verticalSpacing;

        public SpacingLayoutParams(int horizontalSpacing, int verticalSpacing) {
            super(0, 0);
            this.horizontalSpacing = horizontalSpacing;
            this.verticalSpacing = verticalSpacing;
        }
    }

    @Override
    public boolean checkLayoutParams(LayoutParams p) {
        return p instanceof SpacingLayoutParams;
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        return new SpacingLayoutParams(1, 1);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // XML attributes are ignored, so inflated children always get the default gaps of 1 and 1.
        return generateDefaultLayoutParams();
    }

    /**
     * onLayout uses this to detect the last non-GONE child, which has to close its row itself
     * because no later child triggers the wrap.
     */
    private boolean hasVisibleChildAfter(int index) {
        for (int j = index + 1; j < getChildCount(); j++) {
            if (getChildAt(j).getVisibility() != GONE) {
                return true;
            }
        }
        return false;
    }

    /**
     * Set by onMeasure to the largest child height plus verticalSpacing over all visible children;
     * onLayout moves every row down by this amount.
     */
    public int lineHeight;

    @Override
    public void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        final int count = getChildCount();
        // 0: 统计当前行能放下的子View; 1: 摆放当前行的子View
        int lineState = 0;
        int maxWidth = right - left;
        int maxX = getPaddingLeft();
        int maxY = getPaddingTop();
        int remainCount = 0;
        int itemCount = 0;
        int xMoveWdith = 0;
        // Decremented each time a row is finished; once it reaches 0, counting stops and the
        // remaining children are not laid out in this pass.
        int linesLeft = maxLines;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                int childW = child.getMeasuredWidth();
                int childH = child.getMeasuredHeight();

                SpacingLayoutParams lp = (SpacingLayoutParams) child
                        .getLayoutParams();
                if (lineState == 0) {
                    if (linesLeft == 0) {
                        return;
                    }
                    // A child fits only while its right edge stays strictly inside maxWidth, which
                    // is right minus left with no right padding removed; maxX already includes the
                    // trailing horizontalSpacing of the last counted child.
                    if (maxWidth > maxX + childW) {
                        itemCount++;
                        maxX += childW + lp.horizontalSpacing;
                    } else {
                        // The space left after the row, including the last child's trailing
                        // spacing, becomes the gap to spread. The overflowing child is not counted
                        // here; it is met again once the row is placed and starts the next row.
                        xMoveWdith = maxWidth - maxX;
                        maxX = getPaddingLeft();
                        // 回到本行第一个子View开始摆放
                        i = i - itemCount - 1;
                        remainCount = itemCount;
                        lineState = 1;
                    }
                    // The last visible child closes the row it just joined, because no later child
                    // will trigger the wrap.
                    if (!hasVisibleChildAfter(i)) {
                        xMoveWdith = maxWidth - maxX;
                        maxX = getPaddingLeft();
                        // The current child is already in itemCount, so stepping back itemCount,
                        // followed by the loop's increment, lands on the row's first child.
                        i -= itemCount;
                        remainCount = itemCount;
                        lineState = 1;
                    }
                } else if (remainCount == 0) {
                    // Reached at the first child after a placed row: move down one row, step i
                    // back so this child is counted for the new row, and reset the per-row
                    // counters.
                    maxX = getPaddingLeft();
                    maxY += lineHeight;
                    --linesLeft;
                    --i;
                    lineState = 0;
                    itemCount = 0;
                    xMoveWdith = 0;
                } else {
                    child.layout(maxX, maxY, maxX + childW, maxY + childH);
                    // 行内剩余宽度平均分配到各子View之间
                    int xMoveUnit = itemCount > 1 ? (int) (xMoveWdith * 1.0
                            / (itemCount - 1) + 0.5) : 0;
                    // Each child gets a rounded share of the gap. Example: maxWidth 300, no
                    // padding, three 80-wide children with spacing 10 leave a gap of 30, so the
                    // share is 15 and they land at 0, 105 and 210. A row with one child gets no
                    // share.
                    maxX += childW + lp.horizontalSpacing + xMoveUnit;
                    remainCount--;

                }
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = MeasureSpec.getSize(widthMeasureSpec)
                - getPaddingLeft() - getPaddingRight();
        final int height = MeasureSpec.getSize(heightMeasureSpec)
                - getPaddingTop() - getPaddingBottom();
        final int count = getChildCount();
        int lineHeight = 0;

        int xpos = getPaddingLeft();
        int ypos = getPaddingTop();

        // Children get AT_MOST the content height only when this view is AT_MOST; under EXACTLY or
        // UNSPECIFIED they are measured with no height limit.
        int childHeightMeasureSpec = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST
                ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                SpacingLayoutParams lp = (SpacingLayoutParams) child
                        .getLayoutParams();
                child.measure(MeasureSpec.makeMeasureSpec(width,
                        MeasureSpec.AT_MOST), childHeightMeasureSpec);
                int childw = child.getMeasuredWidth();
                // This is a running maximum over all children, not a per-row value, so every row
                // gets the same height.
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight()
                        + lp.verticalSpacing);
                // xpos starts at paddingLeft while width has both paddings removed. maxLines is
                // not applied here, so the height covers every row even when onLayout stops early.
                if (xpos + childw > width) {
                    xpos = getPaddingLeft();
                    ypos += lineHeight;
                }
                xpos = xpos + childw + lp.horizontalSpacing;
            }
        }
        this.lineHeight = lineHeight;

        final int wantedHeight;
        // UNSPECIFIED uses the content height and AT_MOST clamps it to the available height; ypos
        // started at paddingTop, and the bottom padding is not added.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            wantedHeight = ypos + lineHeight;
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            int reWantedHeight = ypos + lineHeight;
            reWantedHeight =
                    (reWantedHeight < height ? reWantedHeight : height);
            wantedHeight = reWantedHeight;
        } else {
            wantedHeight = height;
        }

        // The width always fills the spec size minus the padding, whatever the mode.
        int wantedWidth = width;

        setMeasuredDimension(wantedWidth, wantedHeight);
    }
}
