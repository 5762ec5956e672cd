/*
 * A text view that shows its text folded to a line limit with a clickable expand label, or in full
 * with a clickable collapse label. setContent stores the text and mode and renders it at once.
 * onMeasure records the measured width, which createLayout uses to predict wrapping, and renders
 * once more after each setContent. setCloseText and setExpandText build the displayed text and
 * append the matching ToggleSpan. Clicking a span notifies the listener and switches to the other
 * rendering.
 */
package com.wellatro.evvaza.newscontent.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Layout;
import android.text.NoCopySpan;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.evvaza.newscontent.R;

public class ExpandTextView extends YdTextView {

  public static final String TAG = "ExpandTextView";
  public String text = "";

  /**
   * Measured width of the view. It is 0 until the first measure, so layouts built before then wrap
   * at width 0.
   */
  public int width = 0;

  /**
   * Line limit for the collapsed mode. The setMaxLines override keeps it updated, while internal
   * code calls super.setMaxLines so that expanding to Integer.MAX_VALUE leaves it unchanged.
   */
  public int collapsedLines = 2;
  public SpannableString expandSpan = null;
  public SpannableString collapseSpan = null;
  public String expandLabel = " 展开";
  public String collapseLabel = " 收起";
  /**
   * A color resource id, not an ARGB value. It is resolved through getResources().getColor every
   * time a label is drawn.
   */
  public int labelColor = R.color.video_transparent_50;
  public boolean collapsed = true;
  /**
   * Set by setContent so that the next measure renders again using the real width.
   */
  public boolean needsLayout = true;
  public OnExpandClickListener onExpandClickListener;

  public ExpandTextView(Context context) {
    super(context);
  }

  public ExpandTextView(Context context,
      AttributeSet attrs) {
    super(context, attrs);
  }

