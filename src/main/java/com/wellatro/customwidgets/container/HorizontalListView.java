/*
 * Shows adapter items in a horizontally scrolling row that keeps only the items around the
 * viewport loaded and snaps to item edges after a gesture. Children are laid out edge to edge from
 * x = 0, the view's scrollX moves the viewport over them, and leftViewIndex and rightViewIndex map
 * the loaded children back to adapter positions. Touches go to a GestureDetector whose scroll and
 * fling callbacks change scrollX, after which doLayout recycles off-screen children, lays the rest
 * out again and fills gaps from the adapter. Flings and alignments are animated by runnables that
 * repost themselves every 20 ms and take pixel steps from StepScroller until its remaining
 * distance runs out. Scroll listeners receive the first visible adapter position after each layout
 * and when an alignment ends.
 */
package com.wellatro.customwidgets.container;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import androidx.annotation.Nullable;

import app.device.Logger;
import app.device.ReceiverHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.Queue;

/**
 * A view that shows items in a horizontally scrolling list.
 * The items come from the ListAdapter associated with this view.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    public boolean initialized = true;
    public ListAdapter adapter;
    /**
     * The adapter index of the first loaded child.
     */
    public int leftViewIndex;
    /**
     * The adapter index following the last loaded child.
     */
    public int rightViewIndex;
    /**
     * Width used as the visible span: initView2 sets it from the display width minus the right
     * padding, not from the view's own width, and the viewport's right bound is always taken as
     * scrollX + viewportWidth.
     */
    public int viewportWidth;
    public StepScroller scroller;
    public GestureDetector gestureDetector;
    /**
     * Children removed by removeNonInvibileItems wait here and are passed to adapter.getView as
     * the convertView; poll() on an empty queue returns null, so the adapter then builds a new
     * view.
     */
    public Queue<View> recycledViews = new LinkedList<>();
    public AdapterView.OnItemSelectedListener onItemSelectedListener;
    public AdapterView.OnItemClickListener onItemClickListener;
    public AdapterView.OnItemLongClickListener onItemLongClickListener;
    /**
     * Set by the data observer and cleared by onLayout; both touch it while holding the view's
     * monitor.
     */
    public boolean layoutPending = true;

    public AttributeSet attributes;

    /**
     * True for the span of doLayout; requestLayout is ignored while it is set, so adding, removing
     * and scrolling children inside a layout pass does not queue another pass.
     */
    public boolean inLayout;
    public boolean adapterChanging;
    /**
     * Set after the data changes or a reset: the next fillList fills from edge 0 on both sides,
     * and the next layoutChildViews that finds a child uses offset 0 and clears it.
     */
    public boolean adapterReset;
    public String logTag;
    /**
     * True from a fast fling in handleFling until flingRunnable stops; while set, drag scrolling,
     * alignLeft and alignView do nothing and the touch-up snap is skipped.
     */
    public boolean flinging;
    /**
     * Direction passed to alignLeft: true snaps forward to the right edge of the left visible
     * child, false snaps back to its left edge. Drags, flings and handleOverscroll update it.
     */
    public boolean scrollLeft;

    /**
     * Lets onDetachedFromWindow unregister the screen receiver only when onAttachedToWindow
     * registered it.
     */
    public boolean receiverRegistered;

    /**
     * When true, mostly horizontal drags and flings ask the parent not to intercept touches, and
     * the end of an alignment gives interception back.
     */
    public boolean disableParentEvent;
    /**
     * The data set observer to be attached to adapter so that we can update
     * the view.
     */
    public DataSetObserver dataSetObserver = new DataSetObserver() {

        @Override
        public void onChanged() {
            logInfo(HorizontalListView.this, TAG, "dataOberver.onChanged");
            // onLayout is synchronized on this view, so the flag is written under the same monitor
            // it reads it with.
            synchronized (HorizontalListView.this) {
                layoutPending = true;
            }
            adapterReset = true;
            // Both indices start at the position that was first visible, so the refill below loads
            // items from there with none before it.
            rightViewIndex = leftViewIndex = getFirstVisibleItem();
            logInfo(HorizontalListView.this, TAG, "dataObserver leftIndx=" + leftViewIndex);
            getLeftVisibleChild();
            removeAllViewsAndRecycle();
            removeAllViewsInLayout();
            // With no children and scrollX at 0, doLayout fills rightward from the old first
            // visible item, which becomes child 0 at the left edge.
            scrollTo(0, 0);
            doLayout(true);
        }

        @Override
        public void onInvalidated() {
            // Drops all children and reloads from item 0 with a fresh scroller and gesture
            // detector.
            reset();
            invalidate();
            requestLayout();
        }
    };

    /**
     * True while alignRunnable is stepping; drag scrolling is ignored during that time.
     */
    public boolean autoAligning;
    /**
     * When false, alignLeft and alignView return at once and the row stops wherever the gesture
     * left it.
     */
    public boolean autoAlign = true;
    /**
     * Chooses how alignment behaves once the last item is loaded: true keeps the last child's
     * right edge on the viewport's right edge, false only snaps the left visible child's left
     * edge.
     */
    public boolean fullAlignment = true;

    /**
     * This is the code that will auto align to the left.
     */
    public Runnable alignRunnable = new Runnable() {
        @Override
        public void run() {
            // Each tick moves scrollX by the scroller's next step and refills children; once the
            // scroller reports nothing left, a final layout runs and listeners get the settled
            // first visible position.
            if (scroller.computeScrollOffset()) {
                // Reposted before stepping so the animation continues every 20 ms until
                // computeScrollOffset turns false; abortAnimation from a new touch-down ends it on
                // the next tick.
                postDelayed(this, 20);
                autoAligning = true;
                int dx = scroller.computeStep();
                if (dx != 0) {
                    scrollBy(dx, 0);
                    doLayout(true);
                }

                logInfo(HorizontalListView.this, TAG, "Aligning...scrollBy dx=" + dx);
            } else {
                logInfo(HorizontalListView.this, TAG, "AutoAlign DONE; Do layout now");
                doLayout(true);
                autoAligning = false;
                notifyListeners(getFirstVisibleItem());
                if (disableParentEvent) {
                    // Pairs with the disallow request made when the drag or fling began, handing
                    // touch interception back to the parent.
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
    };

    /**
     * This is the code that moves the screen in fling (scroll) mode.
     */
    public Runnable flingRunnable = new Runnable() {
        public static final int FLING_STEP_LIMIT = 100;

        @Override
        public void run() {
            // Right bound of the viewport in content coordinates; compared with the last child's
            // right edge to detect the end of the list.
            int right = getScrollX() + viewportWidth;

            // Start of the list: item 0 is loaded, child 0 is the left visible one and the
            // viewport has gone past x = 0, so the fling stops and alignView snaps back.
            if (leftViewIndex <= 0) {
                if (getLeftVisibleChild() == 0 && getScrollX() < 0) {
                    scroller.abortAnimation();
                    flinging = false;
                    doLayout(true);
                    alignView(null, true);
                    return;
                }
            }
            // End of the list: the last child ends inside the viewport, every adapter item is
            // loaded and the last child is the right visible one, so the fling stops and snaps.
            if (getChildAt(getChildCount() - 1).getRight() <= right) {
                if (rightViewIndex >= adapter.getCount() && getChildCount() - 1 == getRightVisibleChild()) {
                    scroller.abortAnimation();
                    flinging = false;
                    doLayout(true);
                    alignView(null, true);
                    return;
                }
            }

            if (scroller.computeScrollOffset()) {
                //re-schedule a new run
                HorizontalListView.this.postDelayed(this, 20);

                int dx = scroller.computeStep();
                // MATCH_PARENT and WRAP_CONTENT are negative constants, so those layout heights
                // also pass this test and rightward steps are capped at 100 px per tick.
                if (getLayoutParams().height < MIN_LAYOUT_HEIGHT && dx > 0) {
                   dx = Math.min(dx, MIN_LAYOUT_HEIGHT);
                }
                logInfo(HorizontalListView.this, TAG, "onFling: scrollBy dx=" + dx);
                if (dx != 0) {
                    scrollBy(dx, 0);
                    doLayout(true);
                }
            } else {
                flinging = false;
                doLayout(true);

                // The fling scroller stops with up to 250 px left (see computeScrollOffset), and
                // this eased alignment finishes the motion on an item edge.
                alignLeft(scrollLeft, true);
            }
        }
    };

    /**
     * Used to detect a swipe left or right for a fling.
     */
    public GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // Stops any fling or alignment under way; returning true from a touch-down makes
            // dispatchTouchEvent claim the gesture, so the later scroll and fling events reach
            // this view.
            return stopFling(e);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            logInfo(HorizontalListView.this, TAG, "onFling: vx=" + velocityX);
            // Slow flings are consumed and ignored; the touch-up handler in dispatchTouchEvent
            // snaps the row instead.
            if (Math.abs(velocityX) < 600) {
                return true;
            }
            if (disableParentEvent) {
                if (Math.abs(velocityX) > Math.abs(velocityY) * 2) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            }
            // GestureDetector reports a positive velocity when the finger moves right, which must
            // lower scrollX, so the sign is flipped to match onScroll, where a positive distance
            // raises scrollX.
            return handleFling(e1, e2, -velocityX, velocityY);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            logInfo(HorizontalListView.this, TAG, "onScroll distanceX=" + Math.round(distanceX));
            if (disableParentEvent && Math.abs(distanceX) > Math.abs(distanceY)) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (getChildCount() < 1) {
                return false;
            }

            // The running animation owns scrollX; a drag that begins without a touch-down abort
            // would fight it.
            if (flinging || autoAligning) {
                return true;
            }

            // distanceX is the previous finger x minus the current one, so a leftward drag gives a
            // positive value and the later snap goes forward to the next item.
            scrollLeft = distanceX >= 0;
            int dx = handleOverscroll((int) distanceX);
            if (dx == 0) {
                return true;
            }
            // Each drag event moves at most 100 px, so one jumpy event cannot skip past several
            // items before doLayout refills.
            if ( dx > MAX_SCROLL_STEP) {
                dx = MAX_SCROLL_STEP;
            } else if (dx < -MAX_SCROLL_STEP) {
                dx = - MAX_SCROLL_STEP;
            }

            scrollBy((int) (dx * UNIT_SCALE), 0);
            doLayout(true);
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            logInfo(HorizontalListView.this, TAG, "onSingleTapConfirmed: ");
            // Children map to adapter positions by offset from leftViewIndex, so child 2 with
            // leftViewIndex 7 reports position 9; only the first hit child is reported.
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (isTouchInView(e, child)) {
                    logInfo(HorizontalListView.this, TAG, "onItemClick:"+leftViewIndex+i);
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(HorizontalListView.this, child, leftViewIndex + i, adapter.getItemId(leftViewIndex + i));
                    }
                    if (onItemSelectedListener != null) {
                        onItemSelectedListener.onItemSelected(HorizontalListView.this, child, leftViewIndex + i, adapter.getItemId(leftViewIndex + i));
                    }
                    break;
                }
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                if (isTouchInView(e, child)) {
                    if (onItemLongClickListener != null) {
                        onItemLongClickListener.onItemLongClick(HorizontalListView.this, child, leftViewIndex + i, adapter.getItemId(leftViewIndex + i));
                    }
                    break;
                }
            }
        }

        // Compares the raw screen coordinates of the touch with the child's on-screen rectangle,
        // so the current scrollX needs no correction.
        private boolean isTouchInView(MotionEvent event, View view) {
            Rect rect = new Rect();
            int[] locOnScreen = new int[2];
            view.getLocationOnScreen(locOnScreen);
            rect.set(locOnScreen[0], locOnScreen[1], locOnScreen[0] + view.getWidth(), locOnScreen[1] + view.getHeight());
            return rect.contains((int) event.getRawX(), (int) event.getRawY());
        }
    };

    public Context context;

    /**
     * Cap in pixels on one onScroll movement.
     */
    public static final int MAX_SCROLL_STEP = 100;
    /**
     * Multiplier applied to each drag distance; at 1.0 the content follows the finger pixel for
     * pixel.
     */
    public static final float UNIT_SCALE = 1.0f;

    public static final int DEFAULT_POSITION = 0;

    public BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_OFF.equals(action) ||
                    AUTO_ALIGN_ACTION.equals(action)) {
                // Snaps the row when the screen goes off or an auto-align broadcast arrives,
                // unless a fling or alignment is still moving.
                if (scroller == null || scroller.isFinished()) {
                    alignLeft(scrollLeft, false);
                }
            }
        }
    };

    /**
     * Custom broadcast action that, like ACTION_SCREEN_OFF, asks the row to align itself.
     */
    public static final String AUTO_ALIGN_ACTION = "auto_align";

    /**
     * Used by flingRunnable as both the layout-height threshold and the cap on a rightward fling
     * step.
     */
    public static final int MIN_LAYOUT_HEIGHT = 100;

    /**
     * Listeners called in insertion order with the first visible adapter position.
     */
    public final Collection<ScrollListener> scrollListeners = new ArrayList<>();

    public static boolean DEBUG;

    public static final String TAG = HorizontalListView.class.getSimpleName();

    /**
     * Static entry for the anonymous classes; it routes to the instance's verbose logger so the
     * extra log tag is appended.
     */
    public static void logInfo(HorizontalListView self, String tag, String msg) {
        self.logVerbose(tag, msg);
    }

    /**
     * Both loggers write only when the static DEBUG flag is on, tagging with TAG followed by the
     * extra tag from setExtraLogTag.
     */
    private void logDebug(String tag, String msg){
        if (DEBUG) {
            Logger.debug(tag + logTag, msg);
        }
    }

    private void logVerbose(String tag, String msg) {
        if (DEBUG) {
            Logger.logToFile(tag + logTag, msg);
        }
    }

    /**
     * initView2 needs the context field, so it is stored first; the viewport width, indices,
     * scroller and gesture detector are ready before any adapter is set.
     */
    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView2();
        getParent();
    }

    /**
     * viewPos -1 appends the child after the last loaded one; viewPos 0 prepends it and shifts the
     * others right. Other positions are only added and measured, not placed.
     */
    public void addAndMeasureChild(final View child, int viewPos) {
        if (child == null) {
            return;
        }

        LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }
        logVerbose(TAG, "in addAndMeasureChild");
        // The in-layout add does not request a layout, so children can be added while doLayout
        // runs.
        addViewInLayout(child, viewPos, params, true);
        // A wrap_content or match_parent side is measured to the child's own size.
        child.measure(MeasureSpec.makeMeasureSpec(Math.max(params.width, 0), params.width < 0 ? MeasureSpec.UNSPECIFIED : MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.max(params.height, 0), params.height < 0 ? MeasureSpec.UNSPECIFIED : MeasureSpec.EXACTLY));
        if (viewPos < 0) {
            int childRight = 0;
            int childBottom = 0;

            childRight = child.getMeasuredWidth();
            int last;
            // The new child is already last, so the previous last child, whose right edge the new
            // one starts at, is at count - 2.
            if (getChildCount() > 1) {
                last = getChildAt(getChildCount() - 2).getRight();
            } else {
                last = 0;
            }
            int childLeft = last;
            // Before this view is measured the child goes under the top padding; afterwards it is
            // centred in the height inside the padding. With height 200, padding 10 and 10 and a
            // child of 100, the bottom is (180 - 100) / 2 + 100 = 140 and the top 40.
            if (getMeasuredHeight() == 0) {
                childBottom = getPaddingTop() + child.getMeasuredHeight();
            } else {
                childBottom = ((getMeasuredHeight() - getPaddingTop() - getPaddingBottom()) - child.getMeasuredHeight()) / 2
                        + child.getMeasuredHeight();
            }
            child.layout(childLeft, childBottom - child.getMeasuredHeight(),
                    childLeft + childRight, childBottom);
        }
        // Prepending re-lays every child from x = 0, moving the old ones right by the new width;
        // scrollX grows by the same width so the visible content stays in place. With scrollX 50
        // and a 120 px child, the view scrolls to 170.
        if (viewPos == 0) {
            int prevScrollX = getScrollX();
            int dx = child.getMeasuredWidth();

            dx = prevScrollX + dx;

            int last = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View view = getChildAt(i);
                if (view == null) break;
                int width = view.getMeasuredWidth();
                int x = last + width;
                int childTop = ((getMeasuredHeight() - getPaddingTop() - getPaddingBottom()) - view.getMeasuredHeight()) / 2;
                int childBottom = childTop + view.getMeasuredHeight();

                view.layout(last, childTop, x, childBottom);
                last = x;
            }
            scrollTo(dx, 0);
        }
        logVerbose(TAG, "leave addAndMeasureChild, scrollX=" + getScrollX());
    }

    /**
     * Snaps the left visible child to the viewport's left edge (leftOrRight false) or snaps
     * forward to its right edge (true). driect picks the eased postFling start used after flings
     * and passes the distance through handleOverscroll; otherwise startScrollStep is used. The
     * motion is run by alignRunnable.
     */
    public void alignLeft(boolean leftOrRight,boolean driect) {
        logVerbose(TAG, "alignLeftByDirection");
        if (!autoAlign || flinging) {
            return;
        }

        int leftIndex = getLeftVisibleChild();
        final View child = getChildAt(leftIndex);
        if (child == null) {
            return;
        }
        // An undirected snap is skipped when the child already starts at scrollX; a directed one
        // always runs so a fling ending overscrolled still settles.
        if (!driect && child.getLeft() == getScrollX()) {
            return;
        }
        int edge = getScrollX() + viewportWidth;
        final View lastView = getChildAt(getChildCount() - 1);
        // A positive distance moves to the next item, a zero or negative one back to the start of
        // the current one.
        int scrollBy = leftOrRight ? child.getRight() - getScrollX() : child.getLeft() - getScrollX();
        // Overscrolled past the start, getLeftVisibleChild reports child 0, whose left edge is
        // right of scrollX, so the snap always returns to it.
        if (child.getLeft() > getScrollX() && getScrollX() < 0) {
            scrollBy = child.getLeft() - getScrollX();
        }
        // Only when all items through the end are loaded and the first visible item is not item 0.
        // If the last child ends short of the viewport's right edge, the row moves back so it ends
        // exactly there; if it straddles that edge, the move is capped at it. With edge 1000, last
        // right 1100 and a planned 300, the move becomes 100.
        if (fullAlignment) {
            if (getFirstVisibleItem() > 0 && adapter.getCount() == rightViewIndex ) {
                if (lastView.getRight() < edge) {
                    scrollBy = lastView.getRight() - edge;
                } else if (lastView.getRight() == edge) {
                    return;
                } else if (lastView.getLeft() < edge) {
                    if (edge + scrollBy > lastView.getRight()) {
                        scrollBy = lastView.getRight() - edge;
                    }
                }
            }
        } else {
            if (getFirstVisibleItem() > 0 && adapter.getCount() == rightViewIndex) {
                if (lastView.getRight() < edge && child.getLeft() < getScrollX()) {
                    scrollBy = child.getLeft() - getScrollX();
                }
            }
        }
        // A directed snap that overscroll limiting reduces to 0 is dropped, leaving autoAligning
        // and the scroller as they were.
        if (driect) {
            scrollBy = handleOverscroll(scrollBy);
            if (scrollBy == 0) {
                return;
            }
        }
        autoAligning = true;
        if (driect) {
            scroller.postFling(getScrollX(), 0, scrollBy, 0, Math.min(700, Math.max(300, Math.abs(scrollBy))));
        } else {
            scroller.startScrollStep(getScrollX(), 0, scrollBy, 0, Math.min(700, Math.max(300, Math.abs(scrollBy))));
        }

        post(alignRunnable);
    }

    /**
     * Snaps to whichever edge of the view is closer, defaulting to the left visible child and
     * returning if that child already starts at scrollX. The same end-of-list limits as alignLeft
     * apply, but no overscroll limiting; autoAligning is set by alignRunnable's first tick.
     */
    public void alignView(View view, boolean direct) {
        if (!autoAlign || flinging) {
            return;
        }
        View alignedView = view;
        if (alignedView == null) {
            int leftIndex = getLeftVisibleChild();
            alignedView = getChildAt(leftIndex);
            if (alignedView != null) {
                if (alignedView.getLeft() == getScrollX()) {
                    return;
                }
            }
        }
        if (alignedView != null) {
            int edge = getScrollX() + viewportWidth;
            int scrollBy = 0;
            // Compares the child's visible width with its hidden width: with left 0, right 300 and
            // scrollX 200, 100 visible is less than 200 hidden, so the row moves forward 100 to
            // the next item.
            if (alignedView.getRight() - getScrollX() < getScrollX() - alignedView.getLeft()) {
                scrollBy = alignedView.getRight() - getScrollX();
            } else {
                scrollBy = alignedView.getLeft() - getScrollX();
            }
            final View lastView = getChildAt(getChildCount() - 1);
            if (fullAlignment) {
                if (getFirstVisibleItem() > 0 && adapter.getCount() == rightViewIndex ) {
                    if (lastView.getRight() < edge) {
                        scrollBy = lastView.getRight() - edge;
                    } else if (lastView.getRight() == edge) {
                        return;
                    } else if (lastView.getLeft() < edge) {
                        if (edge + scrollBy > lastView.getRight()) {
                            scrollBy = lastView.getRight() - edge;
                        }
                    }
                }
            } else {
                if (getFirstVisibleItem() > 0 && adapter.getCount() == rightViewIndex ) {
                    if (lastView.getRight() < edge && alignedView.getLeft() < getScrollX()) {
                        scrollBy = alignedView.getLeft() - getScrollX();
                    }
                }
            }
            if (direct) {
                scroller.postFling(getScrollX(), 0, scrollBy, 0, Math.min(700, Math.max(300, Math.abs(scrollBy))));
            } else {
                scroller.startScrollStep(getScrollX(), 0, scrollBy, 0, Math.min(700, Math.max(300, Math.abs(scrollBy))));
            }

            post(alignRunnable);
        }
    }

    /**
     * Shrinks a proposed scroll delta at the list ends and records the resulting snap direction in
     * scrollLeft; it may return 0, which callers treat as no movement.
     */
    public int handleOverscroll(int dx) {
        if (dx == 0) {
            return 0;
        }
        int edge = getScrollX() + viewportWidth;
        final View lastView = getChildAt(getChildCount() - 1);
        // With all items loaded, the viewport at x = 0 and the content ending inside it, there is
        // nothing to scroll in either direction.
        boolean noEnoughContent = getScrollX() == 0 && leftViewIndex == 0 && rightViewIndex >= adapter.getCount() && (lastView == null || edge >= lastView.getRight());
        if (noEnoughContent) {
            dx = 0;
        }
        // At the start the viewport may go at most one first-child width left of x = 0. With
        // scrollX 50, dx -400 and a 300 px child, dx becomes -350, leaving scrollX at -300.
        if (leftViewIndex == 0 && getScrollX() + dx < 0) {
            dx = Math.max(dx, -getScrollX() - getChildAt(0).getWidth());
            scrollLeft = true;
        }

        // At the end the viewport's right edge may go at most one last-child width past the last
        // child. With edge 1000, last right 1050, width 200 and dx 400, dx becomes 250.
        if (adapter.getCount() <= rightViewIndex) {
            if (lastView != null && getChildCount() - 1 == getRightVisibleChild()) {
                if (lastView.getRight() <= edge) {
                    if (dx > 0) {
                        dx = Math.min(dx, lastView.getWidth() + lastView.getRight() - edge);
                        scrollLeft = false;
                    }
                }
                if (lastView.getRight() > edge && lastView.getRight() < edge + dx) {
                    dx = Math.min(dx, lastView.getWidth() + lastView.getRight() - edge);
                    scrollLeft = false;
                }
            }
        }
        // Logged through Logger.info whatever the DEBUG flag.
        Logger.info(TAG, "handleOverscroll: dx=" + dx);
        return dx;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children see the event before the gesture detector, and the detector runs before the
        // touch-up check, so a fling started on this touch-up has already set flinging and the
        // snap below is skipped.
        boolean handled = super.dispatchTouchEvent(ev);
        handled |= gestureDetector.onTouchEvent(ev);
        int action = ev.getAction();
        if (MotionEvent.ACTION_UP == action) {
            logVerbose(TAG, "onTouchEvnet user up event:");
            if (!flinging) {
                alignLeft(scrollLeft,false);
            }
        }
        return handled;
    }

    /**
     * Runs one relayout pass: with top true, children off-screen are recycled and the rest laid
     * out again from x = 0 keeping the visible offset; then gaps on both sides are filled and
     * listeners notified.
     */
    public void doLayout(boolean top) {
        logVerbose(TAG, "doLayout: removeNonVisible="+top);
        // Keeps the child and scroll changes below from requesting another layout through
        // requestLayout.
        inLayout = true;
        if (top) {
            removeNonInvibileItems(0);
            layoutChildViews(0);
        }
        fillList(0);
        notifyListeners(getFirstVisibleItem());
        inLayout = false;
    }

    /**
     * Normally fills to the right from the right visible child's right edge and to the left from
     * the left visible child's left edge; after an adapter reset both sides start from edge 0 and
     * child 0.
     */
    public void fillList(final int dx) {
        if (adapterReset) {
            //fillList adapter content
            fillListRight(0, dx, 0);
            fillListLeft(0, dx, 0);
            return;
        }
        int i=getRightVisibleChild();
        View child = getChildAt(i);
        int edge = (child != null ? child.getRight() : 0);
        fillListRight(edge, dx, i);
        i=getLeftVisibleChild();
        child = getChildAt(i);
        edge = (child != null ? child.getLeft() : 0);
        fillListLeft(edge, dx, i);
    }

    /**
     * Prepends earlier adapter items while the left edge is still right of scrollX and
     * leftViewIndex is above 0. Each prepend also raises scrollX by the new width, since
     * addAndMeasureChild shifts the row.
     */
    public void fillListLeft(int leftEdge, final int dx, int index){
        while ((leftEdge + dx) > getScrollX() && leftViewIndex > 0) {
            leftViewIndex--;
            index = Math.max(0, index - 1);
            View newChild = adapter.getView(leftViewIndex, recycledViews.poll(), this);
            addAndMeasureChild(newChild, 0);
            leftEdge -= getChildAt(index).getMeasuredWidth();
            logVerbose(TAG, "fillListLeft mLeftViewIndex="+leftViewIndex+";leftEdge="+leftEdge);
        }
        // getLeftVisibleChild returns -1 when no child covers scrollX and neither end case
        // applies; that makes hiddenCount 1 and one more earlier item is loaded.
        int hiddenCount=-getLeftVisibleChild();
        while (hiddenCount > 0 && leftViewIndex > 0) {
            leftViewIndex--;
            hiddenCount--;
            View newChild = adapter.getView(leftViewIndex, recycledViews.poll(), this);
            addAndMeasureChild(newChild, 0);
            logVerbose(TAG, "fillListLeft adding hidden child " + hiddenCount);
        }
        logVerbose(TAG, "fillListLeft Leave mLeftViewIndex=" + leftViewIndex + "mRightViewIndex=" + rightViewIndex);
    }

    public int getFirstLoadedItem() {
        return leftViewIndex;
    }

    /**
     * Loaded children start at leftViewIndex, so the position is that plus the index of the child
     * covering scrollX.
     */
    public int getFirstVisibleItem() {
        return leftViewIndex + getLeftVisibleChild();
    }

    public int getLastLoadedItem() {
        return rightViewIndex;
    }

    /**
     * Counts back from the exclusive rightViewIndex: with items 5 to 9 loaded in five children and
     * right visible child 3, the result is 10 - 2 = 8.
     */
    public int getLastVisibleItem() {
        return rightViewIndex - (getChildCount() - getRightVisibleChild());
    }

    /**
     * Finds the child whose span [left, right) holds scrollX, keeping the last match. With no
     * match it returns the last index when all children end before scrollX, 0 when they all start
     * after it, and -1 otherwise; with no children it returns 0.
     */
    public int getLeftVisibleChild() {
        if (getChildCount() <= 0) {
            return 0;
        }

        int leftVisible = -1;
        int leftLimit = getScrollX();
        for (int i =0; i < getChildCount(); i++) {

            View view = getChildAt(i);
            int left = view.getLeft();
            int right = view.getRight();
            if (left <= leftLimit && right > leftLimit) {
                leftVisible = i;
            }
        }
        // Outside the content: scrolled past the end reports the last child, overscrolled before
        // the start reports child 0.
        if (-1 == leftVisible) {

            if (getChildAt(getChildCount() - 1).getRight() < leftLimit) {
                leftVisible = getChildCount() - 1;
            } else if (getChildAt(0).getLeft() > leftLimit) {
                leftVisible = 0;
            }

        }

        return leftVisible;

    }

    /**
     * Finds the child whose span (left, right] holds the viewport's right bound; the loop runs
     * downward and keeps the last match, so the lowest such index wins. The fallbacks mirror
     * getLeftVisibleChild: last index, then 0, else -1.
     */
    public int getRightVisibleChild() {
        if (getChildCount() <= 0) {
            return 0;
        }
        int rightVisible = -1;
        int rightLimit = getScrollX() + viewportWidth ;

        for (int i = getChildCount() - 1; i >= 0; i--) {

            View view = getChildAt(i);
            int left = view.getLeft();
            int right = view.getRight();
            if (left < rightLimit && right >= rightLimit) {
                rightVisible = i;
            }
        }
        if (-1 == rightVisible) {

            if (getChildAt(getChildCount() - 1).getRight() < rightLimit) {
                rightVisible = getChildCount() - 1;
            } else if (getChildAt(0).getLeft() > rightLimit) {
                rightVisible = 0;
            }

        }
        return rightVisible;

    }

    /**
     * Appends adapter items from rightViewIndex while the right edge is short of the viewport's
     * right bound and items remain, adding each child's measured width to the edge and advancing
     * rightViewIndex.
     */
    public void fillListRight(int rightEdge, final int dx, int index){
        int rightLimit = getScrollX() + viewportWidth ;
        while (rightEdge + dx  < rightLimit && rightViewIndex < adapter.getCount()) {
            View newChild = adapter.getView(rightViewIndex, recycledViews.poll(), this);
            addAndMeasureChild(newChild, -1);

            index = Math.min(index + 1, getChildCount() - 1);
            if (getChildAt(index) != null) {
                rightEdge += getChildAt(index).getMeasuredWidth();
                logVerbose(TAG, "fillListRight mRightViewIndex="+rightViewIndex + "rightEdge="+rightEdge);
            }

            rightViewIndex++;
        }
        // add the hidden rights
        int rightVisibleChild = getRightVisibleChild();
        while (rightVisibleChild > getChildCount() - 1 + 0 && rightViewIndex < adapter.getCount()) {

            View rightChild = adapter.getView(rightViewIndex, recycledViews.poll(), this);
            addAndMeasureChild(rightChild, -1);

            logVerbose(TAG, "fillListRight adding hidden child: " + rightViewIndex);
            rightViewIndex++;
        }
        logVerbose(TAG, "fillListRight Leave mLeftViewIndex=" + leftViewIndex + ";mRightViewIndex=" + rightViewIndex);
    }

    /**
     * Used on touch-down; zeroing the remaining distance makes the posted fling or align runnable
     * stop on its next tick.
     */
    public boolean stopFling(MotionEvent e) {
        scroller.abortAnimation();
        return true;
    }

    /**
     * Restore the initial state of the view.
     */
    public synchronized void initView2() {
        // Resets the viewport and loading state: indices go to 0 and a new StepScroller and
        // GestureDetector replace the old ones, dropping any animation state. Children are left in
        // place, so callers clear them first.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        viewportWidth = outMetrics.widthPixels - getPaddingRight();
        leftViewIndex = 0;
        rightViewIndex = 0;
        scroller = new StepScroller(context, new LinearInterpolator());
        gestureDetector = new GestureDetector(context, gestureListener);
        logVerbose(TAG, "initView() ;getWdith=" + viewportWidth);
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());

    }

    public boolean getAutoAlign() {
        return autoAlign;
    }

    /**
     * Makes position child 0 at scrollX 0: with no children and scrollX 0, the fill loads
     * rightward from position and loads nothing before it.
     */
    public void resetToIndex(int position) {
        leftViewIndex=position;
        rightViewIndex=position;
        removeAllViewsAndRecycle();
        removeAllViewsInLayout();
        doLayout(true);
    }

    /**
     * Lays all children out again edge to edge from x = 0, vertically centred, then scrolls so the
     * left visible child keeps its offset from the viewport's left edge. Needed after
     * removeNonInvibileItems, which leaves the remaining children at their old x.
     */
    public void layoutChildViews(final int dx) {
        int firstVisibleIndex = getLeftVisibleChild();
        final View firstView = getChildAt(firstVisibleIndex);
        if (firstView == null) {
            return;
        }
        // How far the viewport's left edge lies into the first visible child; negative while
        // overscrolled before the start.
        int offset = getScrollX() - firstView.getLeft();
        if (adapterReset) {
            offset=0;
            adapterReset=false;
        }
        logVerbose(TAG, "layoutChildViews Enter leftVisibleChild="+firstVisibleIndex+"; offset="+offset+"; scrollX="+getScrollX());
        int last = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null) break;
            View view = child ;

            int width = view.getMeasuredWidth();
            int x = last + width;
            int childTop = ((getMeasuredHeight() - getPaddingTop() - getPaddingBottom()) - view.getMeasuredHeight()) / 2;
            int childBottom = childTop + view.getMeasuredHeight();

             logVerbose(TAG, "layoutChildViews left:" + last + ";childWidth=" + width);
            view.layout(last, childTop, x, childBottom);
            last = x;
        }
        // A scroll more than one viewport width left of x = 0 is dropped back to 0; any other
        // value keeps the offset. With the first child moved from 400 to 0 and offset 50, the view
        // scrolls to 50.
        if (firstView.getLeft() + offset < -viewportWidth) {
            scrollTo(0, 0);
        } else {
            scrollTo(firstView.getLeft() + offset, 0);
        }
        firstVisibleIndex= getLeftVisibleChild();//get the new index
        logVerbose(TAG, "layoutChildViews Leave leftVisibleChild="+firstVisibleIndex+"; left="+firstView.getLeft()+"; scrollX="+getScrollX());

    }

    /**
     * Listens for screen off and the auto-align action only while attached, so broadcasts reach
     * only a view that is on screen.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(AUTO_ALIGN_ACTION);
        ReceiverHelper.registerReceiver(getContext(), screenReceiver, filter);
        receiverRegistered = true;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (receiverRegistered) {
            ReceiverHelper.unregisterReceiver(getContext(), screenReceiver);
            receiverRegistered = false;
        }
    }

    /**
     * Every layout pass runs a full doLayout, but only once an adapter is set, since filling reads
     * the adapter's count and views.
     */
    @Override
    public synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
    	if (adapter == null) {
    		return;
		}
        logVerbose(TAG, "onLayout, changed="+changed);
        if (layoutPending) {
            layoutPending = false;
        }

        doLayout(true);
    }

    public void notifyCurrentPosition() {
        notifyListeners(getFirstVisibleItem());
    }

    /**
     * Listeners run on the caller's thread, after each doLayout and when alignment ends, so one
     * gesture can report the same position many times.
     */
    public void notifyListeners(int position) {
        for (ScrollListener listener : scrollListeners) {
            listener.onScrolled(position);
        }
    }

    @Override
    public void requestLayout() {
        // Dropped while inLayout or adapterChanging, so child and scroll changes made by doLayout
        // or setAdapter do not queue a layout that would run doLayout again.
        if (!inLayout && !adapterChanging) {
            super.requestLayout();
        }
    }

    /**
     * Receives a velocity whose sign matches scrollX. The travel is 15% of the velocity after
     * overscroll limiting, so 2000 gives 300. A zero travel or a medium speed becomes an alignLeft
     * snap, a slow one an alignView snap, and only a fast one starts the step fling below.
     */
    public boolean handleFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        int dx = handleOverscroll((int) (velocityX * 0.15f));
        if (dx == 0) {
            alignLeft(scrollLeft,false);
            return true;
        }
        // From onFling only speeds of 600 or more arrive, so this band covers 600 to 1000; exactly
        // 1000 or 300 falls through to a full fling.
        if (Math.abs(velocityX) < 1000 && Math.abs(velocityX) > 300) {
            alignLeft(scrollLeft,false);
            return true;
        }
        if (Math.abs(velocityX) < 300) {
            alignView(null, false);
            return true;
        }
        // A fling never travels more than one viewport width. When a fixed layout height is under
        // 100, it is held to twice that height, so 80 gives 160.
        int finalX = 0;
        if (velocityX < 0) {
            finalX = Math.max(-viewportWidth, dx);
            if (getLayoutParams().height >= 0 && getLayoutParams().height < 100) {
              finalX = Math.max(-getLayoutParams().height << 1, finalX);
            }
        } else {
            finalX = Math.min(viewportWidth, dx);
            if (getLayoutParams().height >= 0 && getLayoutParams().height < 100) {
                finalX = Math.min(getLayoutParams().height << 1, finalX);
            }

        }
        // Set before the layout and the first tick so drag scrolling and alignment stay off until
        // flingRunnable finishes.
        flinging = true;
        doLayout(true);

        scrollLeft = velocityX > 0;
        // StepScroller's fling uses only the velocity and maxX, taking finalX as the remaining
        // distance.
        scroller.fling(getScrollX(), 0, (int) velocityX, 0, 0, finalX, 0, 0);
        post(flingRunnable);
        return true;
    }

    public void setAutoAlign(boolean autoAlign) {
        this.autoAlign = autoAlign;
    }

    public void setDisableParentEvent(boolean disable) {
        this.disableParentEvent = disable;
    }

    public void setExtraLogTag(String tag) {
        logTag = tag;
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    @Override
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /**
     * Ignores positions outside the adapter. An item not loaded yet triggers a full reload with
     * that position as child 0; then the view scrolls its child to the left edge and reports it to
     * the selected listener with id -1.
     */
    @Override
    public void setSelection(int position) {
        logVerbose(TAG, "set selection: "+position+";mLeftViewIndex:"+leftViewIndex+";mRightViewIndex:"+rightViewIndex);
        if (position < 0 || adapter == null || position >= adapter.getCount()) {
            return;
        }
        // rightViewIndex is exclusive, so a position equal to it is not loaded.
        if (position < leftViewIndex || position >= rightViewIndex) {
            reset();
            initView2();
            resetToIndex(position);
        }
        int index = position - leftViewIndex;
        if (index < 0) {
            index = 0;
        }
        View view = getChildAt(index);
        if (view == null) {
            logVerbose(TAG, "can not get select view at " + index);
            return;
        }

        // Jumps without animation and without refilling children, so loading of new items waits
        // for the next layout.
        scrollTo(view.getLeft(), 0);
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(this, view, position, -1);
        }
    }

    /**
     * Drops every child and clears the recycled-view queue, so the next fill calls adapter.getView
     * with a null convertView; scrollX returns to 0.
     */
    public void removeAllViewsAndRecycle() {
        int i = getChildCount() - 1;
        while (i-- >= 0) {
            View view = getChildAt(i);
            removeViewInLayout(view);
            if (view instanceof ImageView) {
            }
        }
        recycledViews.clear();
    	removeAllViewsInLayout();
        scrollTo(0, 0);
    }

    public void addScrollListener(ScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void clearScrollListeners() {
        scrollListeners.clear();
    }

    /**
     * Recycles children lying wholly outside the viewport, from the left while a hidden child
     * precedes the left visible child and from the right while one follows the right visible
     * child, keeping leftViewIndex and rightViewIndex in step. dx shifts every edge tested.
     */
    public void removeNonInvibileItems(int dx) {
        logVerbose(TAG, "removeNonVisibleItems Enter dx=" + dx);
        //hidden lefts
        int hiddenLeftCount = getLeftVisibleChild()- 0;
        // A left visible index of 0 or -1 means no child is hidden on the left.
        View child = (hiddenLeftCount > 0 ? getChildAt(0) : null);

        while (child != null && (child.getRight() + dx) <= getScrollX()) {
            child = getChildAt(0);
            View view = getChildAt(0);
            if (!recycledViews.contains(view)) {
                recycledViews.offer(view);
            }
            removeViewInLayout(child);
            logVerbose(TAG, "removeNonVisibleItems fromLeft id=" + leftViewIndex);

            // Each removal from the front makes the next adapter item the first loaded one; the
            // other children keep their x until layoutChildViews.
            leftViewIndex++;
            child = getChildAt(0);
        }

        //hidden rights
        int hiddenRightCount = -(getRightVisibleChild() - (getChildCount() - 1 + 0));
        child = (hiddenRightCount > 0 ? getChildAt(getChildCount() - 1 + 0) : null);

        while (child != null && (child.getLeft() + dx) >= (getScrollX() + viewportWidth)) {
            child = getChildAt(getChildCount() - 1 + 0);

            int index = getChildCount() - 1;
            View view = getChildAt(index);
            if (!recycledViews.contains(view)) {
                recycledViews.offer(view);
            }
            removeViewInLayout(child);
            logVerbose(TAG, "removeNonVisibleItems fromRight id=" + rightViewIndex);

            // Removing the last child makes its position the exclusive end again.
            rightViewIndex--;
            child = getChildAt(getChildCount() - 1 + 0);
        }
        logVerbose(TAG, "removeNonInvibileItems Leave mLeftViewIndex=" + leftViewIndex + ",mRightViewIndex=" + rightViewIndex);
    }

    /**
     * Clears list content and caches, restores initial viewport; does not clear listeners and adapter
     */
    public synchronized void reset() {
        logVerbose(TAG, "reset");
        removeAllViewsAndRecycle();
        removeAllViewsInLayout();
        // Makes the next doLayout fill from edge 0 and lay out with no carried offset.
        adapterReset = true;
		scrollTo(0, 0);
        initView2();
        doLayout(true);
        logVerbose(TAG, "reset getWdith="+viewportWidth);
    }

    public void removeScrollListener(ScrollListener listener) {
        scrollListeners.remove(listener);
    }

    /**
     * Scroller replacement that moves in per-tick pixel steps instead of by elapsed time. The
     * start calls set remainingDistance and direction; each computeStep returns the next delta and
     * subtracts it, and computeScrollOffset reports whether any distance is left. The duration and
     * start-position arguments are not read.
     */
    public class StepScroller extends Scroller {
    	public static final int DEFAULT_STEP = 25;
        public int step = DEFAULT_STEP;
    	/**
    	 * Signed pixels still to move; positive means scrollX increases.
    	 */
    	public int remainingDistance;
        /**
         * True after postFling: the first steps use the carried-over step, shrinking by a fifth
         * per tick, before switching to the tenth-of-remaining rule.
         */
        public boolean animating;

    	public boolean movingRight;
        /**
         * Set by fling: computeScrollOffset then reports finished while up to 250 px remain,
         * leaving the rest to alignment.
         */
        public boolean aborted;

    	public StepScroller(Context context) {
    		super(context);
    	}

        public StepScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        /**
         * Returns the next signed delta, normally a tenth of the remaining distance with a minimum
         * of 1 px, clamped so it never passes the target. From 500 px the steps go 50, 45, 40 and
         * so on, ending in 1 px steps.
         */
        public int computeStep() {
            int dx;
            if (movingRight) {
                dx = Math.max(1, remainingDistance / 10);
                // Example with step 50 and 100 px left: the step falls to 40, 32, 26 while the
                // remaining distance drops to 60, 28, 2; when the step reaches the remaining
                // distance, animating ends and the tenth rule takes over.
                if (animating) {
                    if (step > dx) {
                        step = step - step/5;
                        if (step >= remainingDistance) {
                           animating = false;
                        } else {
                           dx = step;
                        }
                    } else {
                        animating = false;
                    }
                } else {
                    step = dx;
                }
                if (dx > remainingDistance) {
                    dx = remainingDistance;
                }
            } else {
                // Integer division truncates toward zero, so -5 / 10 is 0 and the minimum step of
                // -1 px applies.
                dx = Math.min(-1, remainingDistance / 10);
                if (animating) {
                    if (step < dx) {
                        step = step - step/5;
                        if (step <= remainingDistance) {
                           animating = false;
                        } else {
                           dx = step;
                        }
                    } else {
                        animating = false;
                    }
                } else {
                    step = dx;
                }
                if (dx < remainingDistance) {
                    dx = remainingDistance;
                }

            }
            remainingDistance -= dx;

            // A zero step while distance remains would stall the runnable, so the scroller is
            // stopped instead.
            if (computeScrollOffset()) {
                if (dx == 0) {
                    abortAnimation();
                }
            }
            logInfo(HorizontalListView.this, TAG, "scroller.getScrollByX()=" + dx +",mTotalX=" + remainingDistance +", mStep="+step);
            return dx;
        }

        /**
         * Reports whether distance is left in the current direction; after a fling it reports
         * finished once 250 px or less remain.
         */
        @Override
        public boolean computeScrollOffset() {
            if (movingRight) {
                if (aborted) {
                    return remainingDistance > 250;
                } else {
                    return remainingDistance > 0;
                }
            } else {
                if (aborted) {
                    return remainingDistance < -250;
                } else {
                    return remainingDistance < 0;
                }
            }
        }

        /**
         * Zeroes the remaining distance and step without calling Scroller's version, so
         * computeScrollOffset turns false and the next postFling starts from a tenth of its
         * distance.
         */
        @Override
        public void abortAnimation() {
            remainingDistance = 0;
            step = 0;
            aborted = false;
            animating = false;
            logInfo(HorizontalListView.this, TAG, "scroller.abortAnimation(), mStep="+step +",mTotalX=" + remainingDistance);
        }

        /**
         * Takes maxX as the full signed distance and switches to fling mode. Since animating is
         * false, the first computeStep replaces the step computed here with a tenth of the
         * remaining distance.
         */
        @Override
        public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY) {
            remainingDistance = maxX;
            step = Math.max(20, Math.abs(velocityX) / 100 + 10);
            aborted = true;
            animating = false;
            movingRight = remainingDistance >= 0;
            if (!movingRight) {
                step = -step;
            }
            logInfo(HorizontalListView.this, TAG, "scroller.fling(), mStep="+step +",mTotalX=" + remainingDistance);
        }

        /**
         * Starts an eased alignment: the step left by the preceding fling is reused so speed
         * carries over, shrinking each tick.
         */
        public void postFling(int startX, int startY, int dx, int dY, int duration) {
            remainingDistance = dx;
            movingRight = remainingDistance >= 0;
            aborted = false;
            animating = true;
            // Zero after abortAnimation; then a tenth of the new distance is used as the first
            // step.
            if (step == 0) {
                step = remainingDistance / 10;
            }
            logInfo(HorizontalListView.this, TAG, "scroller.postFling(), mStep="+step +",mTotalX=" + remainingDistance);
        }

        /**
         * Starts an alignment that moves a tenth of the remaining distance per tick from the
         * start.
         */
        public void startScrollStep(int startX, int startY, int dx, int dY, int duration) {
            remainingDistance = dx;
            movingRight = remainingDistance >= 0;
            step = Math.abs(dx) / 100 + 10;
            if (!movingRight) {
               step = -step;
            }
            aborted = false;
            animating = false;
            logInfo(HorizontalListView.this, TAG, "scroller.scroll(), mStep="+step +",mTotalX=" + remainingDistance);
        }

        /**
         * Both startScroll overloads set the same state as startScrollStep, so Scroller's
         * time-based scrolling never runs.
         */
        @Override
        public void startScroll(int startX, int startY, int dx, int dY, int duration) {
            remainingDistance = dx;
            movingRight = remainingDistance >= 0;
            step = Math.abs(dx) / 100 + 10;
            if (!movingRight) {
                step = -step;
            }
            aborted = false;
            animating = false;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dY) {
            remainingDistance = dx;
            movingRight = remainingDistance >= 0;
            step = Math.abs(dx) / 100 + 10;
            if (!movingRight) {
                step = -step;
            }
            aborted = false;
            animating = false;
        }
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    /**
     * Moves the data observer from the old adapter to the new one and rebuilds from item 0. With a
     * null adapter only the children and viewport are cleared, as doLayout reads the adapter.
     */
    @Override
    public void setAdapter(ListAdapter adapter) {
        // Blocks requestLayout for the whole swap; reset below runs a full doLayout itself.
        adapterChanging = true;
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        if (this.adapter != null) {
        	this.adapter.registerDataSetObserver(dataSetObserver);
            reset();
        } else {
        	removeAllViewsAndRecycle();
            removeAllViewsInLayout();
            scrollTo(0, 0);
            initView2();
        }
        adapterChanging = false;
    }

    /**
     * No selected child is tracked, so this is always null.
     */
    @Nullable
    @Override
    public View getSelectedView() {
        return null;
    }

    /**
     * Receives the first visible adapter position after each layout pass and when an alignment
     * finishes.
     */
    public interface ScrollListener {
        void onScrolled(int position);
    }
}
