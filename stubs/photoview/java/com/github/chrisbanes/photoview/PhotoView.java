// Stand-in for PhotoView of the PhotoView library (com.github.chrisbanes.photoview): the image view
// the gallery page binds. It shows its image as an ImageView does; pinch zoom is not rebuilt.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The library's PhotoView also attaches double-tap zoom and fling; these constructors add nothing.
 */
public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
