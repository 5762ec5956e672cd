/*
 * Gives each test a running merchant API server and the app state that HTTP calls need. before()
 * clears XPage's routes, starts the server, publishes its URLs, trusts its certificate, and sets
 * up the application reference, Hawk and ServiceFactory. after() undoes the routes, the server and
 * the properties. Tests log in with logIn and wait on the main looper with await.
 */
package testsupport

import android.os.Looper
import app.auth.subscribers.AccountApi
import com.wellatro.common.http.HttpResult
import com.wellatro.evvaza.newscontent.http.httpbean.IMobileLoginCallback
import com.wellatro.evvaza.newscontent.http.httpbean.MobileLoginBean
import com.orhanobut.hawk.Hawk
import com.wellatro.common.YdBaseApplication
import com.wellatro.http.ServiceFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.MerchantApiServer
import javax.net.ssl.HttpsURLConnection

/**
 * Starts the stand-in merchant API server on 127.0.0.1 for one test and points the app's HTTP
 * layer at it (the `merchant.api.url` setting), as the Application would set it up; the RenveVik
 * SDK's HTTPS client (`merchant.bp.url`, trusting the server's certificate) and the KS3 client
 * (`ks3.endpoint.url`) and the update check (`update.api.url`) too. A fixed [port] keeps one URL
 * across a class's tests, for app objects that keep the service they made first (RoleRequestManager).
 */
class MerchantServerRule(private val port: Int = 0) : ExternalResource() {
    lateinit var server: MerchantApiServer

    override fun before() {
        clearRoutes()
        server = MerchantApiServer(port).start()
        System.setProperty("merchant.api.url", server.url)
        System.setProperty("merchant.bp.url", server.httpsUrl)
        System.setProperty("ks3.endpoint.url", server.url)
        System.setProperty("update.api.url", server.url)
        // This default applies to every HttpsURLConnection in the JVM, and after() leaves it in
        // place.
        HttpsURLConnection.setDefaultSSLSocketFactory(server.tls.clientContext().socketFactory)
        val app = RuntimeEnvironment.getApplication()
        // The static application reference and Hawk storage are set up again for each test's new
        // Robolectric application.
        YdBaseApplication.currentApplication = app
        Hawk.init(app).build()
        ServiceFactory.getInstance().init(false, "https://api.example", 10, 10)
    }

    override fun after() {
        clearRoutes()
        server.stop()
        System.clearProperty("merchant.api.url")
        System.clearProperty("merchant.bp.url")
        System.clearProperty("ks3.endpoint.url")
        System.clearProperty("update.api.url")
    }

    /** Logs [mobile] in through AccountApi with the code the server sent, as the login screen does. */
    fun logIn(mobile: String): MobileLoginBean.Response {
        // One object receives both callbacks and keeps each result in its own field, which await
        // polls.
        val callback = object : IMobileLoginCallback {
            var sent: HttpResult<Any>? = null
            var login: HttpResult<MobileLoginBean.Response>? = null
            override fun sendSmsCodeCallBack(t: HttpResult<Any>?) { sent = t }
            override fun mobileLoginCallBack(t: HttpResult<MobileLoginBean.Response>?) { login = t }
        }
        AccountApi.sendSmsCode(callback, mapOf("mobile" to mobile, "scene" to "login"))
        await { callback.sent }
        // The code comes from the server's record for this number, so sendSmsCode must have been
        // answered first.
        AccountApi.mobileLogin(callback, mapOf("mobile" to mobile, "code" to server.api.smsCode(mobile)))
        val login = await { callback.login }
        // A result code of 0 means the log-in succeeded; any other code fails the test here.
        assertEquals(0, login.code)
        return login.result!!
    }

    /** Runs the main looper (where answers are delivered) until [read] gives a value. */
    fun <T> await(read: () -> T?): T {
        // Polls for up to ten seconds in 10 ms steps and returns the first non-null value.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        fail("no answer from the server")
        // fail always throws, but Kotlin sees a Java void method, so this throw lets the function
        // end without a value of type T.
        throw AssertionError()
    }

    /**
     * Robolectric keeps static state between tests of one run, and XPage keeps the first route
     * registered under a name: a test that registers its own routes starts from none and leaves
     * none behind.
     */
    private fun clearRoutes() {
        // XPage's route list is private, so it is reached by reflection and emptied in place.
        val manager = Class.forName("com.wellatro.xpage.XPageRouterManager")
        val instance = manager.getMethod("getInstance").invoke(null)
        val routes = manager.getDeclaredField("routerList").apply { isAccessible = true }
        (routes.get(instance) as MutableList<*>).clear()
    }
}
