/*
 * Exercises XPage under Robolectric. Opening a registered path runs its route with the caller's
 * map, and pop, popTo and popToRoot finish the activities above their target. The stack test
 * builds NamedPage activities, which report their XPage path through Keyed. RouteStack tracks each
 * page as it is created and drops it once destroyed, so the test destroys finished pages itself
 * before reading the top route.
 */
package app.xpage

import android.app.Activity
import android.content.Intent
import app.xpage.callback.CallbackRecord
import app.xpage.callback.ResultCallback
import app.xpage.callback.RouteStack
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class XPageNavigationTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** A route as NewsContentApplication writes them: the caller's map as "ParamsMap", new task. */
    class PlainPageRoute : ResultCallback {
        override fun onResult(map: Map<String, Any>?) {
            val intent = Intent()
            if (map != null) {
                // A map is attached only when one is given; the cast requires it to be a HashMap.
                intent.putExtra("ParamsMap", map as HashMap<*, *>)
            }
            intent.setClass(RuntimeEnvironment.getApplication(), Activity::class.java)
            // NEW_TASK is needed because the activity is started from the application context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            RuntimeEnvironment.getApplication().startActivity(intent)
        }
    }

    /** A screen named by its XPage path, as the app's screens are. */
    class NamedPage : Activity(), Keyed {
        /**
         * Empty when the intent carries no "name" extra.
         */
        override fun getXPageName(): String = intent.getStringExtra("name") ?: ""
    }

    /**
     * setup() brings the page to resumed, so each call puts one more page on top.
     */
    private fun page(name: String) =
        Robolectric.buildActivity(NamedPage::class.java, Intent().putExtra("name", name)).setup()

    @Test
    fun aPathOpensItsActivityWithTheCallersParams() {
        XPageHolder.getInstance().initWith(app)
        XPageHolder.getXPage().registerPages(listOf(CallbackRecord("/test/plain", "native", PlainPageRoute())))

        // a one-pair mapOf is no HashMap: XPage hands the route a copy
        XPageHolder.xPage.openPage("/test/plain", mapOf("lifeAccountId" to "42"))

        val started = shadowOf(app).nextStartedActivity
        assertEquals(Activity::class.java.name, started.component?.className)
        assertEquals(hashMapOf("lifeAccountId" to "42"), started.getSerializableExtra("ParamsMap"))
        // A nonzero bitwise and means the flag is set.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun popPopToAndPopToRootFinishThePagesAboveTheirTarget() {
        XPageHolder.getInstance().initWith(app)
        // Opened in order, so /d is on top and /a at the bottom.
        val (a, b, c, d) = listOf("/a", "/b", "/c", "/d").map { page(it) }

        // Only the top page is finished.
        xPage.pop(null)
        assertTrue(d.get().isFinishing)
        assertFalse(c.get().isFinishing)
        d.destroy()
        // Once d is destroyed, /c is the top route.
        assertEquals("/c", RouteStack.getInstance().top.routeId)

        // Only c is left above /b, so only c is finished.
        xPage.popTo("/b", null)
        assertTrue(c.get().isFinishing)
        assertFalse(b.get().isFinishing)
        c.destroy()

        // A fifth page above /b, so popToRoot must finish both b and e and spare only a.
        val e = page("/e")
        xPage.popToRoot()
        assertTrue(b.get().isFinishing)
        assertTrue(e.get().isFinishing)
        assertFalse(a.get().isFinishing)
        listOf(e, b, a).forEach { it.destroy() }
        // With every page destroyed, RouteStack has no top left.
        assertEquals(null, RouteStack.getInstance().top)
    }
}
