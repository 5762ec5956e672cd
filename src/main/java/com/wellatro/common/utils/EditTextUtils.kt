/*
 * Ties a clear button to an EditText: its visibility follows the text, and a tap empties the
 * field.
 */
package com.wellatro.common.utils

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

/**
 * Input field helpers.
 */
object EditTextUtils {

    /**
     * The clear button shows while the field holds text; tapping it empties the field.
     */
    @JvmStatic
    fun clearEditText(editText: EditText, clearView: View) {
        // Set once up front, since the watcher only fires on later edits.
        clearView.visibility = if (editText.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Each call adds another watcher, so calling twice on one field adds two.
                clearView.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        })
        // setText("") fires afterTextChanged with empty text, which hides the button.
        clearView.setOnClickListener { editText.setText("") }
    }
}
