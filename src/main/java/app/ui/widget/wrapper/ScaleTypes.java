/*
 * Maps an integer attribute to ImageView.ScaleType by enum position, so 0 gives MATRIX; an index
 * outside the enum throws.
 */
package app.ui.widget.wrapper;

import android.widget.ImageView;

/**
 * The widgetImageScaleType attribute: the ordinal of an {@link ImageView.ScaleType} (the same
 * order as android:scaleType).
 */
public final class ScaleTypes {

    private ScaleTypes() {
    }

    public static ImageView.ScaleType fromIndex(int index) {
        return ImageView.ScaleType.values()[index];
    }
}
