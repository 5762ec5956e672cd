/*
 * Draws an ImageSpan's drawable centred vertically on the text's glyph area instead of on the
 * baseline.
 */
package app.ui.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Drawable drawable) {
        super(drawable);
    }

    public CenteredImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        // Worked example: baseline y=100, ascent -28 and descent 7 give a midpoint of
        // (107+72)/2=89. A drawable whose bounds bottom is 20 gets transY 79 and spans 79 to 99.
        // Only bounds.bottom is used, so the centring is exact when the bounds top is 0.
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // 计算垂直居中位置
        int transY = (y + metrics.descent + y + metrics.ascent) / 2 - drawable.getBounds().bottom / 2;
        // Save and restore keep the translation from shifting anything drawn on this canvas
        // afterwards.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
