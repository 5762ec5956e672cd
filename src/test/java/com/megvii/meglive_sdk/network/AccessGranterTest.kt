/*
 * Runs AccessGranter against a local JDK HttpServer to check both outcomes of grantAccess. The
 * token and data must be posted as form fields. A 200 answer must reach onSuccess with the body,
 * and a 403 must reach onError with the status and body. The two calls complete asynchronously, so
 * the test polls the main looper until both callbacks have arrived or five seconds pass.
 */
package com.megvii.meglive_sdk.network

import android.os.Looper
import com.megvii.meglive_sdk.listener.ResultListener
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AccessGranterTest {

    @Test
    fun theTokenAndDataArePostedAndTheAnswerOrTheStatusComesBack() {
        val bodies = mutableListOf<String>()
        // Port 0 lets the system pick a free port, and a backlog of 0 uses the system default.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/grant") { exchange ->
            bodies += exchange.requestBody.readBytes().decodeToString()
            // A query string on the URL is what makes this handler refuse. The second call adds
            // ?deny to get a 403.
            val ok = exchange.requestURI.query == null
            val answer = (if (ok) "granted" else "refused").toByteArray()
            exchange.sendResponseHeaders(if (ok) 200 else 403, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        server.start()
        val heard = mutableListOf<String>()
        val listener = object : ResultListener {
            override fun onSuccess(response: String) { heard += "ok $response" }
            override fun onError(code: Int, data: ByteArray) { heard += "error $code ${String(data)}" }
        }
        val base = "http://127.0.0.1:${server.address.port}/grant"
        val context = RuntimeEnvironment.getApplication()
        AccessGranter.getInstance().grantAccess(context, base, "tok1", "d=1", listener)
        AccessGranter.getInstance().grantAccess(context, "$base?deny", "tok2", "x", listener)

        val deadline = System.currentTimeMillis() + 5000
        while (heard.size < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            // The callbacks arrive through the main looper, so it is idled on each pass. The
            // deadline keeps a lost callback from hanging the test.
            shadowOf(Looper.getMainLooper()).idle()
        }
        server.stop(0)
        // Sets are compared because the two requests may finish in either order.
        assertEquals(setOf("ok granted", "error 403 refused"), heard.toSet())
        // The fields are sorted, so their order does not matter. The value d=1 must arrive
        // URL-encoded as d%3D1.
        assertEquals(setOf("biz_token=tok1&data=d%3D1", "biz_token=tok2&data=x"),
            bodies.map { it.split("&").sorted().joinToString("&") }.toSet())
    }
}
