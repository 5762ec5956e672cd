/*
 * Types an 11-digit number into an EditText fitted with PhoneTextWatcher one character at a time,
 * as keystrokes arrive. It checks the 3-4-4 grouping both in the field and in the text the watcher
 * reports to its StringCallback, and that deleting back to a group edge leaves no dangling space.
 */
package app.dialog

import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PhoneTextWatcherTest {
    /**
     * Every string the watcher passed to its callback, in order; the first test reads only the
     * last one.
     */
    private val reported = mutableListOf<String>()

    private fun phoneField(): EditText {
        val field = EditText(RuntimeEnvironment.getApplication())
        field.addTextChangedListener(PhoneTextWatcher(field, object : StringCallback {
            override fun onResult(data: String) { reported += data }
        }))
        return field
    }

    @Test
    fun typedDigitsAreGroupedThreeFourFour() {
        val field = phoneField()
        "13812345678".forEach { field.append(it.toString()) }
        assertEquals("138 1234 5678", field.text.toString())
        assertEquals("138 1234 5678", reported.last())
    }

    @Test
    fun deletingBackToAGroupEdgeDropsTheSpace() {
        val field = phoneField()
        "1381".forEach { field.append(it.toString()) }
        assertEquals("138 1", field.text.toString())
        // Removing the last character of "138 1" leaves "138 " at first, and the watcher must drop
        // that trailing space.
        field.text.delete(field.text.length - 1, field.text.length)
        assertEquals("138", field.text.toString())
    }
}
