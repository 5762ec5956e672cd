/*
 * Shows a list of selectable items in a dialog pinned to the bottom of the screen at full width,
 * and reports the picked item to an optional outside listener. The dialog itself is the adapter's
 * click listener, so each item tap closes the dialog first and then passes the view, position and
 * item on. The cancel text only closes the dialog.
 */
package app.dialog2

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.dialog.BaseBindingDialog
import com.wellatro.evvaza.newscontent.R
import com.wellatro.evvaza.newscontent.adapter.BottomSelectAdapter
import com.wellatro.evvaza.newscontent.bean.BottomSelectBean
import com.wellatro.evvaza.newscontent.databinding.DialogBottomSelectBinding

class BottomSelectDialog<T : BottomSelectBean> @JvmOverloads constructor(context: Context,
                               val listener: BottomSelectAdapter.OnItemClickListener<T>? = null,
                               val items: ArrayList<T>? = null) :
    BaseBindingDialog<DialogBottomSelectBinding>(context),
        View.OnClickListener, BottomSelectAdapter.OnItemClickListener<T>
{
    override fun bindListeners() {
        viewBinding.tvCancel.setOnClickListener(this)
    }

    override fun setupViews() {
        viewBinding.rvSelectItems.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Because the dialog is passed as the adapter's listener, row taps arrive in onItemClick
        // below rather than going straight to the outer listener.
        viewBinding.rvSelectItems.adapter = BottomSelectAdapter(items, this)
        val decoration = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
        val drawable = ContextCompat.getDrawable(context, R.drawable.shape_recycler_view_item_divider)
        // If the divider drawable cannot be loaded, the decoration keeps its default divider
        // instead of failing.
        if (drawable != null) decoration.setDrawable(drawable)
        viewBinding.rvSelectItems.addItemDecoration(decoration)
    }

    override fun createBinding(): DialogBottomSelectBinding = DialogBottomSelectBinding.inflate(layoutInflater)

    override fun onItemClick(view: View, position: Int, data: T) {
        // The dialog is dismissed before the outer listener runs; with a null listener, a tap only
        // closes the dialog.
        dismiss()
        listener?.onItemClick(view, position, data)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_cancel -> {
                dismiss()
            }
        }
    }

    override fun show() {
        super.show()
        // These layout changes come after super.show(); the attributes are read, changed and
        // assigned back so the window applies full width and a height that follows the content.
        window?.setGravity(Gravity.BOTTOM)
        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = params
    }
}
