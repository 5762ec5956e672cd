package app.service

import app.bridge.action.ActionRouteTicket
import app.bridge.action.ZapManagerHolder
import app.xpage.XPageHolder
import app.xpage.callback.CallbackRecord
import app.xpage.callback.ResultCallback
import com.wellatro.common.YdBaseApplication
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ServiceActionsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val answers = mutableListOf<Any?>()

    @Before
    fun register() {
        YdBaseApplication.currentApplication = app
        ZapManagerHolder.getInstance().initWith(app) {}
        ZapManagerHolder.getZapManager().registerService("UniversalService", UniversalService())
        ZapManagerHolder.getZapManager().registerService("DeepLinkService", DeepLinkService())
    }

    private fun universal(action: String) =
        ActionRouteTicket("UniversalService").withAction(action).withParams(JSONObject())
            .onSuccess { answers += it.data }.ship()

    @Test
    fun cacheSizeIsShownAndClearingEmptiesTheCache() {
        File(app.cacheDir, "pages").mkdirs()
        File(app.cacheDir, "pages/a.bin").writeBytes(ByteArray(3 * 1024))
        universal("getAllCache")
        assertEquals(listOf<Any?>("3.00K"), answers)

        universal("clearAllCache")
        assertEquals("0K", answers.last())
        val deadline = System.currentTimeMillis() + 5000
        while (app.cacheDir.list()!!.isNotEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        assertTrue(app.cacheDir.list()!!.isEmpty())
        universal("getAllCache")
        assertEquals("0K", answers.last())
    }

    @Test
    fun aNewsDeepLinkOpensTheNewsPageWithItsDocument() {
        val opened = mutableListOf<Map<String, Any>?>()
        XPageHolder.getInstance().initWith(app)
        XPageHolder.getXPage().registerPages(listOf(CallbackRecord("/news", "native", object : ResultCallback {
            override fun onResult(map: Map<String, Any>?) { opened += map }
        })))

        ActionRouteTicket("DeepLinkService").withAction("open")
            .withParams(JSONObject().put("path", "ydvideo").put("parameters", JSONObject().put("docid", "d42")))
            .ship()
        assertEquals(listOf(mapOf("content_type" to "video_detail", "doc_id" to "d42")), opened)
    }
}
