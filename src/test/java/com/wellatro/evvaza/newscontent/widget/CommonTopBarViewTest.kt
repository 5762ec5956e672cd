/*
 * Builds a CommonTopBarView as the whole content of a plain Robolectric activity. It checks the
 * title, the back button and the action button, first with no listeners and then with both set.
 */
package com.wellatro.evvaza.newscontent.widget

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.wellatro.evvaza.newscontent.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CommonTopBarViewTest {
    /**
     * JUnit makes a new test instance per test, so each test gets its own activity and bar.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val topBar = CommonTopBarView(activity).also { activity.setContentView(it) }

    @Test
    fun showsTitleAndBackFinishesTheActivity() {
        topBar.setPageTitle("新建门店")
        assertEquals("新建门店", topBar.requireViewById<TextView>(R.id.tv_title).text.toString())
        // No action listener: the action stays hidden.
        assertEquals(View.GONE, topBar.requireViewById<View>(R.id.tv_action).visibility)

        // With no back listener, back finishes the host activity.
        topBar.requireViewById<View>(R.id.iv_back).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun listenersTakeBackAndAction() {
        val calls = mutableListOf<String>()
        topBar.setCallbacks(object : CommonTopBarView.OnOptionListener {
            override fun onDoBack() { calls += "back" }
        }, object : CommonTopBarView.TopBarActionListener {
            override fun onDoAction() { calls += "action" }
        })
        val action = topBar.requireViewById<View>(R.id.tv_action)
        assertEquals(View.VISIBLE, action.visibility)

        topBar.requireViewById<View>(R.id.iv_back).performClick()
        action.performClick()
        assertEquals(listOf("back", "action"), calls)
        // A back listener takes the place of finishing the activity, so the host stays open.
        assertFalse(activity.isFinishing)

        // Disabling is checked through isEnabled only.
        topBar.setActionEnable(false)
        assertFalse(action.isEnabled)
    }
}
