/*
 * Reformats the EditText's text inside onTextChanged, telling typing from deleting by comparing
 * the new length with the last length seen. It inserts a space after the third and seventh
 * characters and reports every resulting string to the callback.
 */
package app.dialog

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

// Groups the typed digits as "xxx xxxx xxxx" and reports the formatted text
class PhoneTextWatcher(
    private var editText: EditText,
    private var inputCallback: StringCallback
) : TextWatcher {
    private val sb = StringBuffer()
    private var isDeleting: Boolean = false
    private var lastLength: Int = 0

    override fun afterTextChanged(editable: Editable?) {}

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    override fun onTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
        sb.delete(0, sb.length)
        sb.append(charSequence)
        // An equal length, as when one character is replaced, counts as deleting.
        isDeleting = charSequence!!.length <= lastLength

        // For example, "1234" becomes "123 4", and "123 45678" becomes "123 4567 8".
        if (!isDeleting && (charSequence.length == 4 || charSequence.length == 9)) {
            if (charSequence.length == 4) {
                sb.insert(3, " ")
            } else {
                sb.insert(8, " ")
            }
            updateText(sb)
        }

        // Deleting down to length 4 or 9 drops a trailing space, so "123 " becomes "123".
        if (isDeleting && (charSequence.length == 4 || charSequence.length == 9) &&
            charSequence[charSequence.length - 1] == ' '
        ) {
            sb.deleteCharAt(sb.length - 1)
            updateText(sb)
        }
        // This is stored after any edit, so the next call compares against the formatted length.
        lastLength = sb.length
        inputCallback.onResult(sb.toString())
    }

    private fun updateText(text: StringBuffer) {
        editText.setText(text.toString())
        // Moves the cursor to the end after the text is replaced.
        editText.setSelection(text.length)
    }
}
