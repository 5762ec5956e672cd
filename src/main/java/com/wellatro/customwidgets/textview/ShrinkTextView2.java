/*
 * Text view that adds a highlighted "全部" when its text is cut at the line limit. onDraw detects an
 * end ellipsis on the last line and keeps the visible part of that line. It trims characters until
 * that part plus "…" and "全部" fits the ellipsized width, then sets the rebuilt text. The
 * ellipsizing flag stops setText from overwriting originalText, so restoreOriginal can bring back
 * the full text and the earlier line limit.
 */
package com.wellatro.customwidgets.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.wellatro.nightmode.widget.YdTextView;

import app.device.InitHelper;

/**
 * 主要用在收起/展开操作中，如果在指定的行内没展示完全部内容，
 * 则在可用空间缩减到可支持展示"全部"文本的情况下，在展示文字最后展示"全部"文字。
 */
public class ShrinkTextView2 extends YdTextView {

    /**
     * Mirrors the value given to setMaxLines; onDraw treats 0 or less as unlimited.
     */
    public CharSequence originalText;
    public int maxLines;

    /**
     * Set while the shortened text is applied, so that originalText keeps the full text.
     */
    public boolean ellipsizing;

    /**
     * Max lines value before the last setMaxLines call.
     */
    public int previousMaxLines;

    /**
     * Color and size (px) of the word "全部".
    **/
    public int hightlightColor;
    /**
     * A value of 0 means unset: the first build replaces a color of 0 with the default color and a
     * size of 0 with 16 dp. A fully transparent color of 0 therefore cannot be chosen.
     */
    public int hightLightTextSize = 0;


    public ShrinkTextView2(Context context) {
        super(context);
    }

    public ShrinkTextView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShrinkTextView2(Context context, @Nullable AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHightlightColor(int hightlightColor) {
        this.hightlightColor = hightlightColor;
    }

    public void setHightLightTextSize(int hightLightTextSize) {
        this.hightLightTextSize = hightLightTextSize;
    }

    /**
     * Builds the kept text, an ellipsis character and "全部" with its own color and absolute size.
     */
    private CharSequence buildEllipsizedText(CharSequence sub) {
        SpannableStringBuilder ellipsizedText = new SpannableStringBuilder(sub);
        ellipsizedText.append("\u2026");

        SpannableString save = new SpannableString("全部");
        if(hightlightColor == 0){
            hightlightColor = Color.parseColor("#3e609e");
        }
        save.setSpan(new ForegroundColorSpan(hightlightColor), 0, save.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if(hightLightTextSize == 0){
            hightLightTextSize = InitHelper.dpToPx(16.0F);
        }
        save.setSpan(new AbsoluteSizeSpan(hightLightTextSize), 0, save.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ellipsizedText.append(save);
        return ellipsizedText;
    }

    /**
     * Restores the previous max lines and the original text.
     */
    public void restoreOriginal() {
        // This setMaxLines call itself moves the limit that was current before it into
        // previousMaxLines.
        setMaxLines(previousMaxLines);
        setText(originalText);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (maxLines <= 0) {
            maxLines = Integer.MAX_VALUE;
        }
        // An unset value becomes unlimited, so restoreOriginal never passes 0 to setMaxLines.
        if (previousMaxLines <= 0) {
            previousMaxLines = Integer.MAX_VALUE;
        }

        final Layout layout = getLayout();
        if (layout == null) {
            super.onDraw(canvas);
            return;
        }

        //当前展示的文字内容
        CharSequence text = getText();

        // The line count reaching maxLines alone is not enough. The last line must also carry an
        // ellipsis, which END ellipsize set by setText produces.
        boolean shouldEllipsize =
                layout.getLineCount() >= maxLines && layout.getEllipsisCount(
                        layout.getLineCount() - 1) != 0;
        if (!shouldEllipsize) {
            //未被省略，正常绘制
            super.onDraw(canvas);
            return;
        }

        //除最后一行外的文字内容
        int startPosition = layout.getLineStart(layout.getLineCount() - 1);
        CharSequence workText = text.subSequence(0, startPosition);
        //最后一行的文字内容
        CharSequence sub =
                text.subSequence(startPosition, startPosition + layout.getEllipsisStart(
                        layout.getLineCount() - 1));

        // The ellipsis starts at the beginning of the line, leaving no text to keep.
        if (TextUtils.isEmpty(sub)) {
            super.onDraw(canvas);
            return;
        }

        final TextPaint textPaint = layout.getPaint();

        //加上 全部 后的文字内容
        CharSequence ellipsizedText = buildEllipsizedText(sub);

        // The spans are kept, so "全部" is measured at its AbsoluteSizeSpan size.
        float updatedTextWidth = Layout.getDesiredWidth(ellipsizedText, textPaint);
        final float availableWidth = layout.getEllipsizedWidth();

        // Drops one character per step, rebuilding and re-measuring each time. Example: an
        // available width of 300 and a built width of 320 shorten sub until the width is 300 or
        // less.
        while (updatedTextWidth > availableWidth && sub.length() > 0) {
            sub = sub.subSequence(0, sub.length() - 1);
            ellipsizedText = buildEllipsizedText(sub);
            updatedTextWidth = Layout.getDesiredWidth(ellipsizedText, textPaint);
        }
        // Not even "…全部" fits, so a rewrite would be ellipsized again on every draw; the
        // layout's own ellipsis is drawn instead.
        if (updatedTextWidth > availableWidth) {
            super.onDraw(canvas);
            return;
        }

        // This pass returns without drawing. setText requests a new layout and draw, in which the
        // rebuilt last line fits the width measured above and draws normally.
        SpannableStringBuilder sb = new SpannableStringBuilder(workText);
        sb.append(ellipsizedText);
        ellipsizing = true;
        setText(sb);
        ellipsizing = false;
    }

    @Override
    public void setMaxLines(int maxlines) {
        super.setMaxLines(maxlines);
        // Uses the field before updating it, so previousMaxLines keeps the former limit.
        previousMaxLines = maxLines;
        maxLines = maxlines;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Every text gets END ellipsize so the layout reports the ellipsis that onDraw checks.
        setEllipsize(TextUtils.TruncateAt.END);
        if (!ellipsizing) {
            originalText = text;
        }
        super.setText(text, type);
    }
}
