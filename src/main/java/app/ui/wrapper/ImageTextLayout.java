/*
 * Arranges an icon and a title side by side or stacked, inside a wrap-content LinearLayout centred
 * in the given FrameLayout. The constructor creates that group once and then calls relayout to
 * fill it. setImageView, setSpacing and setPosition each store their value and call relayout
 * again. relayout rebuilds the order, orientation, gravity and the image's margin from position
 * and spacing. The title view is fixed for the object's life; only the icon can be swapped.
 */
package app.ui.wrapper;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.wellatro.customwidgets.imagetextview.ImagePosition;

public class ImageTextLayout {
    public final View textView;

    public LinearLayout group;
    public View imageView;
    public ImagePosition position;
    public int spacing;

    /**
     * createGroup must run before relayout, because relayout adds the children to the group.
     */
    public ImageTextLayout(FrameLayout root, View icon, View title,
                           ImagePosition pos, int space) {
        this.imageView = icon;
        this.textView = title;
        this.position = pos;
        this.spacing = space;

        createGroup(root);
        relayout();
    }

    private void createGroup(FrameLayout root) {
        group = new LinearLayout(root.getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        params.gravity = Gravity.CENTER;
        root.addView(group, params);
    }

    private void addChild(View child) {
        group.addView(child);
    }

    private void applyOrientation(int orientation) {
        group.setOrientation(orientation);
    }

    /**
     * Clears the group first so both views can be re-added in the new order without addView
     * throwing for a view that already has a parent.
     */
    private void relayout() {
        group.removeAllViews();
        // Copies the views' current params so their width and height carry over; gravity and
        // margins are then set for each position.
        LinearLayout.LayoutParams imageLayout = new LinearLayout.LayoutParams(imageView.getLayoutParams());
        LinearLayout.LayoutParams textLayout = new LinearLayout.LayoutParams(textView.getLayoutParams());

        // The spacing always goes on the image's side that faces the text. For example, TOP with
        // spacing 8 stacks the image over the title with an 8 px bottom margin on the image. A
        // null position throws NullPointerException in this switch.
        switch (position) {
            case LEFT:
                applyOrientation(LinearLayout.HORIZONTAL);
                addChild(imageView);
                addChild(textView);

                imageLayout.gravity = Gravity.CENTER_VERTICAL;
                textLayout.gravity = Gravity.CENTER_VERTICAL;

                // The title's margins stay as copied; only the image carries the spacing.
                imageLayout.topMargin = 0;
                imageLayout.bottomMargin = 0;
                imageLayout.rightMargin = spacing;
                imageLayout.leftMargin = 0;
                break;

            case RIGHT:
                applyOrientation(LinearLayout.HORIZONTAL);
                addChild(textView);
                addChild(imageView);

                imageLayout.gravity = Gravity.CENTER_VERTICAL;
                textLayout.gravity = Gravity.CENTER_VERTICAL;


                imageLayout.topMargin = 0;
                imageLayout.bottomMargin = 0;
                imageLayout.rightMargin = 0;
                imageLayout.leftMargin = spacing;
                break;

            case TOP:
                applyOrientation(LinearLayout.VERTICAL);
                addChild(imageView);
                addChild(textView);

                imageLayout.gravity = Gravity.CENTER_HORIZONTAL;
                textLayout.gravity = Gravity.CENTER_HORIZONTAL;



                imageLayout.topMargin = 0;
                imageLayout.bottomMargin = spacing;
                imageLayout.rightMargin = 0;
                imageLayout.leftMargin = 0;
                break;

            case BOTTOM:
                applyOrientation(LinearLayout.VERTICAL);
                addChild(textView);
                addChild(imageView);

                imageLayout.gravity = Gravity.CENTER_HORIZONTAL;
                textLayout.gravity = Gravity.CENTER_HORIZONTAL;


                imageLayout.topMargin = spacing;
                imageLayout.bottomMargin = 0;
                imageLayout.rightMargin = 0;
                imageLayout.leftMargin = 0;
                break;

            // Any unlisted position is laid out exactly like LEFT.
            default:
                applyOrientation(LinearLayout.HORIZONTAL);
                addChild(imageView);
                addChild(textView);

                imageLayout.gravity = Gravity.CENTER_VERTICAL;
                textLayout.gravity = Gravity.CENTER_VERTICAL;

                imageLayout.topMargin = 0;
                imageLayout.bottomMargin = 0;
                imageLayout.rightMargin = spacing;
                imageLayout.leftMargin = 0;
        }

        // Applied after the views are added, so the group lays both views out with these params.
        imageView.setLayoutParams(imageLayout);
        textView.setLayoutParams(textLayout);
    }

    /**
     * The replaced icon leaves the group through relayout's removeAllViews. The new icon must not
     * already have another parent.
     */
    public void setImageView(View imageView) {
        this.imageView = imageView;
        relayout();
    }

    /**
     * Takes effect at once by rebuilding the whole group.
     */
    public void setSpacing(int spacing) {
        this.spacing = spacing;
        relayout();
    }

    public void setPosition(ImagePosition position) {
        this.position = position;
        relayout();
    }
}
