/*
 * Text view that draws an outline behind text filled with a vertical gradient, using a second
 * TextView as the outline layer with a stroke paint. onMeasure copies the text into the overlay
 * when it differs and measures it with the same specs, onLayout gives it the same bounds, and
 * setLayoutParams forwards the params. onDraw draws the overlay first so the stroke lies under the
 * fill. It then puts a LinearGradient from the top color to the bottom color on this view's own
 * paint. Both gradient colors default to the current text color, so without those attributes the
 * fill is a single color.
 */
package com.wellatro.customwidgets.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.customwidgets.R;

/**
 * 具有描边效果的 TextView，支持四种属性 stroke_textview_color、stroke_textview_width、stroke_textview_top_color、stroke_textview_bottom_color。文字颜色会采用从顶部到底部的渐变色
 */
public class StrokeTextView extends TextView {

    /**
     * Each constructor builds it from the same attrs and style as this view, so it uses the same
     * text size and font settings.
     */
    public final TextView overlayTextView;

    public int strokeColor = Color.WHITE;
    /**
     * Width in px; the attribute dimension is truncated to an int.
     */
    public int strokeWidth = 3;
    public int gradientTopColor = Color.WHITE;
    public int gradientBottomColor = Color.WHITE;

    public StrokeTextView(Context context) {
        super(context);
        overlayTextView = new TextView(context);
        setupOverlay();
    }

    /**
     * Must run after the stroke fields are read. The context-only constructor uses the field
     * defaults.
     */
    private void setupOverlay() {
        final TextPaint textPaint = overlayTextView.getPaint();
        textPaint.setStrokeWidth(strokeWidth);
        textPaint.setStyle(Paint.Style.STROKE);
        overlayTextView.setTextColor(strokeColor);
        overlayTextView.setGravity(getGravity());
    }

    @Override
    public void onDraw(Canvas canvas) {
        overlayTextView.draw(canvas);

        int bg_height = getMeasuredHeight();
        TextPaint textPaint = this.getPaint();
        // The gradient spans y = 0 to the measured height, and CLAMP keeps the end colors beyond
        // that range. A new shader is built on every draw.
        LinearGradient linearGradient = new LinearGradient(0, 0, 0, bg_height, new int[]{
                gradientTopColor, gradientBottomColor,

        }, null, Shader.TileMode.CLAMP);
        textPaint.setShader(linearGradient);

        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        overlayTextView.layout(left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final CharSequence mainText = overlayTextView.getText();
        // Copies only when the text differs, then posts a redraw so the outline shows the new
        // text.
        if (mainText == null || !mainText.equals(getText())) {
            overlayTextView.setText(getText());
            postInvalidate();
        }

        // Re-measure the copy of us
        overlayTextView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        overlayTextView.setLayoutParams(params);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        overlayTextView = new TextView(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView, 0, 0);

        // Without the attribute, the stroke color comes from a color resource rather than the
        // white field default.
        strokeColor = a.getColor(R.styleable.StrokeTextView_stroke_textview_color, getResources().getColor(R.color.widget_white_bgd));
        strokeWidth = (int) a.getDimension(R.styleable.StrokeTextView_stroke_textview_width, strokeWidth);
        gradientTopColor = a.getColor(R.styleable.StrokeTextView_stroke_textview_top_color, getCurrentTextColor());
        gradientBottomColor = a.getColor(R.styleable.StrokeTextView_stroke_textview_bottom_color, getCurrentTextColor());
        a.recycle();

        setupOverlay();
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        overlayTextView = new TextView(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView, defStyle, 0);

        strokeColor = a.getColor(R.styleable.StrokeTextView_stroke_textview_color, getResources().getColor(R.color.widget_white_bgd));
        strokeWidth = (int) a.getDimension(R.styleable.StrokeTextView_stroke_textview_width, strokeWidth);
        gradientTopColor = a.getColor(R.styleable.StrokeTextView_stroke_textview_top_color, getCurrentTextColor());
        gradientBottomColor = a.getColor(R.styleable.StrokeTextView_stroke_textview_bottom_color, getCurrentTextColor());
        a.recycle();

        setupOverlay();

    }
}
