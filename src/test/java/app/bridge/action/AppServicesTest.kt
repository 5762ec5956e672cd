/*
 * Ships route tickets and JavaScript bridge requests to the services that the manifest's
 * Application registered. Each test checks the service's answer and a side effect: events on
 * EventHub, a started activity, JavaScript run in the page, or an HTTP call to a local
 * MerchantApiServer. Events records every BaseEvent name while a test runs; registering in listen
 * and removing in stop keep one test's subscriber out of the next test.
 */
package app.bridge.action

import android.app.Activity
import app.cache.BaseEvent
import app.cache.EventHub
import app.webbridge.XBridHolder
import com.wellatro.common.BaseInitConfig
import com.wellatro.evvaza.newscontent.ui.ProtocolActivity
import com.wellatro.xarc.xbrid.XWebView
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.MerchantApiServer

/**
 * The services the Application registers by name answer tickets shipped from Kotlin with the
 * actions their code handles (no @Config: the manifest's Application registers them).
 */
@RunWith(RobolectricTestRunner::class)
class AppServicesTest {
    class Events {
        val names = mutableListOf<String>()
        @Subscribe fun onEvent(event: BaseEvent) { names += event.name }
    }

    private val events = Events()

    @Before
    fun listen() {
        // what the splash runs once the user has agreed (it sets up the web bridge xevent uses)
        BaseInitConfig.performInitialization(RuntimeEnvironment.getApplication())
        EventHub.eventManager.register(events)
    }

    @After fun stop() = EventHub.eventManager.unRegister(events)

    @Test
    fun xeventPostsTheEventAndAnswers() {
        var answer: Any? = null
        // ship answers synchronously here: the answer and the event are checked right after it,
        // with no waiting.
        ActionRouteTicket("xevent").withAction("postEvent")
            .withParams(JSONObject().put("name", "storeChanged").put("body", "s-1"))
            .onSuccess { answer = it.data }
            .ship()
        assertEquals("事件已发送", answer)
        assertEquals(listOf("storeChanged"), events.names)
    }

    @Test
    fun openGalleryFromAPageReachesItAsAJsonEvent() {
        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        val activity = screen.get()
        val webView = XBridHolder.getXBrid().getWebView(activity, "page", XWebView(activity))
        activity.setContentView(webView)   // a view runs what it is posted once it is shown
        // The object registered under JS_NAME is the one the page's script calls; invoking request
        // on it plays that script's part.
        val page = shadowOf(webView).getJavascriptInterface(XWebView.JS_NAME) as XWebView.Bridge
        // The request nests the action and its params inside UniversalService's params, and
        // imageList arrives as plain strings.
        page.request("""{"seq":"1","name":"UniversalService","params":{"action":"openGallery","params":{"index":1,"imageList":["a.png","b.png"],"url":"p.html"},"options":{}}}""")
        // The answer is evaluated through a post to the main looper, so the looper must be idled
        // before the last script is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The page receives openGallery as a native event, and each imageList entry has become an
        // object with a url.
        assertEquals(
            """window.wellatro.onXNativeEvent({"name":"openGallery","body":{"index":1,"imageList":[{"url":"a.png"},{"url":"b.png"}],"url":"p.html"}})""",
            shadowOf(webView).lastEvaluatedJavascript
        )
        screen.destroy()
    }

    @Test
    fun goodsPublishServiceTellsTheManagementScreenOfAPublishedGood() {
        // No params are needed: the action alone makes the service post its event.
        ActionRouteTicket("goodsPublishService").withAction("publishSuccess").ship()
        assertEquals(listOf("commodity_publish_success"), events.names)
    }

    @Test
    fun xpagePushOpensTheNamedPageWithItsParams() {
        ActionRouteTicket("xpage").withAction("push")
            .withParams(JSONObject().put("pageName", "/protocol")
                .put("pageParams", JSONObject().put("protocol_title", "用户协议")))
            .ship()
        // pageName routes through XPage to ProtocolActivity, and pageParams arrive as the
        // ParamsMap extra.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ProtocolActivity::class.java.name, intent.component?.className)
        assertEquals("用户协议", (intent.getSerializableExtra("ParamsMap") as Map<*, *>)["protocol_title"])
    }

    @Test
    fun commentServicePostsTheActionItForwardsAsAnEvent() {
        ActionRouteTicket("CommentService").withAction("updateLike")
            .withParams(JSONObject().put("comment_id", "c-1")).ship()
        // The posted event takes its name from the action, not from the params.
        assertEquals(listOf("updateLike"), events.names)
    }

    @Test
    fun naHttpReqGetsFromTheGivenHostAndAnswersWithTheServersData() {
        // the host comes with the ticket: a bare stand-in server, no MerchantServerRule (it
        // would clear the XPage routes the Application registered)
        val server = MerchantApiServer(0).start()
        try {
            var answer: JSONObject? = null
            ActionRouteTicket("NAHttpReq").withAction("request")
                .withOptions(JSONObject().put("method", "GET").put("host", server.url))
                .withParams(JSONObject().put("path", "/Ksy/ksyun/buildObectid")
                    .put("params", JSONObject().put("scenario", "avatar")))
                .onSuccess { answer = it.data as JSONObject }
                .ship()
            // The answer comes back through the main looper, so the loop idles it and polls for up
            // to ten seconds.
            val end = System.currentTimeMillis() + 10_000
            while (answer == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            // The answer's data is the server's whole JSON body; the objectId the server built
            // starts with the scenario.
            val data = answer!!.getJSONObject("result")
            assertEquals("merchant", data.getString("bucket"))
            assertTrue(data.getString("objectId").startsWith("avatar/"))
        } finally {
            server.stop()
        }
    }

    @Test
    fun naHttpReqAnswersTwoRequestsInFlightEachToItsOwnCaller() {
        val server = MerchantApiServer(0).start()
        try {
            val answers = listOf(mutableListOf<String>(), mutableListOf())
            // Both tickets are shipped before either answer arrives, so each callback must receive
            // only its own request's answer.
            listOf("avatar", "cover").forEachIndexed { i, scenario ->
                ActionRouteTicket("NAHttpReq").withAction("request")
                    .withOptions(JSONObject().put("method", "GET").put("host", server.url))
                    .withParams(JSONObject().put("path", "/Ksy/ksyun/buildObectid")
                        .put("params", JSONObject().put("scenario", scenario)))
                    .onSuccess { answers[i] += (it.data as JSONObject).getJSONObject("result").getString("objectId").substringBefore('/') }
                    .ship()
            }
            val end = System.currentTimeMillis() + 10_000
            // Waits for two answers in total; if one answer landed twice in the same list, the
            // equality below would fail.
            while (answers.sumOf { it.size } < 2 && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            // Each objectId's prefix before '/' is its scenario, so each list holds the scenario
            // that its own ticket asked for.
            assertEquals(listOf(listOf("avatar"), listOf("cover")), answers)
        } finally {
            server.stop()
        }
    }
}
