/*
 * Vertical layout that shows text cut to maxCollapsedLines and animates between the collapsed and
 * expanded heights. Construction inflates the children, reads the styled attributes and hides the
 * view until setText supplies non-empty text. setText sets needsRemeasure, so the next onMeasure
 * measures the text without a line limit, records both heights and shows the toggle controls only
 * when the text has more lines than the limit. A click on the background, the button or the label
 * runs animateHeight. Its end listener flips collapsed, writes the new state into the shared
 * SparseBooleanArray at position and notifies the listener.
 */
package com.wellatro.customwidgets.textview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.customwidgets.R;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.nightmode.widget.YdTextView;

import app.theme.ThemeAttributes;
import app.device.InitHelper;
import app.device.Logger;

/**
 * 一个可以展开的形式，显示更多内容的文本控件。默认是折叠状态，在内容较多的情况下会显示展开按钮，点击后显示完整内容。
**/
public class ExpandableTextView extends YdLinearLayout implements View.OnClickListener {
    /**
     * TextView的内容文本显示的最大行数
     */
    public int maxCollapsedLines;
    /**
     * 展开动画的时长：毫秒
     */
    public int animDuration;
    /**
     * 折叠动画播放前，文字区域设置的默认透明度
     */
    public float animAlphaStart;
    /**
     * 设置的TextView的文字内容
     */
    public String expandText;
    /**
     * 文本文字颜色
     */
    @ColorInt
    public int expandColor;
    /**
     * 文本文字大小
     */
    public float expandTextSize;
    /**
     * 文本文字行间距
     */
    public int textLineSpacing;
    /**
     * 是否显示折叠按钮。有文本展开时，文本末尾就会有一个展开按钮collapseButton
     */
    public boolean showCollapseButton;
    /**
     * 当前的文本状态
     */
    public boolean collapsed = true;
    /*展开收起区域对应文字和颜色设置*/
    public boolean showCollapseTextView ;
    /**
     * Labels for collapseTextView: expandStr is shown while collapsed and collapseStr while
     * expanded. When the label is enabled, initViews fills an empty one with "全部" or "收起".
     */
    public String expandStr;
    public String collapseStr;
    public int collapseTextColor;
    public YdTextView collapseTextView;
    /**
     * Top padding in px for collapseTextView. The other three sides copy this layout's own
     * padding.
     */
    public int collapseTvPaddingTop;
    public static final int DEFAULT_COLLAPSE_TV_PADDING_TOP = InitHelper.dpToPx(1.0F);

    /**
     * 展开按钮图片
     */
    public Drawable expandDrawable;
    /**
     * 折叠按钮图片
     */
    public Drawable collapseDrawable;
    /**
     * 展开折叠标签按钮
     */
    public ImageButton collapseButton;
    /**
     * 内容文本控件
     */
    public YdTextView contentTextView;
    /**
     * 背景区域
     */
    public View expandBg;
    /**
     * 记录展开折叠动画状态
     */
    public SparseBooleanArray expandStates;
    /**
     * 当前的文本状态的标记id
     */
    public int position;

    /**
     * Defaults used when an attribute is absent. The text size and line spacing defaults are
     * passed to getDimensionPixelSize, so they are pixel values.
     */
    public static final int DEFAULT_MAX_COLLAPSED_LINES = 8;
    public static final int DEFAULT_ANIM_DURATION = 300;
    public static final float DEFAULT_ANIM_ALPHA_START = 0.7f;
    public static final int DEFAULT_EXPAND_TEXT_SIZE = 30;
    public static final int DEFAULT_TEXT_LINE_SPACING = 6;

    /**
     * Set by setText and applyTextSizeAndRelayout. It is cleared by the first onMeasure that runs
     * while the view is not GONE, so the costly two-pass measurement runs once per text change.
     */
    public boolean needsRemeasure;
    /**
     * Content text heights in px, including compound padding: collapsedHeight covers
     * maxCollapsedLines lines and expandedHeight covers all lines. Both are recorded only when the
     * text exceeds the line limit.
     */
    public int collapsedHeight;
    public int expandedHeight;
    /**
     * Collapsed layout height minus content text height, i.e. the space taken by the controls and
     * padding. The animation subtracts it to turn the animated layout height into a max height for
     * the text.
     */
    public int maxHeightOffset;
    public OnExpandStateChangeListener expandStateListener;
    public ExpandableTextView.OnTextContentClickListener textContentClickListener;

