/*
 * Callback that receives the clicked view, its position and its item.
 */
package app.ui.callback

import android.view.View

interface ItemClickListener<T> {
    fun onItemClick(v: View?, position: Int, item: T?)
}
