/*
 * Wires up the web bridge as the app's start-up does and checks both directions a page uses. A
 * request through the JavaScript interface reaches a native service, and its answer is evaluated
 * back in the page as a callback. An action pushes a native route that starts an activity.
 * Services and pages are registered first, then XBrid is configured with its two invokers, and
 * only then is a web view created and loaded. EchoService and NativeRoute are minimal, so the test
 * sees exactly what crossed the bridge.
 */
package app.webbridge

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.bridge.action.ActionRouteTicket
import app.bridge.action.BaseRouteHandler
import app.bridge.action.ZapManagerHolder
import app.bridge.resolve.ResultCallback
import app.xpage.XPageHolder
import app.xpage.callback.CallbackRecord
import app.xpage.callback.ResultCallback as PageCallback
import com.wellatro.common.PageNavigationHandler
import com.wellatro.xarc.xbrid.XWebView
import org.json.JSONObject
import org.junit.Assert.assertEquals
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
class WebBridgeTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** A native service that answers with the action and params it was sent. */
    class EchoService : BaseRouteHandler() {
        override fun dispatch(path: String, action: String, params: Any, options: Any, resolver: ResultCallback) {
            // Echoes the action and params as received, so the JavaScript read below shows both
            // passed through unchanged.
            resolver.onPayload(JSONObject().put("action", action).put("params", params))
        }
    }

    /** A native route, as NewsContentApplication writes them: the params as "ParamsMap". */
    class NativeRoute : PageCallback {
        override fun onResult(map: Map<String, Any>?) {
            val intent = Intent(RuntimeEnvironment.getApplication(), Activity::class.java)
            // The cast requires the route to be handed a HashMap, which goes in as a Serializable
            // extra; NEW_TASK is needed because the start comes from the application context.
            intent.putExtra("ParamsMap", map as HashMap<*, *>).flags = Intent.FLAG_ACTIVITY_NEW_TASK
            RuntimeEnvironment.getApplication().startActivity(intent)
        }
    }

    @Test
    fun aPageCallsAServiceAndPushesANativeRoute() {
        ZapManagerHolder.getInstance().initWith(app) {}
        ZapManagerHolder.getZapManager().registerService("echoService", EchoService())
        XPageHolder.getInstance().initWith(app)
        XPageHolder.getXPage().registerPages(listOf(CallbackRecord("/test/native", "native", NativeRoute())))
        // XBrid as BaseInitConfig sets it up: every request becomes a ticket to the service it names
        XBridHolder.getXBrid().init(AppConfig(app) {
            // With webRoot "www/src", page names resolve to files under xbrid/www/src, as the url
            // checked below shows.
            online = true; webRoot = "www/src"; platformId = 32; appVersion = "1.0.2"
        }, 1)
        XBridHolder.getXBrid().registerServiceInvoker(object : RequestHandler {
            // Turns each page request into a ticket: request.name picks the service, and the
            // request's params supply the action, params and options, with the invoker's name as
            // identifier.
            override fun handle(name: String, xWebView: XWebView, request: Request, callback: JsCallback) {
                val reqParams = request.params as JSONObject
                ActionRouteTicket(request.name).withAction(reqParams.optString("action"))
                    .withParams(reqParams.optJSONObject("params")).withOptions(reqParams.optJSONObject("options"))
                    .withIdentifier(name)
                    .onSuccess { callback.respond(it.code, it.data ?: "", "") }
                    .onFailure { callback.respond(it.code, "", it.message) }
                    .ship()
            }
        })
        // Page actions such as push are handed to PageNavigationHandler, which reaches the XPage
        // routes registered above.
        XBridHolder.getXBrid().registerXPageInvoker(PageNavigationHandler())

        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        val activity = screen.get()
        val webView = XBridHolder.getXBrid().getWebView(activity, "test")
        activity.setContentView(webView)
        // The xbrid_ prefix names a page file: "xbrid_coupon_publish?life_account_id=7" loads
        // ".../xbrid/www/src/coupon_publish.html?life_account_id=7", keeping the query.
        webView.loadUrl("xbrid_coupon_publish?life_account_id=7")
        assertTrue(shadowOf(webView).lastLoadedUrl.endsWith("/xbrid/www/src/coupon_publish.html?life_account_id=7"))

        // what the page's xbrid.js sends through window.XNative
        val page = shadowOf(webView).getJavascriptInterface(XWebView.JS_NAME) as XWebView.Bridge
        // seq "1" is echoed in the reply so the page can match it; the outer params split into
        // action "echo" and inner params {"word":"hi"}.
        page.request("""{"seq":"1","name":"echoService","params":{"action":"echo","params":{"word":"hi"},"options":{}}}""")
        // The reply reaches the web view through the main looper, so it is idled before the
        // evaluated script is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            """window.wellatro.onXNativeCallBack({"code":0,"msg":"","tips":"","seq":"1","result":{"action":"echo","params":{"word":"hi"}}})""",
            shadowOf(webView).lastEvaluatedJavascript
        )

        page.action("""{"name":"/test/native","action":"push","params":{"id":"7"},"options":{}}""")
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Activity::class.java.name, started.component?.className)
        // The extra comes back as a HashMap, so it is compared with one.
        assertEquals(hashMapOf("id" to "7"), started.getSerializableExtra("ParamsMap"))
        screen.destroy()
    }
}
