/*
 * A click listener bound to a fixed position that forwards each click, with that position and the
 * clicked view, to the stored ClickAction.
 */
package app.commodity.ui.click;

import android.view.View;

/**
 * 点击监听器, 将点击连同 position 与被点击的 view 转发给回调。
 */
public final class ItemClickListener implements View.OnClickListener {
    /** 点击回调接口 */
    public interface ClickAction {
        void onItemClick(int position, View view);
    }

    public final ClickAction callback;
    public final int position;

    public ItemClickListener(ClickAction callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // callback must be non-null, since the constructor does not check it.
        callback.onItemClick(position, view);
    }
}
