/*
 * Turns touch gestures on a vertical LinearLayout into listener callbacks for fast swipes and
 * double taps. Both onInterceptTouchEvent and onTouchEvent feed events to one GestureDetector,
 * with this class as its gesture and double-tap listener, but only while gestureEnabled is true.
 * onDown resets the counters that onScroll adds to. On ACTION_UP a copy of the event goes through
 * the Handler, so checkSwipe runs on a later message-queue pass. checkSwipe then turns the summed
 * distance and the time since onDown into a velocity and calls onSwipeDown or onSwipeUp.
 */
package com.wellatro.customwidgets.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.wellatro.customwidgets.R;
import com.wellatro.nightmode.widget.YdLinearLayout;

/**
 * 底层可上下滑动和检测双击的LinearLayout.
 */
@Deprecated
public class SwipableVerticalLinearLayout extends YdLinearLayout implements GestureDetector.OnDoubleTapListener,
        GestureDetector.OnGestureListener {
    public static final int SWIPE_VELOCITY_THRESHOLD = 500;
    public static final int MSG_SWIPE_CHECK = 1;
    public static final int TOUCH_SLOP_MULTIPLIER = 4;
    /**
     * Static, so every instance shares one value, and any instance's init may raise it.
     */
    public static int minSwipeDistance = 70;
    /**
     * Runs checkSwipe after the ACTION_UP that posted the message has gone through the
     * GestureDetector, using the event copy carried in msg.obj.
     */
    public final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_SWIPE_CHECK) {
                MotionEvent copy = (MotionEvent) msg.obj;
                dispatchDelayedSwipe(SwipableVerticalLinearLayout.this, copy);
                // The copy was created with MotionEvent.obtain in onTouchEvent and is used only
                // here, so it is recycled here.
                copy.recycle();
            }
            return false;
        }
    });
    /**
     * Set only when ignoreBottom is given in XML or through setIgnoreRange; checkSwipe then
     * handles only releases whose y lies in [ignoreTop, ignoreBottom].
     */
    public boolean ignoreRangeEnabled;
    public int ignoreTop;
    public int ignoreBottom;
    /**
     * Sums of the GestureDetector scroll distances since onDown. Each distance is the earlier
     * position minus the later one, so a positive sum means the finger moved left or up.
     */
    public int totalDistanceX;
    public int totalDistanceY;
    public long downTime;
    public boolean isSwiping;
    public OnSwipingListener swipingListener;
    public GestureDetector gestureDetector;
    public boolean gestureEnabled;

    public SwipableVerticalLinearLayout(Context context) {
        super(context);
        init(context, null);
    }

    public SwipableVerticalLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SwipableVerticalLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Entry point the handler callback uses to reach the private checkSwipe.
     */
    public static void dispatchDelayedSwipe(SwipableVerticalLinearLayout layout, MotionEvent motionEvent) {
        layout.checkSwipe(motionEvent);
    }

    private void readAttributes(Context context, AttributeSet attributeSet) {
        TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.wellatro_attr);
        ignoreTop = a.getDimensionPixelSize(R.styleable.wellatro_attr_ignoreTop, 0);
        // The default acts as a marker, so a missing ignoreBottom attribute can be told apart from
        // one given in XML.
        ignoreBottom = a.getDimensionPixelSize(R.styleable.wellatro_attr_ignoreBottom, -17);
        if (ignoreBottom != -17) {
            ignoreRangeEnabled = true;
        } else {
            ignoreRangeEnabled = false;
            ignoreBottom = 0;
        }
        a.recycle();
    }

    private void checkSwipe(MotionEvent motionEvent) {
        if (!gestureEnabled) {
            return;
        }

        // With a range set, only events between ignoreTop and ignoreBottom are handled
        if (ignoreRangeEnabled && (ignoreBottom <= 0 || motionEvent.getY() > ignoreBottom
                || motionEvent.getY() < ignoreTop)) {
            return;
        }

        // Stops when the vertical movement dominates: for X=300 and Y=100, 200-900 < 0, so it
        // carries on; for X=100 and Y=200, 400-300 > 0, so it returns.
        if (Math.abs(totalDistanceY) * 2 - Math.abs(totalDistanceX) * 3 > 0) {
            return;
        }

        long duration = System.currentTimeMillis() - downTime;
        // Avoids dividing by zero. A 30000 ms duration makes the velocity tiny, so no swipe fires;
        // for example, 300 px gives 10 px/s.
        if (duration == 0) {
            duration = 30000;
        }

        // Pixels per second: 300 px over 200 ms gives 1500, which is above 500, so onSwipeDown
        // fires; -300 px gives onSwipeUp.
        int velocity = (int) (totalDistanceX * 1000 / duration);

        if (swipingListener != null) {
            if (velocity > SWIPE_VELOCITY_THRESHOLD) {
                swipingListener.onSwipeDown();
            } else if (velocity < -SWIPE_VELOCITY_THRESHOLD) {
                swipingListener.onSwipeUp();
            }
        }
    }

    private void init(Context context, AttributeSet attributeSet) {
        // For example, a touch slop of 24 px gives 96, which raises minSwipeDistance from 70; a
        // slop of 8 px gives 32, which leaves it at 70.
        int tmp = ViewConfiguration.get(context).getScaledTouchSlop() * TOUCH_SLOP_MULTIPLIER;

        if (tmp > minSwipeDistance) {
            minSwipeDistance = tmp;
        }

        if (attributeSet != null) {
            readAttributes(context, attributeSet);
        }

        gestureDetector = new GestureDetector(context, this);
    }

    private void updateSwipeState() {
        int delta = Math.abs(totalDistanceX);

        // Once set, isSwiping stays true until the next onDown clears it.
        if (delta > minSwipeDistance) {
            isSwiping = true;
        }
    }

    public void setGestureEnabled(boolean enabled) {

    }

    /**
     * Turns the range on regardless of its values, so a bottom of zero or less blocks every swipe.
     */
    public void setIgnoreRange(int top, int bottom) {
        ignoreTop = top;
        ignoreBottom = bottom;
        ignoreRangeEnabled = true;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops any pending swipe check, so no listener call arrives after the view leaves the
        // window.
        handler.removeMessages(MSG_SWIPE_CHECK);
    }

    @Override
    public boolean onDoubleTap(MotionEvent motionEvent) {
        if (swipingListener != null) {
            swipingListener.onDoubleTap2();
        }
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        // This start time and the cleared totals are what checkSwipe measures against on release.
        downTime = System.currentTimeMillis();
        totalDistanceX = 0;
        totalDistanceY = 0;
        isSwiping = false;
        return false;
    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float v, float v2) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float v, float v2) {
        totalDistanceX += v;
        totalDistanceY += v2;
        updateSwipeState();
        // True once the horizontal total passes minSwipeDistance. Through onInterceptTouchEvent,
        // that takes the rest of the gesture away from the children.
        return isSwiping;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!gestureEnabled) {
            return super.onInterceptTouchEvent(ev);
        }

        return gestureDetector.onTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {

        if (!gestureEnabled) {
            return super.onTouchEvent(motionEvent);
        }

        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // The copy is needed because the framework may reuse the original event after
            // dispatch; the handler recycles it.
            handler.sendMessage(handler.obtainMessage(MSG_SWIPE_CHECK, MotionEvent.obtain(motionEvent)));
        }

        return gestureDetector.onTouchEvent(motionEvent);
    }

    /**
     * 设置监听器.
     *
     * @param swipingListener the swipingListener to set
     */
    public void setOnSwipingListener(OnSwipingListener swipingListener) {
        this.swipingListener = swipingListener;
    }

    /**
     * 可上下滑动监听器.
     */
    public interface OnSwipingListener {
        /**
         * 快速上滑
         */
        void onSwipeUp();

        /**
         * 快速下滑
         */
        void onSwipeDown();

        /**
         * 双击
         */
        void onDoubleTap2();
    }
}
