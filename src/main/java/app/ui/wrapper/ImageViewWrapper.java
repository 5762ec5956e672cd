/*
 * Configures an ImageView's scale type, picture and size, and keeps those settings in fields that
 * the setters update and push back to the view. The constructor runs applyLayout, which sets the
 * scale type and the picture. It then sets fresh MarginLayoutParams with the stored width, height
 * and right and bottom margins. When themeAttr is not -1 the picture comes from that attribute in
 * the current theme; otherwise it comes from the drawable field.
 */
package app.ui.wrapper;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

public class ImageViewWrapper {

    public final Context context;
    public ImageView imageView;
    public ImageView.ScaleType scaleType;
    public int width;
    public int height;
    public final int rightMargin;
    public final int bottomMargin;
    public Drawable drawable;
    /**
     * -1 means no theme attribute; any other value takes priority over the drawable field.
     */
    public final int themeAttr;
    public Resources.Theme theme;

    public ImageViewWrapper(ImageView imageView, ImageView.ScaleType scaleType,
                            int width, int height,
                            int rightMargin, int bottomMargin,
                            Drawable drawable, int themeAttr) {
        this.context = imageView.getContext();
        this.imageView = imageView;
        this.scaleType = scaleType;
        this.width = width;
        this.height = height;
        this.rightMargin = rightMargin;
        this.bottomMargin = bottomMargin;
        this.drawable = drawable;
        this.themeAttr = themeAttr;
        this.theme = context.getTheme();

        applyLayout();
    }

    /**
     * The fresh params replace whatever the view had, so a size or margin set elsewhere is lost
     * each time this runs.
     */
    private void applyLayout() {
        imageView.setScaleType(scaleType);
        applyDrawable();

        ViewGroup.MarginLayoutParams params =
                new ViewGroup.MarginLayoutParams(width, height);
        params.rightMargin = rightMargin;
        params.bottomMargin = bottomMargin;
        imageView.setLayoutParams(params);
    }

    private void applyDrawable() {
        // With a theme attribute set, the drawable field is never consulted. If the theme is null
        // or the attribute resolves to no drawable, the image is left as it was.
        if (themeAttr != -1) {
            if (theme != null) {
                // 主题属性优先
                TypedArray a = theme.obtainStyledAttributes(new int[]{themeAttr});
                Drawable d = a.getDrawable(0);
                if (d != null) {
                    imageView.setImageDrawable(d);
                }
                // Recycling hands the TypedArray back and must come after the last read from it.
                a.recycle();
            }
        } else if (drawable != null) {
            // 代码传入 Drawable
            imageView.setImageDrawable(drawable);
        }
    }

    /**
     * Edits the existing params in place, so the margins set by applyLayout survive. This relies
     * on the view already having params, which applyLayout sets on the held view.
     */
    private void applySize() {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = width;
        params.height = height;
        imageView.setLayoutParams(params);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
        applyLayout();
    }

    /**
     * Shows the drawable directly even when a theme attribute is configured; a later setTheme may
     * replace it with the theme's drawable.
     */
    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        imageView.setImageDrawable(drawable);
    }

    public void setHeight(int height) {
        this.height = height;
        applySize();
    }

    /**
     * Works like setDrawable, but loads the drawable from a resource id.
     */
    public void setDrawableRes(@DrawableRes  int drawableId) {
        this.drawable = context.getResources().getDrawable(drawableId);
        imageView.setImageDrawable(drawable);
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        imageView.setScaleType(scaleType);
    }

    public void setWidth(int width) {
        this.width = width;
        applySize();
    }

    /**
     * Re-resolves the picture against the new theme, or reapplies the stored drawable when
     * themeAttr is -1.
     */
    public void setTheme(Resources.Theme theme) {
        this.theme = theme;
        applyDrawable();
    }
}
