/*
 * Builds a titled single-line input row with a clear icon, an error tip and a divider line whose
 * colour follows focus and error state. The init block reads the title and hint from XML
 * attributes, then registers this view as the clear icon's click listener and as the edit text's
 * text watcher and focus listener. Every edit toggles the clear icon, forwards the text to the
 * callback and, while isInputError is set, undoes any error shown by showErrorTips. The
 * onFocusChange method recolours the divider without checking isInputError, so a focus change
 * replaces the divider colour that showErrorTips set.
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
import com.wellatro.evvaza.newscontent.databinding.ViewLifeAccountAuthIdentityInfoEditBinding

/**
 * @Description  新开编辑框
 */
class LifeAccountAuthIdentityInfoEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : YdConstraintLayout(context, attrs, defStyle), View.OnClickListener, TextWatcher,
    View.OnFocusChangeListener {

    /**
     * Inflates the layout with this view as parent and binds its children, so every child view is
     * reached through this binding.
     */
    private val viewBinding: ViewLifeAccountAuthIdentityInfoEditBinding =
        ViewLifeAccountAuthIdentityInfoEditBinding.bind(View.inflate(context, R.layout.view_life_account_auth_identity_info_edit, this))

    private var callback: OnLifeAccountAuthIdentityInfoEditViewCallback? = null

    /**
     * Set by highLightEditContent and cleared by cancelHighLightEditContent, so edits only reset
     * the error display when one is actually shown.
     */
    private var isInputError = false

    init {
        // When attrs is null or an attribute is unset, getText returns null and the title or hint
        // stays empty.
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.LifeAccountAuthIdentityInfoEditView
        )

        viewBinding.tvContent.text =
            typedArray.getText(R.styleable.LifeAccountAuthIdentityInfoEditView_LifeAccountAuthIdentityInfoEditView_content_text)
        viewBinding.etContent.hint =
            typedArray.getText(R.styleable.LifeAccountAuthIdentityInfoEditView_LifeAccountAuthIdentityInfoEditView_hint_text)

        // The typed array must not be read after recycle, so both values are copied out first.
        typedArray.recycle()

        viewBinding.ivClear.setOnClickListener(this)
        viewBinding.etContent.addTextChangedListener(this)
        viewBinding.etContent.onFocusChangeListener = this
    }

    /**
     * Undoes everything showErrorTips did: hides and empties the tip, restores the dark divider,
     * and resets text colour and flag through cancelHighLightEditContent.
     */
    private fun dismissErrorTips() {
        viewBinding.tvErrorTips.visibility = View.GONE
        viewBinding.tvErrorTips.text = ""
        viewBinding.viewDivider.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_333333
                )
            )
        cancelHighLightEditContent()
    }

    override fun afterTextChanged(editable: Editable?) {
        viewBinding.ivClear.visibility =
            if (TextUtils.isEmpty(editable))
                View.GONE
            else
                View.VISIBLE

        // A null editable would reach the callback as the string "null", since Kotlin's toString
        // on a nullable receiver yields that.
        callback?.onTextChange(this, editable.toString())

        if (isInputError) {
            dismissErrorTips()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    fun cancelHighLightEditContent() {
        isInputError = false
        viewBinding.etContent.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.color_333333
            )
        )
    }

    fun clearEditContent() {
        // The text watcher fires synchronously here, so the clear icon is hidden, onTextChange
        // gets "" and any error is dismissed before onTextClear is called.
        viewBinding.etContent.setText("")
        if (isInputError) {
            dismissErrorTips()
        }

        callback?.onTextClear(this)
    }

    fun disableModify() {
        viewBinding.ivClear.visibility = View.GONE
        // Without a key listener the keyboard cannot edit the text, but fillEditContent can still
        // set it.
        viewBinding.etContent.keyListener = null
    }

    fun getEditContent(): String {
        return viewBinding.etContent.text.toString()
    }

    fun fillEditContent(content: String?) {
        // Null or empty content leaves the current text untouched rather than clearing it.
        if (!TextUtils.isEmpty(content)) {
            viewBinding.etContent.setText(content)
            viewBinding.ivClear.visibility = View.VISIBLE
        }
    }

    fun highLightEditContent() {
        isInputError = true
        viewBinding.etContent.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.color_FFFF3A3A
            )
        )
    }

    fun requestEditTextFocus() {
        // requestFocus fails on a view that is not focusable, so both flags are set first.
        viewBinding.etContent.isFocusable = true
        viewBinding.etContent.isFocusableInTouchMode = true
        viewBinding.etContent.requestFocus()
    }

    fun showErrorTips(tips: String) {
        viewBinding.tvErrorTips.visibility = View.VISIBLE
        viewBinding.tvErrorTips.text = tips
        viewBinding.viewDivider.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_FFFF3A3A
                )
            )

        highLightEditContent()
    }

    /**
     * Only the clear icon has this view as its click listener, so other ids do nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.iv_clear -> {
                clearEditContent()
            }
        }
    }


    /**
     * Dark divider while focused, light grey after focus leaves.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            viewBinding.viewDivider.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_333333
                )
            )
        } else {
            viewBinding.viewDivider.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_FFF2F2F2
                )
            )
        }
    }

    fun setInputFilters(vararg filter: InputFilter) {
        // Replaces the whole filter array, so any filters set earlier, including from XML, are
        // dropped.
        viewBinding.etContent.filters = filter
    }

    fun setOnLifeAccountAuthIdentityInfoEditViewCallback(callback: OnLifeAccountAuthIdentityInfoEditViewCallback) {
        this.callback = callback
    }


    fun setTitleContent(content: String) {
        viewBinding.tvContent.text = content
    }

    /**
     * Receives the row itself with each event, so one callback can serve several rows.
     */
    interface OnLifeAccountAuthIdentityInfoEditViewCallback {
        fun onTextClear(view: LifeAccountAuthIdentityInfoEditView)
        fun onTextChange(view: LifeAccountAuthIdentityInfoEditView, content: String)
    }


}
