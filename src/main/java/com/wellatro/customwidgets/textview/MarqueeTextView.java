/*
 * Single-line text view that scrolls its text as a marquee. Each of the three constructors runs
 * the same setup after the superclass constructor.
 */
package com.wellatro.customwidgets.textview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.wellatro.nightmode.widget.YdTextView;

public class MarqueeTextView extends YdTextView {
    public MarqueeTextView(Context context) {
        super(context);
        setupMarquee();

    }

    private void setupMarquee() {
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setSingleLine();
        setFocusableInTouchMode(true);
        // A limit of -1 repeats the marquee without end.
        setMarqueeRepeatLimit(-1);
    }

    @Override
    public boolean isFocused() { // keeps the marquee running without real focus
        return true;
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupMarquee();

    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupMarquee();

    }
}
