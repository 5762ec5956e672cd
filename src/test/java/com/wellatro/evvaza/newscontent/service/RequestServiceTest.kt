package com.wellatro.evvaza.newscontent.service

import android.app.Activity
import android.graphics.Bitmap
import app.bridge.action.ActionRouteTicket
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.MerchantServerRule
import java.io.File

/**
 * RequestService as the Application registers it (no @Config): of its actions only "uploadImage"
 * does anything ("request" and "download" are empty); it needs the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class RequestServiceTest {
    @get:Rule val rule = MerchantServerRule()
    private val mobile = "13800000071"

    private fun logIn() {
        rule.logIn(mobile)
    }

    @Test
    fun uploadImageCompressesThePictureAndAnswersWithTheNewAvatar() {
        logIn()
        // the service compresses in the top activity's context
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        val picture = File(screen.cacheDir, "picked.png").apply {
            outputStream().use { Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        var answer: JSONObject? = null
        ActionRouteTicket("RequestService").withAction("uploadImage")
            .withParams(JSONObject().put("body", JSONObject().put("profile", picture.path)))
            .onSuccess { answer = it.data as JSONObject }
            .ship()
        val result = rule.await { answer }
        assertEquals(0, result.getInt("code"))
        val avatar = result.getJSONObject("result").getString("avatar")
        assertTrue(rule.server.api.files.containsKey(avatar.removePrefix(rule.server.url)))
    }
}
