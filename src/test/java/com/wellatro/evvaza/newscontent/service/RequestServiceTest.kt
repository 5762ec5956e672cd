/*
 * Exercises RequestService through the routing and web bridge layers against MerchantServerRule's
 * server. askFromPage builds a throwaway activity with an XWebView and calls the bridge's request
 * entry with a JSON envelope naming RequestService. It then waits for the callback script the
 * bridge evaluates and parses that script's argument back into JSON. The other tests ship
 * ActionRouteTicket objects directly and wait on onSuccess. The cases cover an API request, a
 * download with its failure answers, an image upload, and two overlapping requests.
 */
package com.wellatro.evvaza.newscontent.service

import android.app.Activity
import android.graphics.Bitmap
import app.bridge.action.ActionRouteTicket
import app.webbridge.XBridHolder
import com.wellatro.common.BaseInitConfig
import com.wellatro.xarc.xbrid.XBrid
import com.wellatro.xarc.xbrid.XWebView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.MerchantServerRule
import java.io.File

/**
 * RequestService as the Application registers it (no @Config), against the stand-in server;
 * "request" and "download" as a page calls them through the web view's bridge.
 */
@RunWith(RobolectricTestRunner::class)
class RequestServiceTest {
    @get:Rule val rule = MerchantServerRule()
    private val mobile = "13800000071"

    private fun logIn() {
        rule.logIn(mobile)
    }

    /** What a page gets back when it asks RequestService [action] with [params] through window.XNative. */
    private fun askFromPage(action: String, params: JSONObject): JSONObject {
        // XBrid keeps the invokers of earlier tests (Robolectric keeps static state): one, as the splash sets up
        (XBrid::class.java.getDeclaredField("onServiceInvokes").apply { isAccessible = true }.get(XBridHolder.getXBrid()) as MutableList<*>).clear()
        // Running initialization again registers one invoker on the list just cleared, so exactly
        // one answers the call.
        BaseInitConfig.performInitialization(RuntimeEnvironment.getApplication())
        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        val activity = screen.get()
        // The bridge hands back a web view tied to this activity under the page name "page".
        val webView = XBridHolder.getXBrid().getWebView(activity, "page", XWebView(activity))
        activity.setContentView(webView)   // a view runs what it is posted once it is shown
        // Robolectric's shadow keeps the object added as a JavaScript interface, so the page's
        // call can be made straight from Kotlin.
        val page = shadowOf(webView).getJavascriptInterface(XWebView.JS_NAME) as XWebView.Bridge
        // In the envelope, name picks the service, and params carries the action together with
        // that action's own params.
        page.request(JSONObject().put("seq", "1").put("name", "RequestService")
            .put("params", JSONObject().put("action", action).put("params", params)).toString())
        // The answer comes back as evaluated script, and await polls until there is one.
        val script = rule.await { shadowOf(webView).lastEvaluatedJavascript }
        // The activity is destroyed before parsing, so each call leaves no live screen behind.
        screen.destroy()
        // Stripping the callback wrapper leaves only the JSON argument:
        // window.wellatro.onXNativeCallBack({...}) becomes {...}.
        return JSONObject(script.removePrefix("window.wellatro.onXNativeCallBack(").removeSuffix(")"))
    }

    @Test
    fun requestPostsThePagesBodyToTheApiAndAnswersWithTheResultAsJson() {
        // The page's body is posted to that API path, and the answer's result field holds the
        // server's reply.
        val answer = askFromPage("request", JSONObject().put("path", "/goods/customer/get_goods_category_list")
            .put("body", JSONObject().put("category_name", "甜品")))
        val result = answer.getJSONObject("result")
        assertEquals(0, result.getInt("code"))
        // only 美食 holds a 甜品
        val categories = result.getJSONArray("result")
        // Exactly one top category must match the search word.
        assertEquals(1, categories.length())
        assertEquals("甜品", categories.getJSONObject(0).getJSONArray("sub_list").getJSONObject(0).getString("name"))
    }

    @Test
    fun downloadPutsTheNamedFileIntoTheAppsFilesOrAnswersTheFailure() {
        // files maps a path on the server to the bytes it serves there.
        rule.server.api.files["/docs/menu.pdf"] = "menu".toByteArray()
        val answer = askFromPage("download", JSONObject().put("path", rule.server.url + "/docs/menu.pdf"))
        val saved = File(answer.getString("result"))
        // The saved file takes its name from the last segment of the URL and lands in filesDir.
        assertEquals(File(RuntimeEnvironment.getApplication().filesDir, "menu.pdf"), saved)
        assertEquals("menu", saved.readText())
        // an HTTP error status, and a host that can't be reached, still answer the page
        val missing = askFromPage("download", JSONObject().put("path", rule.server.url + "/docs/none.pdf"))
        // -1001 is the answer for a path the server does not hold.
        assertEquals(-1001, missing.getInt("code"))
        // Nothing normally listens on port 1, so the connection fails and the page still gets
        // -1001.
        val unreachable = askFromPage("download", JSONObject().put("path", "http://localhost:1/docs/menu.pdf"))
        assertEquals(-1001, unreachable.getInt("code"))
    }

    @Test
    fun uploadImageCompressesThePictureAndAnswersWithTheNewAvatar() {
        logIn()
        // the service compresses in the top activity's context
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        // An 800x800 PNG written to the cache directory plays the picked picture.
        val picture = File(screen.cacheDir, "picked.png").apply {
            outputStream().use { Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        var answer: JSONObject? = null
        // The ticket is shipped directly, not through a page, and the picture's path goes under
        // body.profile.
        ActionRouteTicket("RequestService").withAction("uploadImage")
            .withParams(JSONObject().put("body", JSONObject().put("profile", picture.path)))
            .onSuccess { answer = it.data as JSONObject }
            .ship()
        val result = rule.await { answer }
        assertEquals(0, result.getInt("code"))
        val avatar = result.getJSONObject("result").getString("avatar")
        // With the server address removed, the avatar URL must be a key the server stored, which
        // shows the upload reached it.
        assertTrue(rule.server.api.files.containsKey(avatar.removePrefix(rule.server.url)))
    }

    @Test
    fun twoRequestsInFlightAnswerEachCallerWithItsOwnResult() {
        // There is one list per caller, at the same index as its search word, so a crossed answer
        // would land in the wrong list.
        val answers = listOf(mutableListOf<String>(), mutableListOf())
        listOf("甜品", "美甲").forEachIndexed { i, word ->
            ActionRouteTicket("RequestService").withAction("request")
                .withParams(JSONObject().put("path", "/goods/customer/get_goods_category_list")
                    .put("body", JSONObject().put("category_name", word)))
                .onSuccess { answers[i] += (it.data as JSONObject).getJSONArray("result").getJSONObject(0).getString("name") }
                .ship()
        }
        // Waits until both have answered. The order of arrival does not matter, because each
        // answer writes into its own list.
        rule.await { answers.takeIf { it.sumOf { a -> a.size } == 2 } }
        // 甜品 is under 美食, 美甲 under 丽人
        assertEquals(listOf(listOf("美食"), listOf("丽人")), answers)
    }
}
