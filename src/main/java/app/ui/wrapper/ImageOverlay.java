/*
 * Stacks a background image and an overlay image in one FrameLayout. The background fills the
 * container and the overlay is pinned to the bottom-right corner. bindImages builds or reuses the
 * container, which takes the background's original size. getContainer returns it for the caller to
 * place, and it is null until bindImages has run.
 */
package app.ui.wrapper;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class ImageOverlay {

    public FrameLayout container;

    public void bindImages(ImageView backgroundImageView, ImageView overlayImageView) {
        if (container == null) {
            container = new FrameLayout(backgroundImageView.getContext());
            container.setLayoutParams(backgroundImageView.getLayoutParams());
        }
        else {
            // Once the background is inside the container, its params are the MATCH_PARENT ones
            // set below, and copying them would make the container fill its parent.
            if (backgroundImageView.getParent() != container) {
                container.setLayoutParams(backgroundImageView.getLayoutParams());
            }
            // Detaching the old children lets them be added again, since addView throws for a view
            // that already has a parent.
            container.removeAllViews();
        }

        // The cast requires the background's params to be MarginLayoutParams; its margins are kept
        // inside the container.
        FrameLayout.LayoutParams imageLayoutParams = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) backgroundImageView.getLayoutParams());
        imageLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        imageLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        container.addView(backgroundImageView, imageLayoutParams);

        FrameLayout.LayoutParams markLayoutParams = new FrameLayout.LayoutParams(overlayImageView.getLayoutParams());
        markLayoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        overlayImageView.setLayoutParams(markLayoutParams);

        container.addView(overlayImageView, markLayoutParams);
    }

    public View getContainer() {
        return container;
    }
}
