/*
 * Drives AccountApi's SMS login, store and shop-list calls against the merchant server in
 * MerchantServerRule, then reads back what that server issued and received. Callbacks land on
 * other threads, so each test waits through rule.await for the value its callback stores. The
 * second test calls the ServiceFactory service directly to check how requests are signed.
 */
package app.auth.subscribers

import com.wellatro.common.http.HttpParamsUtils
import com.wellatro.common.http.HttpResult
import com.wellatro.evvaza.newscontent.http.httpbean.GetShopListBean
import com.wellatro.evvaza.newscontent.http.httpbean.IMobileLoginCallback
import com.wellatro.evvaza.newscontent.http.httpbean.MobileLoginBean
import com.wellatro.http.ServiceFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.MerchantServerRule

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AccountApiSmsLoginTest {
    private val mobile = "13812345678"
    @get:Rule val rule = MerchantServerRule()
    private val server get() = rule.server

    /**
     * Keeps the latest answer of each callback; a test clears login before reusing it, so that the
     * next await waits for the new answer.
     */
    private class LoginCallback : IMobileLoginCallback {
        var sent: HttpResult<Any>? = null
        var login: HttpResult<MobileLoginBean.Response>? = null
        override fun sendSmsCodeCallBack(t: HttpResult<Any>?) { sent = t }
        override fun mobileLoginCallBack(t: HttpResult<MobileLoginBean.Response>?) { login = t }
    }

    /**
     * Returns once read gives a non-null value; rule.await decides how long to wait.
     */
    private fun <T> await(read: () -> T?): T = rule.await(read)

    /**
     * Logs in the same way the first test does and fails early if the SMS code request is refused;
     * throughout these tests, code 0 marks success.
     */
    private fun logIn(callback: LoginCallback = LoginCallback()): HttpResult<MobileLoginBean.Response> {
        AccountApi.sendSmsCode(callback, mapOf("mobile" to mobile, "scene" to "login"))
        assertEquals(0, await { callback.sent }.code)
        AccountApi.mobileLogin(callback, mapOf("mobile" to mobile, "code" to server.api.smsCode(mobile)))
        return await { callback.login }
    }

    @Test
    fun smsCodeThenLoginThroughAccountApiAndAWrongCodeIsRefused() {
        val callback = LoginCallback()
        AccountApi.sendSmsCode(callback, mapOf("mobile" to mobile, "scene" to "login"))
        assertEquals(0, await { callback.sent }.code)
        // smsCode reads the code that the server issued for this number; it is null when none was
        // issued, as the second test checks.
        val code = server.api.smsCode(mobile)!!

        // A wrong code must be refused, with a non-zero code and no result, before the right code
        // is tried.
        AccountApi.mobileLogin(callback, mapOf("mobile" to mobile, "code" to "000000"))
        val refused = await { callback.login }
        assertNotEquals(0, refused.code)
        assertNull(refused.result)

        // Without this reset, await would return the refused answer at once.
        callback.login = null
        AccountApi.mobileLogin(callback, mapOf("mobile" to mobile, "code" to code))
        val login = await { callback.login }
        assertEquals(0, login.code)
        assertEquals(mobile, login.result!!.mobile)
        assertTrue(login.result!!.user_id.isNotEmpty())

        // The code travelled only inside tok, and the server opened it and checked its secret.
        val sent = server.received.last { it.path == "/user/user/login" }
        assertEquals(code, sent.params["code"])
        assertEquals(mobile, sent.params["mobile"])
        assertFalse(sent.query.containsKey("code"))
        assertTrue(sent.query.containsKey("tok"))
    }

    @Test
    fun aSecretThatSignsAnotherRequestIdIsRefused() {
        val service = ServiceFactory.getInstance().createService(MerchantAuthService::class.java)
        val ts = System.currentTimeMillis()
        // The public map's reqid is built from ts + 1, the secret in tok signs the one from ts.
        val answer = service.sendSmsCode(
            HttpParamsUtils.getPublicParamsMap(ts + 1),
            HttpParamsUtils.getPrivateParamsMap(hashMapOf("mobile" to mobile), ts)
        ).blockingFirst()
        // blockingFirst waited for the answer on this thread; besides the refusal code, no SMS
        // code may have been issued for the number.
        assertEquals(1100002, answer.code)
        assertNull(server.api.smsCode(mobile))
    }

    @Test
    fun anAddedStoreIsListedBack() {
        assertEquals(0, logIn().code)
        // addStore reports its outcome as a Boolean; collecting it into a list lets await wait for
        // the first report.
        val added = arrayListOf<Boolean>()
        AccountApi.addStore(mapOf("life_account_id" to "la1", "shop_name" to "一号店", "phone" to "01012345678",
            "latitude" to "39.9", "longitude" to "116.4", "address" to "北京市东城区示例路1号")) { added += it }
        assertEquals(true, await { added.firstOrNull() })

        var stores: ArrayList<GetShopListBean>? = null
        AccountApi.getShopList(mapOf("life_account_id" to "la1")) { stores = it }
        val listed = await { stores }
        // The only store listed for la1 is the one just added, with its name and account intact.
        assertEquals(listOf("一号店"), listed.map { it.shop_name })
        assertEquals("la1", listed[0].life_account_id)
    }
}
