package app.bridge.action

import app.cache.BaseEvent
import app.cache.EventHub
import com.wellatro.common.BaseInitConfig
import com.wellatro.evvaza.newscontent.ui.ProtocolActivity
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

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
        ActionRouteTicket("xevent").withAction("postEvent")
            .withParams(JSONObject().put("name", "storeChanged").put("body", "s-1"))
            .onSuccess { answer = it.data }
            .ship()
        assertEquals("事件已发送", answer)
        assertEquals(listOf("storeChanged"), events.names)
    }

    @Test
    fun goodsPublishServiceTellsTheManagementScreenOfAPublishedGood() {
        ActionRouteTicket("goodsPublishService").withAction("publishSuccess").ship()
        assertEquals(listOf("commodity_publish_success"), events.names)
    }

    @Test
    fun xpagePushOpensTheNamedPageWithItsParams() {
        ActionRouteTicket("xpage").withAction("push")
            .withParams(JSONObject().put("pageName", "/protocol")
                .put("pageParams", JSONObject().put("protocol_title", "用户协议")))
            .ship()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ProtocolActivity::class.java.name, intent.component?.className)
        assertEquals("用户协议", (intent.getSerializableExtra("ParamsMap") as Map<*, *>)["protocol_title"])
    }
}
