/*
 * Opens FeedbackPopup over a bare activity, taps its shield row and checks the detail view shown
 * next. That view must list the source first and then one row per keyword, each with its label
 * prefix. Tapping a row must raise a toast and close the popup. Robolectric's latest popup window
 * is read again after each step, so every check sees whatever window is current at that moment.
 */
package app.feedback.popup

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.wellatro.evvaza.newscontent.R
import com.wellatro.evvaza.newscontent.bean.FeedbackBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FeedbackPopupTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * A getter rather than a stored value, so each read returns the popup shown most recently.
     */
    private val latest get() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow

    @Test
    fun shieldOffersTheSourceAndKeywordsAndAChoiceIsThanked() {
        // The parent becomes the activity's content so that it is attached to a window when the
        // popup is shown against it.
        val parent = View(activity).also { activity.setContentView(it) }
        FeedbackPopup(activity, parent, FeedbackBean("d1", "某日报", listOf("美食", "旅行"))).show()
        latest.contentView.requireViewById<View>(R.id.lly_shield).performClick()

        val detail = latest.contentView
        assertEquals("屏蔽", detail.requireViewById<TextView>(R.id.tv_title).text.toString())
        val list = detail.requireViewById<RecyclerView>(R.id.rv_content)
        // A RecyclerView creates no row views until it is measured and laid out, so it is given a
        // box exactly 1080 wide and at most 1200 tall before its children are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 1200)
        val rows = (0 until list.childCount).map { list.getChildAt(it).requireViewById<TextView>(R.id.tv_content).text.toString() }
        // Row order follows the bean: the source comes first, then the keywords in list order.
        assertEquals(listOf("来源：某日报", "关键词：美食", "关键词：旅行"), rows)

        // Index 1 is the first keyword row.
        list.getChildAt(1).performClick()
        assertEquals("将为您减少此类内容推荐", ShadowToast.getTextOfLatestToast())
        assertEquals(false, latest.isShowing)
    }
}