    public final static String TAG = ExpandableTextView.class.getSimpleName();
    /**
     * animating is true from an accepted click until onAnimationEnd. While it is true, touches are
     * intercepted and further clicks are ignored.
     */
    public ValueAnimator animator;
    public boolean animating;

    public final boolean initialized = true;
    /**
     * Set in applyAttributes. applyTheme applies only values other than -1.
     */
    public int expandColorValue = -1;
    public int collapseTextColorValue = -1;

    /**
     * Logs only when the Logger level is 2 or lower.
     */
    public static void logDebug(String msg){
        if(Logger.getLevel() <= 2){
            Log.d(TAG, msg);
        }
    }

    public interface OnExpandCallback{
        void onExpandChanged(boolean expand);
    }

    /**
     * Lets the owner veto a toggle. onClick asks onExpandBgIntercept only for clicks on the
     * background view, then asks onToggleIntercept for any click.
     */
    public interface OnTextContentClickListener{

        /**
         * 文字内容外的背景区域被点击的回调
         * @return 是否拦截事件，拦截则保持当前状态不切换
         */
        boolean onExpandBgIntercept();

        /**
         * Receives the state before the toggle; returning true stops the animation from starting.
         */
        boolean onToggleIntercept(boolean collapsed);
    }

    public interface OnExpandStateChangeListener {
        /**
         * Called when the expand state changes.
         *
         * @param textView     The TextView being expanded or collapsed.
         * @param isExpanded The current expand state.
         */
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }

    /**
     * Every constructor ends in applyAttributes. This one passes null attrs, so all attributes
     * take their defaults.
     */
    public ExpandableTextView(Context context){
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int attr) {
        super(context, attrs, attr);
        applyAttributes(attrs);
    }

    /**
     * Loads a drawable, using the context theme on Lollipop and later.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static Drawable getDrawableCompat(@NonNull Context context, @DrawableRes int id) {
        final Resources resources = context.getResources();

        if (isLollipopOrLater()) {
            return resources.getDrawable(id, context.getTheme());
        } else {
            return resources.getDrawable(id);
        }
    }

    /**
     * getLineTop(lineCount) is the bottom of the last line, so this is the full text height plus
     * compound padding. Example: 10 lines of 40 px with 4 px padding at top and bottom give 408.
     * It needs a non-null layout, so call it only after the text view has been measured.
     */
    public static int getTextViewHeight(@NonNull TextView textView) {
        final Layout layout = textView.getLayout();
        final int textHeight = layout.getLineTop(textView.getLineCount());
        final int padding = textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();

        return textHeight + padding;
    }

    /**
     * Always true, so setViewAlpha always uses View.setAlpha.
     */
    public static boolean isViewAlphaSupported() {
        return true;
    }

    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Order matters. The inflate must come first so initViews can find the children, and initViews
     * must follow the attribute reads it depends on. The view then stays GONE until setText gives
     * it content.
     */
    private void applyAttributes(AttributeSet attrs) {

        // The children are looked up once the attributes below have been read.
        LayoutInflater.from(getContext()).inflate(R.layout.widget_expandable_textview,this,true);
        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);

        maxCollapsedLines = typedArray.getInt(R.styleable.ExpandableTextView_maxCollapsedLines, DEFAULT_MAX_COLLAPSED_LINES);
        animDuration = typedArray.getInt(R.styleable.ExpandableTextView_animDuration, DEFAULT_ANIM_DURATION);
        animAlphaStart = typedArray.getFloat(R.styleable.ExpandableTextView_animAlphaStart, DEFAULT_ANIM_ALPHA_START);
        expandDrawable = typedArray.getDrawable(R.styleable.ExpandableTextView_expandDrawable);
        collapseDrawable = typedArray.getDrawable(R.styleable.ExpandableTextView_collapseDrawable);
        expandText = typedArray.getString(R.styleable.ExpandableTextView_expandText);
        expandColor = typedArray.getColor(R.styleable.ExpandableTextView_expandColor, Color.BLACK);
        // Stored as px and applied with COMPLEX_UNIT_PX in initViews.
        expandTextSize = typedArray.getDimensionPixelSize(R.styleable.ExpandableTextView_expandTextSize, DEFAULT_EXPAND_TEXT_SIZE);
        textLineSpacing = typedArray.getDimensionPixelSize(R.styleable.ExpandableTextView_textLineSpacing, DEFAULT_TEXT_LINE_SPACING);
        showCollapseButton = typedArray.getBoolean(R.styleable.ExpandableTextView_showCollapseButton, true);
        showCollapseTextView = typedArray.getBoolean(R.styleable.ExpandableTextView_showCollapseTextView, false);
        expandStr = typedArray.getString(R.styleable.ExpandableTextView_expandStr);
        collapseStr = typedArray.getString(R.styleable.ExpandableTextView_collapseStr);
        collapseTextColor = typedArray.getColor(R.styleable.ExpandableTextView_collapseTextColor, Color.BLACK);
        collapseTvPaddingTop = typedArray.getDimensionPixelSize(R.styleable.ExpandableTextView_collapseTvPaddingTop, DEFAULT_COLLAPSE_TV_PADDING_TOP);
        // Kept so applyTheme can reapply these two colors when the theme changes.
        expandColorValue = ThemeAttributes.resolveAttr(getContext(), attrs, R.styleable.ExpandableTextView[R.styleable.ExpandableTextView_expandColor]);
        collapseTextColorValue = ThemeAttributes.resolveAttr(getContext(), attrs, R.styleable.ExpandableTextView[R.styleable.ExpandableTextView_collapseTextColor]);

