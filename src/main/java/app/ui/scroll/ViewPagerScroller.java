/*
 * Forces each ViewPager page scroll to last a fixed time by putting this Scroller into the pager
 * through reflection. attachTo installs the instance, and both startScroll overloads then use the
 * duration field in place of any requested time.
 */
package app.ui.scroll;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import app.device.LogUtils;

import java.lang.reflect.Field;

/**
 * Scroller that forces a fixed duration on a ViewPager's page scrolls.
 */
public class ViewPagerScroller extends Scroller {

    /**
     * Milliseconds for every scroll; 800 unless setDuration changes it for later scrolls.
     */
    public int duration = 800;

    public ViewPagerScroller(Context context) {
        super(context);
    }

    public ViewPagerScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @SuppressLint("NewApi")
    public ViewPagerScroller(Context context, Interpolator interpolator, boolean flywheel) {
        super(context, interpolator, flywheel);
    }

    /**
     * Overwrites the pager's private mScroller field. If the lookup or the write fails, the error
     * is only logged and the pager keeps its own scroller.
     */
    public void attachTo(ViewPager viewPager) {
        try {
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            mScroller.set(viewPager, this);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * The duration argument is ignored, so ViewPager's own computed timing never applies.
     */
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
