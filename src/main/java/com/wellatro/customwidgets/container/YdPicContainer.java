package com.wellatro.customwidgets.container;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.wellatro.customwidgets.R;
import com.wellatro.nightmode.widget.YdViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for a container that shows image children in one of three styles. Subclasses create, reset
 * and bind the child views. After updateData the number of attached children equals
 * clampCount(items.size()), and measure, layout and binding all fetch children by index up to that
 * count.
 */
public abstract class YdPicContainer<T, V extends View> extends YdViewGroup {

    public static final int STYLE_GRID = 0;
    public static final int STYLE_DEFAULT = 1;
    public static final int STYLE_FEATURED = 2;

    /************************
     * Layout attributes.
     *************************/
    public int rowCount = 1;
    public int columnCount = 1;
    public int smallHeight;
    public int smallWidth;
    public int bigWidth;
    public int bigHeight;
    public boolean sizeRatioSet;
    public float ratioHeight;
    public float ratioWidth;
    // how many pixels between two images.
    public int gap;
    // the size of single image in pixels.
    public int singleSize;
    // the max number child of this container will show.
    public int maxSize;
    // 0: grid, list mode; 1:default mode; 2: featured mode.
    public int showStyle;
    // the height of single image in pixels.
    public int singleHeight;

    /**************************
     * Data fields and
     * listeners and
     * extra info etc.
     ****************************/

    public List<T> items;
    public final List<V> childViews = new ArrayList<>();
    public OnChildClickListener<T, V> listener;
    public Bundle extraInfo;

    /**
     * Provide method to reset the child view.
     *
     * @param view which will be reset.
     */
    public abstract void resetChild(V view);

    /**
     * Provide method to bind data to the child view.
     *
     * @param context context of this app.
     * @param child   the child view.
     * @param index   this child should bind which data among the data set.
     * @param items   the data set.
     */
    public abstract void bindChild(Context context, V child, int index, List<T> items);

    /**
     * Create a new child view.
     *
     * @param context the base context to build the child view.
     * @return new child view which this container will add.
     */
    public abstract V createChild(Context context);

    /**
     * The listener interface which will be implemented by outsider to
     * respond to click on child.
     */
    public interface OnChildClickListener<T, V extends View> {
        /**
         * respond to click on child.
         *
         * @param context context of this app.
         * @param v       the child view which will response the on-click event.
         * @param index   the index of this child view which response the on-click event.
         * @param items   the data set.
         */
        void onChildClick(Context context, V v, int index, List<T> items);
    }

    public YdPicContainer(Context context) {
        this(context, null);
    }