  public ExpandTextView(Context context,
      AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void onMeasure(int widthMeasureSpec,
      int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    width = getMeasuredWidth();
    if (needsLayout) {
      updateExpansion();
      needsLayout = false;
    }
  }

  public void updateExpansion() {
    if (collapsed) {
      super.setMaxLines(collapsedLines);
      setCloseText(text);
    } else {
      super.setMaxLines(Integer.MAX_VALUE);
      setExpandText(text);
    }
  }

  public void setContent(String text, boolean collapsed) {
    this.text = text;
    this.collapsed = collapsed;
    this.needsLayout = true;
    this.updateExpansion();
  }

  public void setCLOSELabelText(String text) {
    collapseLabel = text;
    createCollapseSpan();
  }

  public void setExpandLabelText(String text) {
    expandLabel = text;
    createExpandSpan();
  }

  public void setLabelTextColor(int color) {
    labelColor = color;
    createCollapseSpan();
    createExpandSpan();
  }

  @Override
  public void setMaxLines(int maxLines) {
    collapsedLines = maxLines;
    super.setMaxLines(maxLines);
  }

  public void setOnExpandClickListener(OnExpandClickListener listener) {
    onExpandClickListener = listener;
  }

  /**
   * Predicts wrapping with the view's own paint and line spacing over the inner width (width minus
   * horizontal padding, floored at 0), without touching the displayed text.
   */
  private Layout createLayout(String text) {
    return new StaticLayout(text, getPaint(),
            Math.max(0, width - getPaddingLeft() - getPaddingRight()),
            Layout.Alignment.ALIGN_NORMAL,
            getLineSpacingMultiplier(), getLineSpacingExtra(), false);
  }

  private void createExpandSpan() {
    final String label = expandLabel;
    expandSpan = new SpannableString(label);
    expandSpan.setSpan(new ToggleSpan() {
      @SuppressLint("ResourceType")
      @Override
      public void updateDrawState(TextPaint ds) {
        ds.setColor(getResources().getColor(labelColor));
        ds.setUnderlineText(false);
      }

      @Override
      public void onClick(@NonNull View widget) {
        if (onExpandClickListener != null) {
          onExpandClickListener.onExpandChanged(true);
        }
        // Calls the superclass setter so that collapsedLines still holds the limit for a later
        // collapse.
        ExpandTextView.super.setMaxLines(Integer.MAX_VALUE);
        setExpandText(text);
      }
    }, 0, label.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
  }

  private void createCollapseSpan() {
    final String label = collapseLabel;
    collapseSpan = new SpannableString(label);
    collapseSpan.setSpan(new ToggleSpan() {
      @SuppressLint("ResourceType")
      @Override
      public void updateDrawState(TextPaint ds) {
        ds.setColor(getResources().getColor(labelColor));
        ds.setUnderlineText(false);
      }

      @Override
      public void onClick(@NonNull View widget) {
        if (onExpandClickListener != null) {
          onExpandClickListener.onExpandChanged(false);
        }
        ExpandTextView.super.setMaxLines(collapsedLines);
        setCloseText(text);
      }
    }, 0, label.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
  }

  private void setCloseText(CharSequence text) {
    if (expandSpan == null) {
      createExpandSpan();
    }
    this.text = text.toString();

    boolean lineEllipsized = false;
    String closedText = this.text;
    // getMaxLines returns -1 when the limit is not set in lines; the text is then shown uncut with
    // no label.
    int targetLines = getMaxLines();
    if (targetLines != -1) {
      Layout layout = createLayout(closedText);
      final int linesCount = layout.getLineCount();
      final int lastLine = targetLines - 1;
      if (linesCount > targetLines) {
        lineEllipsized = true;
        // Keeps the text up to the end of the last allowed line. For example, with collapsedLines
        // 2 and five wrapped lines, it cuts at the end of line index 1.
        String tempText = this.text.substring(0, layout.getLineEnd(lastLine)).trim();

        // Drop trailing characters until the text, the ellipsis and the expand label fit
        String tempClosedText = tempText + "..." + expandSpan;
        layout = createLayout(tempClosedText);
        while (layout.getLineCount() > targetLines) {
          // Each pass drops the final character and measures again. The loop stops once everything
          // fits within targetLines or tempText is empty.
          int lastSpace = tempText.length() - 1;
          if (lastSpace == -1) {
            break;
          }
          tempText = tempText.substring(0, lastSpace);
          tempClosedText = tempText + "..." + expandSpan;
          layout = createLayout(tempClosedText);
        }

        // The label is only measured here. It is added after setText through append, so that it
        // keeps its clickable span.
        tempClosedText = tempText + "...";

        closedText = tempClosedText;
      }
    }

    setText(closedText);
    if (lineEllipsized) {
      append(expandSpan);
      // LinkMovementMethod is what lets the ClickableSpan receive touches.
      setMovementMethod(LinkMovementMethod.getInstance());
    }
    invalidate();
    // Posting requestLayout makes the view measure again after the text change, on a later pass.
    post(this::requestLayout);
  }

  @SuppressLint("SetTextI18n")
  private void setExpandText(String expandedText) {
    if (collapseSpan == null) {
      createCollapseSpan();
    }
    Layout layout = createLayout(expandedText);
    // If appending the collapse label would add a line, a line break puts the label on its own
    // line; otherwise the label follows the last line.
    if (createLayout(expandedText + this.collapseLabel).getLineCount() > layout.getLineCount()) {
      setText(this.text + "\n");
    } else {
      setText(this.text);
    }
    append(collapseSpan);
    setMovementMethod(LinkMovementMethod.getInstance());
    invalidate();
    post(this::requestLayout);
  }

  /**
   * Base span with an empty click action and default drawing; the two label spans override both
   * methods. NoCopySpan keeps it out of copies of the text.
   */
  public static class ToggleSpan extends ClickableSpan implements NoCopySpan {

    @Override
    public void onClick(@NonNull View widget) {

    }

    @Override
    public void updateDrawState(TextPaint ds) {
      super.updateDrawState(ds);
    }
  }

  public interface OnExpandClickListener {

    /**
     * isExpand is true when the expand label was clicked and false for the collapse label.
     */
    void onExpandChanged(boolean isExpand);
  }
}
