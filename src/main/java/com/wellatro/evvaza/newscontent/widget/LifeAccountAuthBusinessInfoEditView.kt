/*
 * A labelled text input whose label and hint come from XML attributes, wired to its own clear
 * icon, text changes and focus. Each edit toggles the clear icon, reports the text to the optional
 * callback and dismisses any shown error. Error state lives in isInputError, set by showErrorTips
 * or highLightEditContent and reset by dismissErrorTips. Focus changes recolour only the divider,
 * so a red error divider is overwritten when focus moves.
 */
package com.wellatro.evvaza.newscontent.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.wellatro.nightmode.widget.YdConstraintLayout
import com.wellatro.evvaza.newscontent.R
import com.wellatro.evvaza.newscontent.databinding.ViewLifeAccountAuthBusinessInfoEditBinding

class LifeAccountAuthBusinessInfoEditView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : YdConstraintLayout(context,
    attrs,
    defStyle), View.OnClickListener, TextWatcher, View.OnFocusChangeListener {

    private val viewBinding: ViewLifeAccountAuthBusinessInfoEditBinding
    /**
     * True from highLightEditContent until dismissErrorTips, so edits and clearing dismiss the
     * error only when one is shown.
     */
    private var isInputError = false

    private var callback: OnLifeAccountAuthBusinessInfoEditViewCallback? = null

    interface OnLifeAccountAuthBusinessInfoEditViewCallback {
        fun onContentChanged(
            view: LifeAccountAuthBusinessInfoEditView,
            content: String
        )

        fun onContentCleared(view: LifeAccountAuthBusinessInfoEditView)
    }

    init {
        val root = View.inflate(context, R.layout.view_life_account_auth_business_info_edit, this)
        viewBinding = ViewLifeAccountAuthBusinessInfoEditBinding.bind(root)

        val attributes = context.obtainStyledAttributes(attrs,
            R.styleable.LifeAccountAuthBusinessInfoEditView)
        viewBinding.tvContent.text = attributes.getText(R.styleable.LifeAccountAuthBusinessInfoEditView_LifeAccountAuthBusinessInfoEditView_content_text)
        viewBinding.etContent.hint = attributes.getText(R.styleable.LifeAccountAuthBusinessInfoEditView_LifeAccountAuthBusinessInfoEditView_hint_text)
        attributes.recycle()

        viewBinding.ivClear.setOnClickListener(this)
        viewBinding.etContent.addTextChangedListener(this)
        viewBinding.etContent.onFocusChangeListener = this
    }

    override fun onClick(v: View?) {
        v?.let {
            when(it.id) {
                R.id.iv_clear -> clearEditContent()
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // TextUtils.isEmpty treats null and empty alike, so the clear icon hides whenever the
        // field is emptied, including by clearEditContent.
        viewBinding.ivClear.visibility = if (!TextUtils.isEmpty(s)) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Runs on every change, including programmatic setText, so callers also get
        // onContentChanged from fillEditContent and clearEditContent.
        callback?.onContentChanged(this, s.toString())
        if (isInputError) {
            dismissErrorTips()
        }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            viewBinding.viewDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.color_333333))
        } else {
            viewBinding.viewDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FFF2F2F2))
        }
    }

    fun showErrorTips(tips: String) {
        viewBinding.tvErrorTips.visibility = View.VISIBLE
        viewBinding.tvErrorTips.text = tips
        // Only the divider turns red here; the next edit calls dismissErrorTips, which sets it to
        // color_333333 whether or not the field is focused.
        viewBinding.viewDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FFFF3A3A))
        highLightEditContent()
    }

    fun clearEditContent() {
        // setText fires afterTextChanged first, which reports an empty string and already
        // dismisses any error, so onContentCleared arrives after onContentChanged.
        viewBinding.etContent.setText("")
        if (isInputError) {
            dismissErrorTips()
        }
        callback?.onContentCleared(this)
    }

    private fun dismissErrorTips() {
        viewBinding.tvErrorTips.visibility = View.GONE
        viewBinding.tvErrorTips.text = ""
        viewBinding.viewDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.color_333333))
        cancelHighLightEditContent()
    }

    fun highLightEditContent() {
        isInputError = true;
        viewBinding.etContent.setTextColor(ContextCompat.getColor(context, R.color.color_FFFF3A3A))
    }

    private fun cancelHighLightEditContent() {
        isInputError = false
        viewBinding.etContent.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
    }

    fun setOnLifeAccountAuthBusinessInfoEditViewCallback(callback: OnLifeAccountAuthBusinessInfoEditViewCallback) {
        this.callback = callback
    }

    fun fillEditContent(content: String?) {
        // Null or empty content leaves the current text untouched rather than clearing it.
        if (!TextUtils.isEmpty(content)) {
            viewBinding.etContent.setText(content)
            viewBinding.ivClear.visibility = View.VISIBLE
        }
    }

    fun disableModify() {
        viewBinding.ivClear.visibility = View.GONE
        // Removing the key listener blocks keyboard input, but setText still works, and a later
        // fillEditContent shows the clear icon again.
        viewBinding.etContent.keyListener = null
    }

    fun setInputFilters(vararg filter: InputFilter) {
        // Replaces every filter already on the field, including any set in the layout.
        viewBinding.etContent.filters = filter
    }
}
