/*
 * Single-method item click callback, so callers can pass a lambda.
 */
package app.ui.listener

import android.view.View

fun interface OnItemClickListener<T> {
    fun onItemClick(view: View?, position: Int, item: T)
}