        // Clicks on the layout itself also go to onClick and toggle the state.
        setOnClickListener(this);

        if (expandDrawable == null) {
            expandDrawable = getDrawableCompat(getContext(), R.drawable.expand_down);
        }
        if (collapseDrawable == null) {
            collapseDrawable = getDrawableCompat(getContext(), R.drawable.expand_up);
        }

        typedArray.recycle();

        // Goes through the override below, which accepts only VERTICAL.
        setOrientation(VERTICAL);

        initViews();

        // 在布局加载前隐藏TextView
        setVisibility(View.GONE);

        //---- 对我们新添加的组件使用主题
        applyTheme(getContext().getTheme());
    }

    /**
     * Binds the inflated children. The button icon and the label start in the state given by
     * collapsed, which is true at this point. A control hidden here by its attribute flag stays
     * hidden, because onMeasure checks the same flag before showing it.
     */
    private void initViews() {
        expandBg = findViewById(R.id.expand_bg);
        expandBg.setOnClickListener(this);

        contentTextView = (YdTextView) findViewById(R.id.expandable_text);
        contentTextView.setText(expandText);
        contentTextView.setTextColor(expandColor);
        contentTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, expandTextSize);
        contentTextView.setLineSpacing(textLineSpacing, 1);

        collapseButton = (ImageButton) findViewById(R.id.expand_collapse);
        if (showCollapseButton) {
            collapseButton.setVisibility(View.VISIBLE);
            collapseButton.setImageDrawable(collapsed ? expandDrawable : collapseDrawable);
            collapseButton.setOnClickListener(this);
        } else {
            collapseButton.setVisibility(View.GONE);
        }

        collapseTextView = (YdTextView) findViewById(R.id.expand_collapse_tv);
        collapseTextView.setPadding(getPaddingLeft(),collapseTvPaddingTop,getPaddingRight(),getPaddingBottom());
        if(showCollapseTextView) {
            collapseTextView.setVisibility(View.VISIBLE);
            if(TextUtils.isEmpty(expandStr)){
                expandStr = "全部";
            }
            if(TextUtils.isEmpty(collapseStr)){
                collapseStr = "收起";
            }
            collapseTextView.setText(collapsed ? expandStr : collapseStr);
            collapseTextView.setOnClickListener(this);
            collapseTextView.setTextColor(collapseTextColor);
        } else {
            collapseTextView.setVisibility(View.GONE);
        }
    }

    /**
     * 需要先调用 {@link #setText(CharSequence)}
     */
    private int getCollapsedHeight(@NonNull TextView textView) {
        final Layout layout = textView.getLayout();
        final int textHeight = layout.getLineTop(maxCollapsedLines);
        final int padding = textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();

        return textHeight + padding;
    }

    /**
     * Uses two passes. The first measures the full text with the controls hidden to learn the line
     * count and the two heights. When the text exceeds the limit, the second pass applies the line
     * limit and the controls and gives the final size.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 只有在改变文字时，我们才重新测量控件
        if (!needsRemeasure || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        needsRemeasure = false;
        // Hiding the controls and lifting the line limit lets the first pass measure the whole
        // text on its own.
        collapseButton.setVisibility(View.GONE);
        collapseTextView.setVisibility(View.GONE);
        contentTextView.setMaxLines(Integer.MAX_VALUE);

        // 使用非限制的行数测量TextView
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 如果行数小于最大行数，则表示文本行数没超过上线限制，直接退出完事
        if (contentTextView.getLineCount() <= maxCollapsedLines) {
            // Short text keeps the controls hidden and no line limit, so no toggle appears. The
            // heights keep their previous values.
            return;
        }

        expandedHeight = getTextViewHeight(contentTextView);
        collapsedHeight = getCollapsedHeight(contentTextView);

        // 只有当LayoutState为COLLAPSED时，才重新设置最大行数
        if (collapsed) {
            // In the expanded state the unlimited line count from above stays in place.
            contentTextView.setMaxLines(maxCollapsedLines);
        }

        if (showCollapseButton) {
            collapseButton.setVisibility(View.VISIBLE);
        }
        if(showCollapseTextView){
            collapseTextView.setVisibility(View.VISIBLE);
        }

        int heightMeasureSpecActual = heightMeasureSpec;

        // 设置新的调整后的尺寸
        if (maxCollapsedLines == 0) {
            heightMeasureSpecActual = MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpecActual);
        // 折叠状态下记录整体高度与内容文本高度的偏移量
        if (collapsed) {
            // Posted so that it reads the heights after layout has applied this measurement.
            // Example: a layout of 400 with text of 328 gives an offset of 72. It runs only in the
            // collapsed state, which is where an expand animation starts.
            contentTextView.post(new Runnable() {
                @Override
                public void run() {
                    maxHeightOffset = getHeight() - contentTextView.getHeight();
                }
            });
        }
    }

    @Override
    public void setOrientation(int orientation) {
        if (orientation == HORIZONTAL) {
            throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
        }

        super.setOrientation(orientation);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return animating;
    }

    /**
     * 带状态的文字内容展示
     */
    public void setTextWithStates(@Nullable CharSequence text, @NonNull SparseBooleanArray states, int position) {
        this.expandStates = states;
        this.position = position;
        boolean isCollapsed = expandStates.get(position, true);
        // Clears a View Animation and stops the ValueAnimator without applying its end state.
        clearAnimation();
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
            animating = false;
            // The canceled animation may have left the text partly transparent.
            setViewAlpha(contentTextView, 1.0f);
        }
        collapsed = isCollapsed;
        collapseButton.setImageDrawable(isCollapsed ? expandDrawable : collapseDrawable);
        collapseTextView.setText(isCollapsed ? expandStr : collapseStr);

        setText(text);
        requestLayout();
    }

    /**
     * 展示文字内容，并更改展开收起状态
     */
    public void setTextAndCollapsed(@Nullable CharSequence text, boolean collapsed){
        // Sets the state without touching expandStates or a running animator. The new text is
        // measured on the next layout through needsRemeasure.
        this.collapsed = collapsed;
        if(collapseTextView != null){
            collapseTextView.setText(collapsed ? expandStr : collapseStr);
            collapseButton.setImageDrawable(collapsed ? expandDrawable : collapseDrawable);
        }
        setText(text);
    }

    @Deprecated
    public void applyTextSizeAndRelayout(int unit, float size){
        this.needsRemeasure = true;
        expandTextSize = size;
        contentTextView.setTextSize(unit, size);
        this.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.requestLayout();
    }

    /**
     * Returns the number last stored: px from attributes, or the sp value passed to setTextSize.
     */
    public float getTextSize() {
        return expandTextSize;
    }

    public boolean getCollapsed() {
        return collapsed;
    }

    @Nullable
    public CharSequence getText() {
        // Returns an empty string before initViews has bound the content view.
        return contentTextView == null ? "" : contentTextView.getText();
    }

    public void setTextColor(@ColorInt int color) {
        expandColor = color;
        contentTextView.setTextColor(color);
    }

    public void setTextSize(float sizeInSp) {
        applyTextSizeAndRelayout(TypedValue.COMPLEX_UNIT_SP, sizeInSp);
    }

    /**
     * @param expandColor 展开文字的显示颜色
     */
    public void setCollapsedTextViewColor(@ColorInt int expandColor){
        collapseTextColor = expandColor;
        collapseTextView.setTextColor(collapseTextColor);
    }

    public void setCollapsedTvPaddingTop(int paddingTop){
        // Pads the label directly; the collapseTvPaddingTop field keeps its old value.
        collapseTextView.setPadding(getPaddingLeft(),paddingTop,getPaddingRight(),getPaddingBottom());
        requestLayout();
    }

    /**
     * Null or empty text hides the whole layout, and onMeasure skips its two-pass work while the
     * view is GONE. The height goes back to WRAP_CONTENT because an earlier animation may have
     * left a fixed height in the layout params.
     */
    public void setText(@Nullable CharSequence text) {
        needsRemeasure = true;
        expandText = text != null ?  text.toString() : null;
        contentTextView.setText(text);
        setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        this.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public void setOnExpandStateChangeListener(@Nullable OnExpandStateChangeListener listener) {
        expandStateListener = listener;
    }

    public void setOnTextContentClickListener(ExpandableTextView.OnTextContentClickListener listener){
        this.textContentClickListener = listener;
    }

    /**
     * The target height is the current height plus the difference between the target text height
     * and the current text height. Example: layout 400, text 328, expandedHeight 808 animate from
     * 400 to 880. collapsed still describes the starting state until onAnimationEnd.
     */
    @Override
    public void onClick(View view) {
        if (animating) {
            return;
        }
        if(view.getId() == R.id.expand_bg && textContentClickListener != null && textContentClickListener.onExpandBgIntercept()){
            return;
        }

        if (textContentClickListener != null && textContentClickListener.onToggleIntercept(collapsed)) {
            return;
        }

        // Set before the animator starts so repeated clicks return early; onAnimationEnd clears
        // it.
        animating = true;

        if (!collapsed) {
            // 切换到 collapse
            animateHeight(getHeight(), getHeight() + collapsedHeight - contentTextView.getHeight());
        } else {
            // 切换到 expand
            animateHeight(getHeight(), getHeight() + expandedHeight - contentTextView.getHeight());

        }

    }

    private void animateHeight(int start, int end) {

        if (animator != null) {
            animator.cancel();
        }

        animator = ValueAnimator.ofInt(start, end).setDuration(animDuration);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // State changes only here, once the animation ends. The new collapsed value is
                // stored at position, the icon and the visible label follow it, and the listener
                // receives isExpanded as !collapsed.
                animating = false;
                collapsed = !collapsed;
                if (expandStates != null) {
                    expandStates.put(position, collapsed);
                }
                collapseButton.setImageDrawable(collapsed ? expandDrawable : collapseDrawable);
                if(null != collapseTextView && collapseTextView.getVisibility() == VISIBLE){
                    collapseTextView.setText(collapsed ? expandStr : collapseStr);
                }

                if (expandStateListener != null) {
                    expandStateListener.onExpandStateChanged(contentTextView, !collapsed);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                // The text is dimmed at the start, and the update listener raises it back toward
                // full opacity.
                setViewAlpha(contentTextView, animAlphaStart);
            }
        });

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                //逐帧更新高度
                getLayoutParams().height = (int) animation.getAnimatedValue();
                requestLayout();

                // The max height of the text follows the animated layout height minus the fixed
                // space taken by the controls.
                contentTextView.setMaxHeight((int) animation.getAnimatedValue() - maxHeightOffset);

                if (Float.compare(animAlphaStart, 1.0f) != 0) {
                    // Alpha rises linearly with the fraction. Example: a start of 0.7 at fraction
                    // 0.5 gives 0.85, and 1.0 at the end.
                    setViewAlpha(contentTextView, animAlphaStart + (animation.getAnimatedFraction() * (1 - animAlphaStart)));
                }

            }
        });

        animator.start();

    }

    public static void setViewAlpha(View v, float alpha) {
        if (isViewAlphaSupported()) {
            v.setAlpha(alpha);
        } else {
            // A zero-length AlphaAnimation with fillAfter holds the alpha on the view.
            AlphaAnimation alphaAnimation = new AlphaAnimation(alpha, alpha);
            alphaAnimation.setDuration(0);
            alphaAnimation.setFillAfter(true);
            v.startAnimation(alphaAnimation);
        }
    }

    public void setmMaxCollapsedLines(int lines) {
        // Takes effect at the next two-pass measurement, which runs after setText or
        // applyTextSizeAndRelayout.
        this.maxCollapsedLines = lines;
    }

    /**
     * Applies only the colors resolved in applyAttributes, and runs both at construction and from
     * setTheme.
     */
    private void applyTheme(Resources.Theme theme){
        // 内容文字色
        if(expandColorValue != -1){
            ThemeAttributes.applyTextColor(contentTextView, theme, expandColorValue);
        }
        // 收起文字色
        if(collapseTextColorValue != -1){// 支持夜间模式
            ThemeAttributes.applyTextColor(collapseTextView, theme, collapseTextColorValue);
        }
    }

    @Override
    public void setTheme(Resources.Theme theme) {
        // Only reapplies this widget's colors; the superclass setTheme is not called.
        applyTheme(theme);
    }

}
