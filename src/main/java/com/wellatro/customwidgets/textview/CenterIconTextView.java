/*
 * Centers a left compound drawable and the text together as one block within the view's width.
 * onDraw adds the text width, the drawable's intrinsic width and the drawable padding, then shifts
 * the canvas right by half of the space left over before the normal draw. Without a left drawable
 * it draws unchanged.
 */
package com.wellatro.customwidgets.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.wellatro.nightmode.widget.YdTextView;

public class CenterIconTextView extends YdTextView {

    public CenterIconTextView(Context context) {
        super(context);
    }

    public CenterIconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CenterIconTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();

        if (drawables[0] != null) {
            float textWidth = getPaint().measureText(getText().toString());

            int drawablePadding = getCompoundDrawablePadding();
            int drawableWidth = drawables[0].getIntrinsicWidth();
            float bodyWidth = textWidth + drawableWidth + drawablePadding;

            // Example: width 300, text 100, icon 24 and padding 6 give a body of 130 and a shift
            // of 85 px. A body wider than the view gives a negative shift to the left.
            canvas.translate((getWidth() - bodyWidth) / 2, 0);
        }

        super.onDraw(canvas);
    }
}
