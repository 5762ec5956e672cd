package app.newscontent.ui.click;

import android.view.View;

/**
 * 通用点击监听包装。
 */
public final class ItemClickListener implements View.OnClickListener {
  /** 点击回调 */
  public interface ClickAction {
    /**
     * 处理点击。
     * @param position 位置标识
     * @param view 点击视图
     */
    void onItemClick(int position, View view);
  }

  /** 点击回调 */
  public final ClickAction callback;
  /** 位置标识 */
  public final int position;

  /**
   * 构造点击监听包装。
   * @param callback 点击回调
   * @param position 位置标识
   */
  public ItemClickListener(ClickAction callback, int position) {
    // The position is fixed when the listener is built. A null callback is accepted here but makes
    // onClick throw NullPointerException.
    this.callback = callback;
    this.position = position;
  }

  /**
   * 转发点击到回调。
   * @param view 点击视图
   */
  @Override
  public void onClick(View view) {
    callback.onItemClick(position, view);
  }
}
