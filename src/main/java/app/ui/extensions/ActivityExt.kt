/*
 * Activity helpers. One hides the soft keyboard from the focused view, and the other sets up a
 * toolbar with a back arrow that calls onBackPressed, plus a separate title TextView.
 */
package app.ui.extensions

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.wellatro.common.R

fun Activity.hideKeyBoard(): Boolean {
    val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    val view = this.currentFocus
    // Stays false when no view has focus, because there is then no window token to hide the
    // keyboard from.
    var isHide = false
    if (view != null) {
        isHide = imm.hideSoftInputFromWindow(
            currentFocus!!.windowToken,
            0
        )
    }
    return isHide
}

fun AppCompatActivity.initTitleBar(
    toolbar: Toolbar,
    textView: TextView,
    title: String
) {
    // The toolbar's own title is blanked so that only the given TextView shows the title.
    toolbar.title = ""
    setSupportActionBar(toolbar)
    val actionBar: ActionBar? = supportActionBar
    actionBar?.setDisplayHomeAsUpEnabled(true)
    actionBar?.setDisplayShowHomeEnabled(true)
    toolbar.setNavigationIcon(R.drawable.icon_back)
    toolbar.setNavigationOnClickListener {
        onBackPressed()
    }
    textView.text = title
}
