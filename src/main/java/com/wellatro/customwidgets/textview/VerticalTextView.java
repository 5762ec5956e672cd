/*
 * Draws a TextView's text as a vertical column, one character per row, with each character centred
 * across the view's width and the background painted first. onMeasure must run before draw. It
 * builds the paint once from the current text colour and size, and sets the row spacing that both
 * measuring and drawing use. Each row advances by the text size plus an eighth of it, so the
 * height grows with the character count. The width fits one text-size column plus horizontal
 * padding.
 */
package com.wellatro.customwidgets.textview;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import app.device.Logger;

public class VerticalTextView extends TextView {
    public boolean initialized;
    public Paint paint;
    public final String tag = "VerticalTextview";
    public float density = 1.0f;
    /**
     * Both spacing values are overwritten on the first measure: letterSpacing becomes 0 and
     * extraSpacing becomes an eighth of the text size.
     */
    public float letterSpacing = 2.0f;
    public float extraSpacing = 2.0f;

    public VerticalTextView(Context context) {
        super(context);
    }
    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public VerticalTextView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    private void initPaint() {
        // The paint and spacings are built only on the first measure, so text colour or size set
        // later does not reach this paint.
        if (initialized) {
            return;
        }

        initialized = true;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(getCurrentTextColor());
        density = getResources().getDisplayMetrics().density;
        paint.setTextSize(getTextSize());
        letterSpacing = 0;
        // With a 32 px text size, extraSpacing is 4 and each row steps 36 px.
        extraSpacing = getTextSize() / 8;
    }

    @Override
    public void draw(Canvas canvas) {
        // TextView's own draw is never called here, so only the background (stretched to the full
        // view) and the characters below are painted.
        CharSequence mText = getText();
        final Rect bounds = new Rect(0, 0, getWidth(), getHeight());
        Drawable drawable = this.getBackground();
        if (drawable != null) {
            drawable.setBounds(bounds);
            drawable.draw(canvas);
        }

        if (mText == null) {
            return;
        }

        String text = mText.toString();
        int startX = getPaddingLeft();
        // The first baseline sits one text size below the top padding, so the first glyph fits
        // under the padding.
        float startY = getPaddingTop() + getTextSize();

        // The per-character widths centre each glyph: in a 48 px wide view a 20 px glyph is drawn
        // at x = 24 - 10 = 14.
        float[] widths = new float[mText.length()];
        paint.getTextWidths(mText, 0, text.length(), widths);

        // one character per line, each centered horizontally
        for (int i = 0; i < mText.length(); i++) {
            canvas.drawText(String.valueOf(mText.charAt(i)), getWidth() / 2.0f - widths[i] / 2.0f, startY, paint);

            // This step is the same per-character height that onMeasure multiplies by the
            // character count.
            startY += extraSpacing + letterSpacing + getTextSize();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // initPaint must run first because the height below uses the extraSpacing it sets.
        initPaint();
        int desiredWidth = 0;
        int desiredHeight = 0;

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        float textSize = getTextSize();
        //Measure width
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY) {
            desiredWidth = widthSize;
        } else {
            // With padding 8 + 8 and a 32 px text size, the wanted width is 48, and AT_MOST may
            // shrink it further.
            desiredWidth = (int) (paddingLeft + paddingRight + textSize);
            if (widthMode == MeasureSpec.AT_MOST) {
                desiredWidth = Math.min(widthSize, desiredWidth);
            }
        }

        Logger.info("TAG", "text Width:" + desiredWidth);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (heightMode == MeasureSpec.EXACTLY) {
            desiredHeight = heightSize;
        } else {
            desiredHeight = 0;
            CharSequence text = getText();
            if (text != null) {
                // Five characters at 32 px with no padding give 5 * (4 + 0 + 32) = 180 px.
                desiredHeight = (int) (paddingTop + paddingBottom + (extraSpacing + letterSpacing + textSize) * text.length());
            }

            if (heightMode == MeasureSpec.AT_MOST) {
                desiredHeight = Math.min(heightSize, desiredHeight);
            }
        }

        setMeasuredDimension(desiredWidth, desiredHeight);
    }
}
