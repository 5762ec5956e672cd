/*
 * Rotates through a list of strings in a TextSwitcher, sliding each new line in from the bottom
 * while the old one leaves through the top. A self-reposting runnable calls showNextText every
 * intervalTime milliseconds while the view is attached. It is scheduled on attach only if the view
 * is shown, and it is cancelled on detach. showNextText restyles both child TextViews with the
 * stored colour and pixel size, sets the string at index, and advances index, wrapping to the
 * start. The colour comes from a theme attribute read from XML and can be resolved again when a
 * new theme is given.
 */
package com.wellatro.customwidgets.textview;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.Nullable;

import com.wellatro.customwidgets.R;

import app.theme.ThemeAttributes;
import app.theme.Themeable;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class YdTextSwitchView extends TextSwitcher implements ViewSwitcher.ViewFactory, Themeable {
    public static final int DEFAULT_STATE = 1;

    /**
     * Attribute id of the text colour, looked up in the theme by applyThemeColor.
     */
    public int colorAttr;
    // The same defaults as the attributes, for a view made in code.
    public int textColor = Color.BLACK;
    /**
     * A size in pixels, applied with COMPLEX_UNIT_PX.
     */
    public int textSize = 16;
    public Drawable drawable;
    /**
     * Position of the string that the next switch will show.
     */
    public int index;
    public Timer timer;
    public long intervalTime = 3000;
    public List<String> texts = new ArrayList<>();
    public Resources.Theme theme;

    /**
     * Each run shows the next string, then drops any pending copy of itself before reposting, so
     * only one switch is ever queued even when onAttachedToWindow has also posted it.
     */
    public Runnable switchTask = new Runnable() {
        @Override
        public void run() {
            showNextText();
            removeCallbacks(switchTask);
            postDelayed(switchTask, intervalTime);
        }
    };

    public YdTextSwitchView(Context context) {
        super(context);
        init(null);
    }

    public YdTextSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (timer == null) {
            timer = new Timer();
        }

        // setFactory makes the switcher call makeView for its two child views, so it has to come
        // before any setText.
        setFactory(this);
        setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.widget_slide_in_from_bottom));
        setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.widget_slide_out_to_top));

        // Views made in code skip this block and keep the field defaults.
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.YdTextSwitchView, 0, 0);
            readAttributes(ta, attrs);
            ta.recycle();
        }
    }

    private void readAttributes(TypedArray array, @Nullable AttributeSet attrs) {
        theme = getContext().getTheme();
        colorAttr = ThemeAttributes.resolveAttr(getContext(), attrs, R.styleable.YdTextSwitchView[R.styleable.YdTextSwitchView_switchTextColor]);
        applyThemeColor(theme, colorAttr);

        // The size is read as a pixel dimension, matching the px unit used in showNextText; the
        // default is 16 px.
        textSize = array.getDimensionPixelSize(R.styleable.YdTextSwitchView_switchTextSize, 16);

        // The interval is in milliseconds, as postDelayed expects.
        intervalTime = array.getInteger(R.styleable.YdTextSwitchView_intervalTime, 3000);
    }

    private void applyThemeColor(Resources.Theme theme, int colorAttr) {
        if (theme == null) {
            return;
        }

        // A one-attribute lookup that falls back to black when the theme does not resolve
        // colorAttr.
        int[] textColorAttrs = new int[] {colorAttr};
        TypedArray a = theme.obtainStyledAttributes(textColorAttrs);
        textColor = a.getColor(0, Color.BLACK);
        a.recycle();

    }
    private void showNextText() {
        if (texts.isEmpty()) {
            return;
        }

        // Both children are restyled because setText writes into the next view and swaps it in, so
        // colour or size set through the setters shows on this very switch.
        View view = getCurrentView();

        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextColor(textColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }

        view = getNextView();

        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextColor(textColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }

        // With three strings, index 3 wraps to 0 and the first string shows again.
        if (index >= texts.size()) {
            index = 0;
        }

        this.setText(texts.get(index));
        ++index;
    }

    @Override
    public View makeView() {
        // Each child shows a single line, cut with an ellipsis at the end and centred vertically,
        // wrapping its width and filling the height.
        TextView textView = new TextView(getContext());
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL);
        textView.setLayoutParams(lp);
        return textView;
    }

    /**
     * switching starts when the view is attached and shown
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // If the view is attached while not shown, no switching is scheduled here.
        if (isShown()) {
            removeCallbacks(switchTask);
            postDelayed(switchTask, intervalTime);
        }
    }

    /**
     * switching stops when the view is detached
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(switchTask);
    }

    public void setData(List<String> texts) {
        // A list equal element by element keeps the current rotation position; a different list
        // restarts at its first string and shows it at once.
        if (!this.texts.equals(texts)) {
            this.texts = texts;
            this.index = 0;
            showNextText();
        }
    }

    public void setIntervalTime(long time) {
        // A switch already posted keeps its old delay; the new interval takes effect from the next
        // repost.
        intervalTime = time;
    }

    public void setTextColor(int color) {
        // The colour and size setters only store values, which showNextText applies at the next
        // switch.
        this.textColor = color;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    @Override
    public void setTheme(Resources.Theme theme) {
        this.theme = theme;
        // The color is re-resolved only when colorAttr is not -1 or 0. The new color shows from the
        // next switch.
        if (colorAttr != -1 && colorAttr != 0) {
            applyThemeColor(theme, colorAttr);
        }
    }

    @Override
    @Nullable
    public View getView() {
        return null;
    }

    @Override
    public void removeFlags(long... flags) {

    }

    @Override
    public void addFlags(long... flags) {

    }

    @Override
    public boolean hasFlag(long flag) {
        return false;
    }
}
