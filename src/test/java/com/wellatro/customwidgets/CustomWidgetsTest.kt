/*
 * Builds the shared widgets on a bare Robolectric Activity and checks their touch, scroll,
 * animation, text and theming behaviour through the calls a page would make. Each test instance
 * gets a resumed, empty activity, and the helpers replace its content. list() installs a ten-item
 * HorizontalListView as the content and idles the main looper, so layout has run before any
 * gesture is fed in. touch() builds the MotionEvents for those gestures. The gestures are passed
 * straight to the list's gestureListener or handleFling and never go through dispatchTouchEvent.
 */
package com.wellatro.customwidgets

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.TextView
import app.prefs.NightModePreferences
import app.theme.NightModeManager
import app.ui.dialog.SimpleDialog
import com.wellatro.customwidgets.button.SwitchWithScaleAnimationButton
import com.wellatro.customwidgets.container.HorizontalListView
import com.wellatro.customwidgets.textview.YdTextSwitchView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The shared widgets on a plain screen, as a page that uses them would build them (no @Config: the
 * manifest's Application).
 */
@RunWith(RobolectricTestRunner::class)
class CustomWidgetsTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own resumed Activity.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Runs everything queued on the main looper, including layout passes and posted work.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Ten 200-pixel items (wider than the screen together), or wrap_content ones. */
    private fun list(itemWidth: Int = 200, height: Int = 100): HorizontalListView {
        val list = HorizontalListView(activity, null)
        // Item ids are position + 100, so position 1 reports id 101; this keeps position and id
        // apart in the long-press check.
        list.adapter = object : BaseAdapter() {
            override fun getCount() = 10
            override fun getItem(position: Int) = position
            override fun getItemId(position: Int) = position + 100L
            // A new TextView on every call, with its width set by itemWidth and its height fixed
            // at 50.
            override fun getView(position: Int, convertView: View?, parent: ViewGroup?) =
                TextView(activity).apply { text = "商品$position"; layoutParams = ViewGroup.LayoutParams(itemWidth, 50) }
        }
        // Replaces the activity's content, so a second list() call detaches the list built by the
        // first.
        activity.setContentView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height))
        // Idles so that measure and layout have run before tests read children, positions or
        // sizes.
        idle()
        return list
    }

    /**
     * Down time and event time are both now, and the action is ACTION_MOVE for every event,
     * including those passed as a long press or as a fling start.
     */
    private fun touch(x: Float, y: Float = 10f) =
        MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0)

    @Test
    fun horizontalListReportsThePressedItemAndMeasuresWrapContentItemsToTheirText() {
        val list = list()
        var pressed: Pair<Int, Long>? = null
        list.setOnItemLongClickListener { _, _, position, id -> pressed = position to id; true }
        // Screen position of the second child, so the press lands 10 px inside item 1.
        val second = IntArray(2).also { list.getChildAt(1).getLocationOnScreen(it) }
        // Calls the gesture listener directly, so no long-press timeout has to pass.
        list.gestureListener.onLongPress(touch(second[0] + 10f, second[1] + 10f))
        // Position 1 and its id 101 (1 + 100).
        assertEquals(1 to 101L, pressed)

        // A fresh list with WRAP_CONTENT items; its first child must measure wider than zero but
        // narrower than the viewport.
        val wrapped = list(ViewGroup.LayoutParams.WRAP_CONTENT).getChildAt(0)
        assertTrue(wrapped.measuredWidth in 1 until list.viewportWidth)
    }

    @Test
    fun horizontalListStillDragsAfterASnapWithNothingToMoveAndStillSnapsAfterReattaching() {
        val list = list()
        list.alignLeft(false, true)   // already flush with the first item
        // A 50 px drag from x 100 to x 50; the list must follow it even though the snap just
        // before had nothing to move.
        list.gestureListener.onScroll(touch(100f), touch(50f), 50f, 0f)
        assertEquals(50, list.scrollX)

        // Detaches and reattaches the list; afterwards a receiver for AUTO_ALIGN_ACTION must still
        // be registered on the application.
        val parent = list.parent as ViewGroup
        parent.removeView(list)
        parent.addView(list)
        assertTrue(shadowOf(activity.application).registeredReceivers.any {
            it.broadcastReceiver != null && it.intentFilter.hasAction(HorizontalListView.AUTO_ALIGN_ACTION)
        })
    }

    @Test
    fun aFlingBackInAListOfUnfixedHeightMovesBack() {
        val list = list(height = ViewGroup.LayoutParams.MATCH_PARENT)
        // Starts a fling from x 0 to x 100 with velocity -2000 in a MATCH_PARENT-high list; the
        // scroller's remaining distance must come out negative, which means moving back.
        list.handleFling(touch(0f), touch(100f), -2000f, 0f)
        assertTrue(list.scroller.remainingDistance < 0)
    }

    @Test
    fun switchButtonTellsWhichAnimationEnded() {
        val button = SwitchWithScaleAnimationButton(activity)
        val ended = mutableListOf<String>()
        button.listener = object : SwitchWithScaleAnimationButton.OnAnimationCompleteListener {
            override fun onForwardAnimationEnd() { ended += "forward" }
            override fun onReverseAnimationEnd() { ended += "reverse" }
        }
        button.startForwardAnimation()
        // Idles one second of looper time, so the forward animation ends before the reverse one
        // starts.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        button.startReverseAnimation()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // Exactly one end callback for each animation, in the order they ran.
        assertEquals(listOf("forward", "reverse"), ended)
    }

    @Test
    fun textSwitchMadeInCodeShowsItsText() {
        // Built in code with no XML attributes; the view shown must still carry the text, black,
        // at 16 px as textSize reports it.
        val switcher = YdTextSwitchView(activity)
        activity.setContentView(switcher, FrameLayout.LayoutParams(300, 60))
        switcher.setData(listOf("今日特价"))
        val shown = switcher.currentView as TextView
        assertEquals("今日特价", shown.text.toString())
        assertEquals(Color.BLACK, shown.currentTextColor)
        assertEquals(16f, shown.textSize)
    }

    @Test
    fun simpleDialogIsDarkAtNightAndLightByDay() {
        // Set before any dialog is built and before the preference is flipped.
        NightModeManager.setContext(activity.application)
        // Builds, shows and dismisses a fresh dialog on each call, so each call reflects the
        // current mode; it returns the colour of the root's background.
        fun background(): Int {
            val dialog = SimpleDialog.Builder().setMessage("确认删除？").create(activity)!!
            dialog.show()
            val root = dialog.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0)
            return (root.background as ColorDrawable).color.also { dialog.dismiss() }
        }
        NightModePreferences.getInstance().setNightMode(true)
        // Night mode gives an opaque dark grey, 0xFF333333; day mode gives white.
        assertEquals(0xFF333333.toInt(), background())
        NightModePreferences.getInstance().setNightMode(false)
        assertEquals(Color.WHITE, background())
    }
}
