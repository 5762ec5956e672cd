/*
 * Defines data binding adapters that layout attributes call to set images, visibility, selection,
 * input errors, list adapters, tab texts, clickability and editability. Each adapter is a static
 * method that takes the target view first and the bound value second, so generated binding code
 * can call it directly.
 */
package app.mvvm.binding

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.extensions.toggleVisibility
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.wellatro.common.R

object BindingAdapters {
    /**
     * Glide crops the image to fill the view and shows the F6F6F6 colour resource until the image
     * loads.
     */
    @JvmStatic
    @BindingAdapter("imageUrl")
    fun bindImageUrl(imageView: ImageView, imageUrl: String) {
        com.bumptech.glide.Glide.with(imageView.context)
            .load(imageUrl)
            .centerCrop()
            .placeholder(R.color.color_F6F6F6)
            .into(imageView)
    }

    @JvmStatic
    @BindingAdapter("isGone")
    fun bindGone(view: View, gone: Boolean) {
        // A true value here removes the view from the layout. With isVisible, a false value only
        // sets INVISIBLE, so the view keeps its space.
        view.visibility = if (gone) View.GONE else View.VISIBLE
    }

    @JvmStatic
    @BindingAdapter("isSelected")
    fun bindSelected(view: View, selected: Boolean) {
        view.isSelected = selected
    }

    @JvmStatic
    @BindingAdapter("isShow")
    fun bindShow(view: View, show: Boolean) {
        view.toggleVisibility(show)
    }

    @JvmStatic
    @BindingAdapter("textInputError")
    fun bindTextInputError(textInputLayout: TextInputLayout, error: String?) {
        textInputLayout.error = error
    }

    @JvmStatic
    @BindingAdapter("isVisible")
    fun bindVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    @JvmStatic
    @BindingAdapter("setAdapter")
    fun bindRecyclerAdapter(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>) {
        // A fixed size assumes the list's own size does not depend on its items.
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
    }

    @JvmStatic
    @BindingAdapter("tabTitles")
    fun bindTabTitles(tab: TabLayout, titles: List<String>?) {
        // A null list does nothing. Titles beyond the existing tabs are skipped, because getTabAt
        // returns null for them, and no tabs are created.
        titles?.forEachIndexed { index, s ->
            tab.getTabAt(index)?.text = s
        }
    }

    @JvmStatic
    @BindingAdapter("android:clickable")
    fun bindClickable(view: View, clickable: Boolean) {
        view.isClickable = clickable
    }


    @JvmStatic
    @BindingAdapter("android:editable")
    fun bindEditable(editText: EditText, editable: Boolean) {
        // Making the field unfocusable by both key and touch stops typing into it, but code can
        // still set its text.
        editText.isFocusable = editable
        editText.isFocusableInTouchMode = editable
    }

    @JvmStatic
    @BindingAdapter("imageSrc")
    fun bindImageResource(imageView: ImageView, resId: Int) {
        imageView.setImageResource(resId)
    }


}
