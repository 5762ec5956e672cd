/*
 * Shows a label, a value slot and an arrow, with the label and hint taken from XML attributes. The
 * value slot holds either the hint (not selected) or a chosen value (selected). setContentResult
 * and reset switch between the two, and setEditable turns taps and the arrow on or off.
 */
package com.wellatro.evvaza.newscontent.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.wellatro.evvaza.newscontent.R
import com.wellatro.evvaza.newscontent.databinding.ViewLifeAccountAuthSelectBinding
import com.wellatro.nightmode.widget.YdConstraintLayout

/**
 * A row to choose something on another screen or sheet (an occupation, a merchant type): its name,
 * the choice (or the hint until there is one) and an arrow. Taps are the host's.
 */
class LifeAccountAuthSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : YdConstraintLayout(context, attrs, defStyle) {

    private val viewBinding: ViewLifeAccountAuthSelectBinding =
        ViewLifeAccountAuthSelectBinding.bind(View.inflate(context, R.layout.view_life_account_auth_select, this))

    /**
     * Kept so reset can restore it after a value was set; null if the attribute is missing.
     */
    private val hint: CharSequence?

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LifeAccountAuthSelectView)
        viewBinding.tvName.text = typedArray.getText(R.styleable.LifeAccountAuthSelectView_LifeAccountAuthSelectView_name_text)
        hint = typedArray.getText(R.styleable.LifeAccountAuthSelectView_LifeAccountAuthSelectView_hint_text)
        // The TypedArray must be recycled once read; reset then shows the hint as the starting
        // state.
        typedArray.recycle()
        reset()
    }

    fun setContentResult(content: String) {
        viewBinding.tvContent.text = content
        // The selected state tells a chosen value apart from the hint text.
        viewBinding.tvContent.isSelected = true
    }

    /** Back to the hint, with nothing chosen. */
    fun reset() {
        viewBinding.tvContent.text = hint
        viewBinding.tvContent.isSelected = false
    }

    /** A row that can't be edited takes no taps and shows no arrow. */
    fun setEditable(editable: Boolean) {
        isEnabled = editable
        isClickable = editable
        viewBinding.ivSelect.visibility = if (editable) View.VISIBLE else View.GONE
    }
}