    public YdPicContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs,
                                                      R.styleable.YdPicContainer);
        // The gap is truncated to whole pixels. The defaults are style 1 (STYLE_DEFAULT) and at
        // most 9 children.
        gap = (int) a.getDimension(R.styleable.YdPicContainer_imgGap, 0f);
        singleSize = a.getDimensionPixelSize(R.styleable.YdPicContainer_singleImgSize, -1);
        showStyle = a.getInt(R.styleable.YdPicContainer_showStyle, 1);
        maxSize = a.getInt(R.styleable.YdPicContainer_maxSize, 9);
        a.recycle();
    }

    /**
     * get the extra info attached to this container.
     *
     * @return the extra info bundle.
     */
    public Bundle getExtraInfo() {
        return extraInfo;
    }

    /**
     * traverse all created children in list and reset them.
     */
    public void resetChildren() {
        // Resets every cached view, including ones currently removed from the container.
        for (int i = 0; i < childViews.size(); i++) {
            resetChild(childViews.get(i));
        }
    }

    /**
     * bind the data set to the children, optionally posted to the message queue.
     */
    private void bindChildren(boolean post) {
        if (items == null) {
            return;
        }

        if (post) {
            // Binding is deferred through the message queue and uses whatever items are current
            // when it runs.
            post(new Runnable() {
                @Override
                public void run() {
                    bindChildren(false);
                }
            });
        } else {
            int count = clampCount(items.size());
            for (int i = 0; i < count; i++) {
                View v = getChildAt(i);
                bindChild(getContext(), (V) v, i, items);
            }
        }
    }

    /**
     * get the grid cell size based on the data size and the mode.
     *
     * @param size  the data size.
     * @param style the show style.
     * @return the size of the grid can be divided to.
     */
    public static int[] computeGridSize(int size, int style) {
        // Returns {rows, columns}. Rows round up over three columns, so 7 items give {3, 3}.
        // Exactly 4 items give {2, 2}. With STYLE_FEATURED, 3 items give {2, 3}. Unknown styles
        // fall back to {1, 1}.
        int[] coord = new int[2];

        switch (style) {
            case STYLE_GRID:
                if (size == 4) {
                    coord[0] = 2;
                    coord[1] = 2;
                } else {
                    coord[0] = (size / 3) + ((size % 3 == 0) ? 0 : 1);
                    coord[1] = 3;
                }
                break;
            case STYLE_DEFAULT:
                // Fewer than 3 items fill a single row, so 0 items would give {1, 0}.
                if (size < 3) {
                    coord[0] = 1;
                    coord[1] = size;
                } else if (size == 4) {
                    coord[0] = 2;
                    coord[1] = 2;
                } else {
                    coord[0] = (size / 3) + ((size % 3 == 0) ? 0 : 1);
                    coord[1] = 3;
                }
                break;
            case STYLE_FEATURED:
                if (size == 3) {
                    coord[0] = 2;
                    coord[1] = 3;
                } else if (size < 3) {
                    coord[0] = 1;
                    coord[1] = size;
                } else if (size == 4) {
                    coord[0] = 2;
                    coord[1] = 2;
                } else {
                    coord[0] = (size / 3) + ((size % 3 == 0) ? 0 : 1);
                    coord[1] = 3;
                }
                break;
            default:
                coord[0] = 1;
                coord[1] = 1;
                break;
        }
        return coord;
    }

    /**
     * Views are cached by position, so the index captured by the click listener stays correct when
     * a view is reused at the same slot. The items field is read at click time, not at creation.
     */
    private V getOrCreateChild(final int index) {
        V child;
        if (index < childViews.size()) {
            child = childViews.get(index);
        } else {
            child = createChild(getContext());
            childViews.add(child);

            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dispatchChildClick(getContext(), (V) v, index, items);
                }
            });
        }
        return child;
    }

    /**
     * A maxSize of zero or less means no limit.
     */
    private int clampCount(int count) {
        if (maxSize <= 0) {
            return count;
        }

        int result = count;
        if (count > maxSize) {
            result = maxSize;
        }
        return result;
    }

    private void layoutChildren() {
        if (items == null) {
            return;
        }

        int count = clampCount(items.size());
        int tag = -1;
        // A lone child uses the single-image size from onMeasure instead of a grid cell.
        if (count == 1) {
            tag = 0;
        }

        for (int i = 0; i < count; i++) {
            View v = getChildAt(i);
            int left = 0;
            int top = 0;
            int right = 0;
            int bottom = 0;
            // In the featured layout for three items, the big tile sits at the top left and the
            // two small tiles are stacked to its right, each separated by gap.
            if(showStyle == STYLE_FEATURED && count == 3) {
                switch (i) {
                    case 0:
                        left = getPaddingLeft();
                        top = getPaddingTop();
                        right = left + bigWidth;
                        bottom = top + bigHeight;
                        break;
                    case 1:
                        left = getPaddingLeft() + bigWidth + gap;
                        top = getPaddingTop();
                        right = left + smallWidth;
                        bottom = top + smallHeight;
                        break;
                    case 2:
                        left = getPaddingLeft() + bigWidth + gap;
                        top = getPaddingTop() + smallHeight + gap;
                        right = left + smallWidth;
                        bottom = top + smallHeight;
                        break;
                }
            } else {
                if (tag == 0) {
                    left = getPaddingLeft();
                    top = getPaddingTop();
                    right = left + singleSize;
                    bottom = top + singleHeight;
                } else {
                    // Cells are square: both the row step and the column step are smallWidth +
                    // gap.
                    if (showStyle == STYLE_GRID && count == 4) {
                        int row = i / 2;
                        int column = i % 2;
                        left = getPaddingLeft() + ((smallWidth + gap)
                                * column);
                        top = getPaddingTop() + ((smallWidth + gap)
                                * row);
                        right = left + smallWidth;
                        bottom = top + smallWidth;
                    } else {
                        int row = i / columnCount;
                        int column = i % columnCount;

                        left = getPaddingLeft() + ((smallWidth + gap)
                                * column);
                        top = getPaddingTop() + ((smallWidth + gap)
                                * row);
                        right = left + smallWidth;
                        bottom = top + smallWidth;
                    }
                }
            }
            v.layout(left, top, right, bottom);
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutChildren();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int iconSize = width - getPaddingLeft() - getPaddingRight();
        int height = 0;

        if (items == null || items.isEmpty()) {
        } else {
            // Each special case also checks getChildCount(), so a mismatch between data and
            // attached views falls through to the generic grid sizing.
            if (items.size() == 1 && getChildCount() == 1) {
                // With a ratio, the width is a fraction of the inner width and the height is a
                // multiple of that width. For example, iconSize 600 with ratios 0.5 and 1.5 gives
                // 300x450. Without a ratio, the single image is a square of half the inner width.
                if (sizeRatioSet) {
                    singleSize = (int) (iconSize * ratioWidth);
                    singleHeight = (int) (ratioHeight * singleSize);
                } else {
                    singleSize = iconSize / 2;
                    singleHeight = singleSize;
                }
                height = singleHeight + getPaddingTop() + getPaddingBottom();

                View v = getChildAt(0);
                int widthMSpec = MeasureSpec.makeMeasureSpec(singleSize, MeasureSpec.EXACTLY);
                int heightMSpec = MeasureSpec.makeMeasureSpec(singleHeight, MeasureSpec.EXACTLY);
                v.measure(widthMSpec, heightMSpec);
            } else if(showStyle == STYLE_FEATURED && items.size() == 3 && getChildCount() == 3) {
                // The big tile takes 11/18 of the inner width, with a height of 10/18 of it. The
                // two small tiles stack beside it so that small + gap + small equals bigHeight.
                // For example, iconSize 720 and gap 10 give a 440x400 big tile and 270x195 small
                // tiles.
                bigWidth = (iconSize * 11) / 18;
                bigHeight = (iconSize * 10) / 18;
                smallWidth = iconSize - bigWidth - gap;
                smallHeight = (bigHeight - gap) / 2;
                height = bigHeight + getPaddingTop() + getPaddingBottom();

                View v = getChildAt(0);
                int widthMSpec = MeasureSpec.makeMeasureSpec(bigWidth, MeasureSpec.EXACTLY);
                int heightMSpec = MeasureSpec.makeMeasureSpec(bigHeight, MeasureSpec.EXACTLY);
                v.measure(widthMSpec, heightMSpec);

                v = getChildAt(1);
                widthMSpec = MeasureSpec.makeMeasureSpec(smallWidth, MeasureSpec.EXACTLY);
                heightMSpec = MeasureSpec.makeMeasureSpec(smallHeight, MeasureSpec.EXACTLY);
                v.measure(widthMSpec, heightMSpec);

                v = getChildAt(2);
                widthMSpec = MeasureSpec.makeMeasureSpec(smallWidth, MeasureSpec.EXACTLY);
                heightMSpec = MeasureSpec.makeMeasureSpec(smallHeight, MeasureSpec.EXACTLY);
                v.measure(widthMSpec, heightMSpec);
            } else {
                if (showStyle == STYLE_GRID && items.size() == 4 && getChildCount() == 4) {
                    // Four items are laid out 2x2, but each cell is sized as in a three-column
                    // row. For example, iconSize 620 and gap 10 give 200 px cells and a height of
                    // 410 plus padding, since rowCount is 2.
                    smallWidth = (iconSize - (gap << 1)) / 3;
                    height = smallWidth * rowCount + gap * (rowCount - 1);
                    height = height + getPaddingTop() + getPaddingBottom();
                    for (int i = 0; i < getChildCount(); i++) {
                        View v = getChildAt(i);
                        int widthMSpec = MeasureSpec.makeMeasureSpec(smallWidth,
                                                                     MeasureSpec.EXACTLY);
                        int heightMSpec = MeasureSpec.makeMeasureSpec(smallWidth,
                                                                      MeasureSpec.EXACTLY);
                        v.measure(widthMSpec, heightMSpec);
                    }
                } else {
                    // Square cells share the inner width minus the gaps between columns. For
                    // example, iconSize 620, gap 10 and 3 columns give 200 px cells, and 2 rows
                    // give a height of 410 plus padding.
                    smallWidth = (iconSize - (gap * (columnCount - 1))) / columnCount;
                    height = smallWidth * rowCount + gap * (rowCount - 1);
                    height = height + getPaddingTop() + getPaddingBottom();
                    for (int i = 0; i < getChildCount(); i++) {
                        View v = getChildAt(i);
                        int widthMSpec = MeasureSpec.makeMeasureSpec(smallWidth,
                                                                     MeasureSpec.EXACTLY);
                        int heightMSpec = MeasureSpec.makeMeasureSpec(smallWidth,
                                                                      MeasureSpec.EXACTLY);
                        v.measure(widthMSpec, heightMSpec);
                    }
                }
            }
        }

        setMeasuredDimension(width, height);
    }

    /**
     * update the data in the data set and reuse the children to show them.
     *
     * @param items the new data set.
     */
    public void updateData(List<T> items, float widthRatio, float heightRatio) {
        // Empty or null data hides the container and leaves the previous items and children in
        // place, so the next update compares against the old count.
        if (items == null || items.isEmpty()) {
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }

        // Negative ratios keep whatever ratio was set before. setData always passes -1.
        setRatio(widthRatio, heightRatio);
        int count = clampCount(items.size());
        // Rows and columns follow the clamped count, so with maxSize 9 a list of 12 items is
        // arranged as 3x3.
        int[] coord = computeGridSize(count, showStyle);
        rowCount = coord[0];
        columnCount = coord[1];

        // On the first data set no children are attached yet, so views 0 to count-1 are taken from
        // the cache or created, then added.
        if (this.items == null) {
            for (int i = 0; i < count; i++) {
                V child = getOrCreateChild(i);
                resetChild(child);
                if (child == null) {
                    return;
                }
                addView(child, generateDefaultLayoutParams());
            }
        } else {
            // Later data sets only trim or extend the tail. Views below the smaller count stay
            // attached and are rebound below. Removed views remain in childViews for reuse.
            int beforeCount = getChildCount();
            if (beforeCount > count) {
                removeViews(count, beforeCount - count);
            } else if (beforeCount < count) {
                for (int i = beforeCount; i < count; i++) {
                    V child = getOrCreateChild(i);
                    resetChild(child);
                    if (child == null) {
                        return;
                    }
                    addView(child, generateDefaultLayoutParams());
                }
            }
        }

        // The field is replaced only once the child count matches, since binding and layout read
        // it.
        this.items = items;
        bindChildren(false);
    }

    public void setData(List<T> items) {
        updateData(items, -1f, -1f);
    }

    /**
     * trigger the children views to call on-click listener outside and this method is only called by
     * itself when the user clicks some child view.
     *
     * @param context data context of this app.
     * @param child   the child view which triggers this method.
     * @param index   the index of the child view in the container.
     * @param items   data set.
     */
    private void dispatchChildClick(Context context, V child, int index, List<T> items) {
        // The click is dropped when its index is past the end of the current data.
        if (listener != null && child != null && items != null && index <= items.size() - 1) {
            listener.onChildClick(context, child, index, items);
        }
    }

    public int getColumnCount() {
        return columnCount;
    }

    public int getRowCount() {
        return rowCount;
    }

    private void setRatio(float widthRatio, float heightRatio) {
        if (widthRatio < 0 || heightRatio < 0) {
            return;
        }

        sizeRatioSet = true;
        ratioWidth = widthRatio;
        ratioHeight = heightRatio;
    }

    /**
     * set how many pixels between two images.
     *
     * @param gap how many pixels between two images.
     */
    public void setGap(int gap) {
        // Used on the next measure and layout. No relayout is requested here.
        this.gap = gap;
    }

    /**
     * set extra info in the bundle
     *
     * @param extraInfo some record related.
     */
    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }

    /**
     * set the listener to handle on-click events.
     *
     * @param listener the listener to handle on-click events.
     */
    public void setOnChildClickListener(OnChildClickListener<T, V> listener) {
        this.listener = listener;
    }

    /**
     * set the mode which decides how the children views are arranged.
     *
     * @param showStyle the mode which decides how the children views are arranged.
     */
    public void setShowStyle(int showStyle) {
        // rowCount and columnCount are recomputed only in updateData, while measure and layout
        // read the new style right away.
        this.showStyle = showStyle;
    }

    /**
     * set the max size which the container can show.
     *
     * @param maxSize the max size which the container can show.
     */
    public void setMaxSize(int maxSize) {
        // Takes effect on the next updateData. The attached child count is not changed here.
        this.maxSize = maxSize;
    }
}
