/*
 * Gives an ImageView press feedback in one of two ways chosen by useType: 0 dims the whole view to
 * alphaValue while a touch is down, and any other value draws a filled circle or rounded rectangle
 * of maskColor over the image. Styled attributes fill the fields once at construction, and
 * onSizeChanged records the size that onDraw uses for the mask. onTouchEvent sets pressed and
 * alpha on down and resets them on up or cancel, then invalidates so onDraw repaints. The public
 * setters only store values, which show at the next press.
 */
package com.wellatro.customwidgets.imageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.wellatro.customwidgets.R;

public class ClickEffectImageView extends ImageView {
    public int useType = 1;                                     //使用的点击效果类型,0为透明度,其他为蒙版
    public float alphaValue = 0.5f;                             //使用alpha时有效,透明度的值
    /**
     * Read from attributes only when useType is non-zero; otherwise it stays 0, a fully
     * transparent color, unless setMaskColor is called.
     */
    public int maskColor;                                       //maskPaint时有效,蒙版的颜色
    public int maskShape = 1;                                   //maskPaint时有效,蒙版的形状,0为圆形,默认圆角矩形
    public int maskCornersRadius;                               //maskPaint圆角矩形的圆角半径

    public int viewWidth;
    public int viewHeight;
    public Paint maskPaint;
    public RectF maskRect;

    /**
     * True only between a down and the next up or cancel in mask mode; onDraw paints the mask only
     * while it is set.
     */
    public boolean pressed;

    /**
     * Skips initAttributes, so the field defaults hold: mask mode, rounded rectangle, radius 0,
     * maskColor 0 and maskRect null until onDraw creates it.
     */
    public ClickEffectImageView(Context context) {
        super(context);
    }

    public ClickEffectImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public ClickEffectImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // In the layout editor no attributes are read and every field keeps its default.
        if(isInEditMode()) {
            return;
        }
        pressed = false;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ClickEffectImageView);

        useType = typedArray.getInt(R.styleable.ClickEffectImageView_use_type, useType);
        // Only the chosen effect's attributes are read, so the other effect's fields keep their
        // defaults if setChooseType switches later.
        if (useType == 0) {
            alphaValue = typedArray.getFloat(R.styleable.ClickEffectImageView_alpha_type_alpha, alphaValue);
        } else {
            maskColor = typedArray.getColor(R.styleable.ClickEffectImageView_mask_color, getResources().getColor(R.color.widget_color_pressed));
            maskShape = typedArray.getInt(R.styleable.ClickEffectImageView_mask_shape_type, maskShape);
            maskCornersRadius = typedArray.getDimensionPixelSize(R.styleable.ClickEffectImageView_mask_corners_radius, maskCornersRadius);
            maskRect = new RectF();
        }

        typedArray.recycle();
    }

    private void setupMaskPaint(){
        // The paint is built once, on the first mask press; setWillNotDraw(false) makes the
        // framework call onDraw for this view.
        if(maskPaint == null){
            maskPaint = new Paint();
            maskPaint.setStyle(Paint.Style.FILL);
            setWillNotDraw(false);
            maskPaint.setAntiAlias(true);
            setDrawingCacheEnabled(true);
        }

        // The color is reapplied on every press, so a setMaskColor call shows on the next press.
        maskPaint.setColor(maskColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(!pressed)
            return;
        if(maskPaint == null)
            return;
        if (maskShape == 0) {
            // The circle fits the shorter side and is centered; a 100x60 view gives center (50,30)
            // and radius 30.
            int diameter = Math.min(viewWidth, viewHeight);
            canvas.drawCircle(viewWidth / 2, viewHeight / 2, diameter / 2f, maskPaint);
        }else {
            // maskRect is still null when the view was built without attributes or inflated with
            // useType 0.
            if(maskRect == null){
                maskRect = new RectF();
            }
            maskRect.set(0, 0, viewWidth, viewHeight);
            canvas.drawRoundRect(maskRect, maskCornersRadius, maskCornersRadius, maskPaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean retVal = super.onTouchEvent(event);
        int action = event.getAction();
        // If the superclass does not consume the down, returning false means no later events of
        // this gesture arrive, so no feedback starts.
        if (!retVal && action == MotionEvent.ACTION_DOWN) {
            return false;
        }

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (useType == 0) {
                    pressed = false;
                    setAlpha(alphaValue);
                } else {
                    pressed = true;
                    setupMaskPaint();
                }
                invalidate();
                break;
            // Up and cancel both end the feedback; moves are ignored, so the feedback stays while
            // a finger slides off the view.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (useType == 0) {
                    pressed = false;
                    setAlpha(1.0f);
                } else {
                    pressed = false;
                }
                invalidate();
                break;
        }
        return retVal;
    }

    /**
     * 设置透明按钮的透明度
     * @param alpha     [0.0-1.0]
     */
    public void setAlphaValueForAlphaType(float alpha) {
        // Only stored; it is read at the next down when useType is 0.
        alphaValue = alpha;
    }

    public void setChooseType(int type) {
        // Takes effect at the next down; no redraw is requested here.
        useType = type;
    }

    /**
     * 设置蒙版的颜色
     */
    public void setMaskColor(int color){
        maskColor = color;
    }

    /**
     * 设置蒙版的圆角半径 Corners Radius
     */
    public void setMaskCornersRadius(int radius) {
        maskCornersRadius = radius;
    }

    /**
     * 设置蒙版的形状
     * @param type 0为圆形,其他为圆角矩形
     */
    public void setMaskType(int type) {
        maskShape = type;
    }
}
