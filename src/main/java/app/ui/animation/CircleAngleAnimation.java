/*
 * Animates a YdCircleView's angle from its current value to 360 as an Android view animation that
 * can be paused and resumed. attachView supplies the view and the start and end angles that the
 * other methods read. Each frame, applyTransformation sets the interpolated angle and records how
 * much of the duration is left. resume restarts from the view's current angle over that remaining
 * time, and stop cancels only when this animation is the one attached to the view.
 */
package app.ui.animation;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.wellatro.news.ui.widgets.YdCircleView;

@Deprecated
public class CircleAngleAnimation extends Animation {
    public YdCircleView circleView;
    public float startAngle;
    public float endAngle;
    public long remainingDuration;

    public CircleAngleAnimation(YdCircleView circle) {
        attachView(circle);
    }


    public void stop() {
        // Returns early when the view is running a different animation or none, so stopping this
        // one never cancels another.
        if (circleView.getAnimation() != this) {
            return;
        }

        this.cancel();
        circleView.clearAnimation();
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        float angle = startAngle + (endAngle - startAngle) * interpolatedTime;
        circleView.setAngle(angle);
        // Remaining time follows interpolated time, not elapsed time: with a 1000 ms duration and
        // interpolatedTime 0.25 it becomes 750 ms.
        remainingDuration = (long) ((1 - interpolatedTime) * getDuration());

    }

    public void resume() {
        if (circleView != null && remainingDuration > 0) {
            setDuration(remainingDuration);
            // Starting from the view's current angle continues the arc instead of jumping back to
            // the original start.
            startAngle = circleView.getAngle();
            circleView.startAnimation(this);
        }
    }

    public void attachView(YdCircleView circle) {
        if (circle != null) {
            circleView = circle;
            startAngle = circle.getAngle();
            endAngle = 360;
        }
    }

    @Override
    public void setDuration(long durationMillis) {
        super.setDuration(durationMillis);
        // Resets remainingDuration so that resume called before any frame runs uses the full
        // duration.
        remainingDuration = durationMillis;
    }
}
