/*
 * Finds the laid-out child of a RecyclerView that covers the RecyclerView's on-screen center line,
 * horizontally or vertically. The find methods scan children in child order and return the first
 * one accepted by the matching isChildCentered test, giving either the View or its adapter
 * position. The tests compare screen coordinates from getLocationOnScreen, so both views must be
 * attached and laid out for the results to mean anything.
 */
package app.ui.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerCenterUtils {

    /**
     * 检测水平居中View
     *
     * @param parent RecyclerView
     * @return 居中View
     */
    public static View findCenterViewHorizontal(RecyclerView parent) {
        // Stays null when there are no children or the center line falls in a gap between items.
        View centerView = null;
        int childCount = parent.getChildCount();
        if (childCount > 0) {
            // First match wins. If two neighbors touch at exactly the center line, both inclusive
            // tests pass and the lower child index is returned.
            for (int i = 0; i < childCount; i++) {
                View view = parent.getChildAt(i);
                if (isChildCenteredHorizontally(parent, view)) {
                    centerView = view;
                    break;
                }
            }
        }
        return centerView;
    }

    /**
     * 检测水平居中View 位置
     *
     * @param parent RecyclerView
     * @return 居中View位置
     */
    public static int findCenterPositionHorizontal(RecyclerView parent) {
        // With no match the result is the child count, e.g. 5 when none of 5 children is centered,
        // rather than an adapter position.
        int centerPosition = parent.getChildCount();
        int childCount = parent.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View view = parent.getChildAt(i);
                if (isChildCenteredHorizontally(parent, view)) {
                    // getChildAdapterPosition can return RecyclerView.NO_POSITION (-1), for
                    // example for a child being removed.
                    centerPosition = parent.getChildAdapterPosition(view);
                    break;
                }
            }
        }
        return centerPosition;
    }

    /**
     * 检测垂直居中View
     *
     * @param parent RecyclerView
     * @return 居中View
     */
    public static View findCenterViewVertical(RecyclerView parent) {
        View centerView = null;
        int childCount = parent.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View view = parent.getChildAt(i);
                if (isChildCenteredVertically(parent, view)) {
                    centerView = view;
                    break;
                }
            }
        }
        return centerView;
    }

    /**
     * 检测垂直居中View 位置
     *
     * @param parent RecyclerView
     * @return 居中View位置
     */
    public static int findCenterPositionVertical(RecyclerView parent) {
        // Same fallback as the horizontal search: the child count when no child matches.
        int centerPosition = parent.getChildCount();
        int childCount = parent.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View view = parent.getChildAt(i);
                if (isChildCenteredVertically(parent, view)) {
                    centerPosition = parent.getChildAdapterPosition(view);
                    break;
                }
            }
        }
        return centerPosition;
    }

    /**
     * 判断item是否在RecyclerView中央
     *
     * @param parent RecyclerView
     * @param child  View
     * @return true 中央
     */
    public static boolean isChildCenteredHorizontally(RecyclerView parent, View child) {
        int childCount = parent.getChildCount();
        int[] rvLocation = new int[2];
        parent.getLocationOnScreen(rvLocation);
        // Integer center of the RecyclerView on screen: x 100 and width 600 give 400.
        int screenMiddle = rvLocation[0] + parent.getWidth() / 2;
        boolean find = false;
        if (childCount > 0) {
            int[] vi = new int[2];
            child.getLocationOnScreen(vi);
            // vi[0] is the child's left edge on screen, not its midpoint. A child at 350 with
            // width 100 spans 350 to 450 and covers 400.
            int middle = vi[0];
            if (middle <= screenMiddle && middle + child.getWidth() >= screenMiddle) {
                find = true;
            }
        }
        return find;
    }


    /**
     * 判断item是否在RecyclerView中央
     *
     * @param parent RecyclerView
     * @param child  View
     * @return true 中央
     */
    public static boolean isChildCenteredVertically(RecyclerView parent, View child) {
        int childCount = parent.getChildCount();
        int[] rvLocation = new int[2];
        parent.getLocationOnScreen(rvLocation);
        int screenMiddle = rvLocation[1] + parent.getHeight() / 2;
        // Only an empty parent is rejected; the child is not checked to belong to the parent.
        if (childCount <= 0) {
            return false;
        }
        int[] vi = new int[2];
        child.getLocationOnScreen(vi);
        // vi[1] is the child's top edge; the span from top to top plus height must include the
        // center line, with both ends inclusive.
        int middle = vi[1];
        return middle <= screenMiddle && middle + child.getHeight() >= screenMiddle;
    }
}
