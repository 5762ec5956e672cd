/*
 * Registers three route handlers on the shared ZapManager and calls them through
 * ActionRouteTicket, the same path a web page's requests take. The cache tests fill the app's
 * cache folder and check the sizes and messages the services report. The client-info test reads
 * values stored with Hawk, and the deep-link test registers an XPage route and checks the map that
 * route receives. Answers are collected in one list, so each test reads replies in the order the
 * services gave them.
 */
package app.service

import app.bridge.action.ActionRouteTicket
import app.bridge.action.ZapManagerHolder
import app.xpage.XPageHolder
import app.xpage.callback.CallbackRecord
import app.xpage.callback.ResultCallback
import com.orhanobut.hawk.Hawk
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
    /**
     * Every data value delivered to a success callback, in the order it arrived.
     */
    private val answers = mutableListOf<Any?>()

    @Before
    fun register() {
        YdBaseApplication.currentApplication = app
        ZapManagerHolder.getInstance().initWith(app) {}
        ZapManagerHolder.getZapManager().registerService("UniversalService", UniversalService())
        ZapManagerHolder.getZapManager().registerService("DeepLinkService", DeepLinkService())
        ZapManagerHolder.getZapManager().registerService("CacheService", CacheService())
    }

    /**
     * Ships the action with empty params and appends its success data to answers.
     */
    private fun universal(action: String) =
        ActionRouteTicket("UniversalService").withAction(action).withParams(JSONObject())
            .onSuccess { answers += it.data }.ship()

    @Test
    fun cacheSizeIsShownAndClearingEmptiesTheCache() {
        File(app.cacheDir, "pages").mkdirs()
        // 3 * 1024 = 3072 bytes, which the service reports below as "3.00K", kilobytes to two
        // decimals.
        File(app.cacheDir, "pages/a.bin").writeBytes(ByteArray(3 * 1024))
        universal("getAllCache")
        // The list already holds exactly one element, so getAllCache answered synchronously inside
        // ship.
        assertEquals(listOf<Any?>("3.00K"), answers)

        universal("clearAllCache")
        // The clear answers "0K" at once, while the files may still be in the middle of deletion;
        // the loop below polls for up to five seconds.
        assertEquals("0K", answers.last())
        val deadline = System.currentTimeMillis() + 5000
        while (app.cacheDir.list()!!.isNotEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        assertTrue(app.cacheDir.list()!!.isEmpty())
        // Once the folder is empty, a fresh size query also reports "0K".
        universal("getAllCache")
        assertEquals("0K", answers.last())
    }

    @Test
    fun cacheServiceClearsTheCacheThenAnswers() {
        File(app.cacheDir, "pages").mkdirs()
        File(app.cacheDir, "pages/a.bin").writeBytes(ByteArray(1024))
        ActionRouteTicket("CacheService").withAction("clearAllCache").withParams(JSONObject())
            .onSuccess { answers += it.data }.ship()
        // This answer is a JSON message string, and the folder is already empty when it arrives,
        // with no wait needed.
        assertEquals(listOf<Any?>("""{"message":"清除缓存完成"}"""), answers)
        assertTrue(app.cacheDir.list()!!.isEmpty())
    }

    @Test
    fun clientInfoTellsThePageTheLoggedInUsersNumberAndAvatar() {
        // what the login screen stores
        Hawk.init(app).build()
        // Hawk must be built before put; the values go under the "mobile" and "avatar" keys.
        Hawk.put("mobile", "13912345678")
        Hawk.put("avatar", "http://127.0.0.1/files/a.png")
        universal("getClientInfo")
        // getClientInfo answers a JSONObject whose userInfo carries the stored mobile as username
        // and the stored avatar as profileUrl.
        val user = (answers.single() as JSONObject).getJSONObject("userInfo")
        assertEquals("13912345678", user.getString("username"))
        assertEquals("http://127.0.0.1/files/a.png", user.getString("profileUrl"))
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
        // The "ydvideo" path with its docid must open the /news route exactly once, with
        // content_type "video_detail" and doc_id taken from docid.
        assertEquals(listOf(mapOf("content_type" to "video_detail", "doc_id" to "d42")), opened)
    }
}
