/*
 * Checks that the device id the fingerprint module writes at a first start is the one an API
 * request carries. The test clears the stored flag and runs the fingerprint init with storage
 * permissions granted. It waits for the id file to be filled, then sends an SMS code request
 * through AccountApi to MerchantServerRule's server. Finally it inspects the query the server
 * received.
 */
package com.wellatro.common.http

import android.Manifest
import app.auth.subscribers.AccountApi
import app.device.core.AppContextHolder
import app.device.core.FtDeviceFingerHolder
import app.device.id.FileHelper
import com.wellatro.common.http.HttpResult
import com.wellatro.evvaza.newscontent.http.httpbean.IMobileLoginCallback
import com.wellatro.evvaza.newscontent.http.httpbean.MobileLoginBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.MerchantServerRule

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeviceFingerRequestTest {
    /**
     * The rule supplies the local server, its record of received calls, and await for asynchronous
     * results.
     */
    @get:Rule val rule = MerchantServerRule()

    @After
    fun forgetTheStoredFlag() {
        // FLAG is static, so it is reset after each test to keep it from carrying into later tests
        // in the same JVM.
        AppContextHolder.FLAG = null
    }

    @Test
    fun aRequestCarriesTheDeviceIdTheFingerprintStored() {
        val app = RuntimeEnvironment.getApplication()
        // These permissions let the fingerprint init write its id file to external storage.
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // As at a first start: nothing stored yet (FLAG is left set by any earlier init in this JVM).
        AppContextHolder.FLAG = null
        FtDeviceFingerHolder.getFtDeviceFinger().init(app)
        val stored = FileHelper.getFile("Android/data/.yd/", "ydid.dat")
        // await polls until the lambda gives a non-null value. An empty file counts as not yet
        // written.
        val id = rule.await { FileHelper.readText(stored)?.takeIf { it.isNotEmpty() } }

        var sent: HttpResult<Any>? = null
        AccountApi.sendSmsCode(object : IMobileLoginCallback {
            override fun sendSmsCodeCallBack(t: HttpResult<Any>?) { sent = t }
            override fun mobileLoginCallBack(t: HttpResult<MobileLoginBean.Response>?) {}
        }, mapOf("mobile" to "13812345678", "scene" to "login"))
        // Code 0 is a success. Waiting for the answer also means the call has been recorded before
        // received is read.
        assertEquals(0, rule.await { sent }.code)

        val call = rule.server.received.last { it.path == "/sms/sms/send_code" }
        assertEquals(id, call.query["device_finger"])
        // reqid must begin with merchant-b_, then the id, then an underscore. For an id abc that
        // is merchant-b_abc_ followed by the rest.
        assertEquals(true, call.query["reqid"]?.startsWith("merchant-b_${id}_"))
    }
}
