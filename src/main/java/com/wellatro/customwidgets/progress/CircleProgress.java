/*
 * Draws a ring of filled dots whose radii step from maxRadius down to minRadius and whose colours
 * blend from startColor toward endColor, and keeps the ring turning. The constructor reads the
 * sizes, colours, count, direction and frame delay from XML attributes. Each onDraw rotates the
 * canvas by angleStep times currentIndex and advances the index, then posts an invalidate after
 * rotateSpeedInMillis. That next draw repeats the process, so the ring turns one dot position per
 * frame.
 */
package com.wellatro.customwidgets.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.wellatro.customwidgets.R;

/**
 * 一个使用小圆点画圆形进度的类.
 */
public class CircleProgress extends View {
    public final int numOfCircles;

    public final float angleStep;

    public final int rotateSpeedInMillis;

    public final boolean isClockwise;

    public final int maxRadius;
    public final int minRadius;
    public final int startColor;
    public final int endColor;
    public final Paint paint;
    public int currentIndex;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgress(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgress);

        numOfCircles = a.getInt(R.styleable.CircleProgress_numOfCircles, 10);
        maxRadius = a.getDimensionPixelSize(R.styleable.CircleProgress_maxRadius,
                (int) dpToPx(10));
        minRadius = a.getDimensionPixelSize(R.styleable.CircleProgress_minRadius,
                (int) dpToPx(2));
        rotateSpeedInMillis = a.getInt(R.styleable.CircleProgress_rotateSpeedInMillis, 200);
        isClockwise = a.getBoolean(R.styleable.CircleProgress_isClockwise, true);
        startColor = a.getColor(R.styleable.CircleProgress_startcircleColor, 0xff000000);
        endColor = a.getColor(R.styleable.CircleProgress_endcircleColor, startColor);

        a.recycle();

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(startColor);
        // Integer division: 10 dots give 36 degrees; 7 dots give 51, so a full cycle turns 357
        // degrees. A count of zero throws ArithmeticException.
        angleStep = 360 / numOfCircles;
        currentIndex = 0;
    }

    private float dpToPx(float densityPixel) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, densityPixel, dm);
    }

    /**
     * 选取颜色.
     * @param offsetPercent 圆点半径(未使用)
     * @param step 圆点序号
     * @return 颜色
     */
    private int interpolateColor(float offsetPercent, int step) {
        // Each channel moves linearly with step. For alpha going from 255 to 0 over 10 dots, step
        // 5 gives 255 + (-1275/10) = 255 - 127 = 128. The last dot stops one step short of
        // endColor.
        int a = Color.alpha(startColor) + (Color.alpha(endColor) - Color.alpha(startColor))
                * step / numOfCircles;
        int r = Color.red(startColor) + (Color.red(endColor) - Color.red(startColor))
                * step / numOfCircles;
        int g = Color.green(startColor) + (Color.green(endColor) - Color.green(startColor))
                * step / numOfCircles;
        int b = Color.blue(startColor) + (Color.blue(endColor) - Color.blue(startColor))
                * step / numOfCircles;
        return Color.argb(a, r, g, b);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Wrapping at numOfCircles keeps the rotation inside one turn and makes the animation
        // loop.
        if (currentIndex == numOfCircles) { //动画一直循环执行
            currentIndex = 0;
        }

        if (isClockwise) {
            // Canvas.rotate turns clockwise for positive angles, so the counter-clockwise mode
            // negates the angle.
            canvas.rotate(angleStep * currentIndex, getWidth() / 2, getHeight() / 2);
        } else {
            canvas.rotate(-(angleStep * currentIndex), getWidth() / 2, getHeight() / 2);
        }
        ++currentIndex;

        // Half the shorter side, minus maxRadius, so the largest dot stays inside the view. For a
        // 100x80 view with maxRadius 20 px, this gives 40 - 20 = 20.
        int circleRadius = getWidth() > getHeight() ? getHeight() / 2 : getWidth() / 2;
        circleRadius -= maxRadius;
        // For maxRadius 20 and minRadius 4 with 10 dots, each dot is 1.6 px smaller (or larger)
        // than the one before.
        final float radiusStep = (float) (maxRadius - minRadius) / (float) numOfCircles;
        final double angleIncrement = 2 * Math.PI / numOfCircles;
        int i = 0;
        if (isClockwise) {
            for (; i < numOfCircles; i++) {
                double angle = i * angleIncrement;

                // y is subtracted because screen y grows downward, so increasing angles place the
                // dots counter-clockwise from the right-hand side.
                float centerX = (float) (getWidth() / 2 + StrictMath.cos(angle) * circleRadius);
                float centerY = (float) (getHeight() / 2 - StrictMath.sin(angle) * circleRadius);

                // Dot 0 is the largest here, and the radius shrinks as i grows; in the other
                // branch dot 0 is the smallest.
                paint.setColor(interpolateColor(maxRadius - (radiusStep * i), i));
                canvas.drawCircle(centerX, centerY, maxRadius - radiusStep * i, paint);
            }
        } else {
            for (; i < numOfCircles; i++) {
                double angle = i * angleIncrement;

                float centerX = (float) (getWidth() / 2 + StrictMath.cos(angle) * circleRadius);
                float centerY = (float) (getHeight() / 2 - StrictMath.sin(angle) * circleRadius);

                paint.setColor(interpolateColor(minRadius + radiusStep * i, i));
                canvas.drawCircle(centerX, centerY, minRadius + radiusStep * i, paint);
            }
        }
        // Each frame posts exactly one invalidate, which in turn draws the next frame after
        // rotateSpeedInMillis.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                invalidate();
            }
        }, rotateSpeedInMillis);
    }
}
