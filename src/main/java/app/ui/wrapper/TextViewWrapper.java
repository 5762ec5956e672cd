/*
 * Sets up a TextView as a single centred line, cut off with an ellipsis and sized in pixels, and
 * keeps the settings in fields that the setters update. The constructor runs applyText once; after
 * that, each setter pushes only its own change. The text colour comes from the theme attribute
 * when themeAttr is not -1, otherwise from textColor.
 */
package app.ui.wrapper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;

public class TextViewWrapper {
    public final Context context;
    public final TextView textView;
    public String text;
    public int width;
    public int height;
    public int textSize;
    public int textColor;
    /**
     * -1 selects the textColor field; any other value is read from the theme as a colour state
     * list.
     */
    public final int themeAttr;
    public Resources.Theme theme;

    public TextViewWrapper(TextView textView, String text,
                           int width, int height,
                           int textSize, int textColor, int themeAttr) {
        this.context = textView.getContext();
        this.textView = textView;
        this.text = text;
        this.width = width;
        this.height = height;
        this.textSize = textSize;
        this.textColor = textColor;
        this.themeAttr = themeAttr;
        this.theme = context.getTheme();

        applyText();
    }

    /**
     * Plain ViewGroup.LayoutParams of width by height replace any params the view had.
     */
    private void applyText() {
        textView.setText(text);
        // In the constructor path the size is in pixels: a textSize of 42 gives 42 px text.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setMaxLines(1);

        applyTextColor();
        textView.setGravity(Gravity.CENTER);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
        textView.setLayoutParams(params);
    }

    private void applyTextColor() {
        if (themeAttr != -1) {
            // When the theme is null, the current colour is left unchanged.
            if (theme != null) {
                TypedArray a = theme.obtainStyledAttributes(new int[]{themeAttr});
                ColorStateList cs = a.getColorStateList(0);
                textView.setTextColor(cs);
                a.recycle();
            }
        } else {
            textView.setTextColor(textColor);
        }
    }

    /**
     * Keeps the existing params object and changes only its width and height.
     */
    private void applySize() {
        ViewGroup.LayoutParams params = textView.getLayoutParams();
        params.width = width;
        params.height = height;
        textView.setLayoutParams(params);
    }

    public TextView getTextView() {
        return textView;
    }

    public void setTextResource(@StringRes int stringId) {
        this.text = context.getResources().getString(stringId);
        textView.setText(text);
    }

    public void setText(String text) {
        this.text = text;
        textView.setText(text);
    }

    /**
     * Applies the colour directly even when a theme attribute is set; a later setTheme brings the
     * theme colour back.
     */
    public void setTextColor(@ColorInt int textColor) {
        this.textColor = textColor;
        textView.setTextColor(textColor);
    }

    public void setHeight(int height) {
        this.height = height;
        applySize();
    }

    /**
     * TextView.setTextSize(float) uses scaled pixels, so this value is read as sp, while the
     * constructor reads textSize as px.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        textView.setTextSize(textSize);
    }

    public void setWidth(int width) {
        this.width = width;
        applySize();
    }

    /**
     * Re-resolves the text colour from the new theme, or reapplies textColor when themeAttr is -1.
     */
    public void setTheme(Resources.Theme theme) {
        this.theme = theme;
        applyTextColor();
    }
}
