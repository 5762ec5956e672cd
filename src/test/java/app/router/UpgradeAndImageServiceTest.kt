/*
 * Drives the settings screen's upgrade row and the image service's routed actions under
 * Robolectric, and checks what reaches the user and what the rule's server ends up holding. Each
 * test runs after the app-wide initialisation in setUp and opens SystemSettingActivity through
 * openSettings, which records the screen so tearDown can close it. The test then taps the screen
 * or ships ActionRouteTicket actions. Results arrive asynchronously, so the tests wait through the
 * rule's await for a dialog, a started intent, a toast or a callback value before asserting. The
 * server's maps are shared state: tests seed files and a published update before acting, and read
 * the stored images afterwards.
 */
package app.router

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.viewpager.widget.ViewPager
import app.bridge.action.ActionRouteTicket
import app.dialog.ConfirmDialog
import com.github.chrisbanes.photoview.PhotoView
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.wellatro.common.BaseInitConfig
import com.wellatro.evvaza.newscontent.R
import com.wellatro.evvaza.newscontent.ui.setting.SystemSettingActivity
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import testsupport.MerchantServerRule
import java.io.File
import java.time.Duration

/**
 * The settings screen's upgrade check and the image service as a new user meets them, against the
 * stand-in server (no @Config: the manifest's Application registers the services).
 */
@RunWith(RobolectricTestRunner::class)
class UpgradeAndImageServiceTest {
    /**
     * The rule owns the server each test talks to; its api files and images maps are what the
     * tests seed and inspect.
     */
    @get:Rule val rule = MerchantServerRule()
    /**
     * A getter, so each use reads the Application Robolectric created for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Every controller built by openSettings, kept so tearDown can take each one down through the
     * lifecycle.
     */
    private val screens = mutableListOf<ActivityController<SystemSettingActivity>>()

    @Before
    fun setUp() = BaseInitConfig.performInitialization(app)   // what the splash runs after consent

    /**
     * Closes the screens opened here (the navigator keeps every live one) and drops FileProvider's
     * static paths, which name this test's data folder.
     */
    @After
    fun tearDown() {
        // Steps follow the activity lifecycle: a controller left resumed by setup() is paused and
        // stopped before it is destroyed.
        screens.forEach { it.pause().stop().destroy() }
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /**
     * setup() runs create, start and resume, so the returned activity is the resumed page on top;
     * its controller is recorded for tearDown.
     */
    private fun openSettings() = Robolectric.buildActivity(SystemSettingActivity::class.java).setup().also { screens += it }.get()

    /** Opens the settings screen and taps the upgrade check (the rows ignore taps within 300 ms). */
    private fun checkFromSettings() {
        val settings = openSettings()
        // Moves the clock one second past the screen's start, so the tap falls outside the 300 ms
        // guard and is not ignored.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        settings.requireViewById<View>(R.id.cl_check_upgrade).performClick()
    }

    @Test
    fun aNewerVersionIsOfferedDownloadedAndInstalled() {
        // Serves the bytes the download will fetch; the path must match the URL published on the
        // next line.
        rule.server.api.files["/packages/app-1.0.3.apk"] = "apk".toByteArray()
        // Publishes 1.0.3 at the seeded URL, so the check finds an update to offer instead of
        // showing a toast.
        rule.server.api.publishUpdate("1.0.3", rule.server.url + "/packages/app-1.0.3.apk", "", "修复已知问题", false)
        checkFromSettings()
        // The offer appears as a ConfirmDialog; await keeps polling until the latest dialog is
        // one.
        val dialog = rule.await { ShadowDialog.getLatestDialog() as? ConfirmDialog }
        assertTrue(dialog.requireViewById<TextView>(com.wellatro.common.R.id.tv_content).text.contains("1.0.3"))

        // Accepting the offer starts the download; the install intent can only follow once the
        // file has been saved.
        dialog.requireViewById<View>(com.wellatro.common.R.id.btn_right).performClick()
        // Skips any other started activities until an ACTION_VIEW one, the install request, comes
        // up.
        val install = rule.await { shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }
        // The saved APK is exposed through the FileProvider authority under its apk folder and is
        // named from the package id and the offered version: 1.0.3 gives
        // com.evvaza.business-1.0.3.apk.
        assertEquals("content://com.evvaza.business.fileprovider/files/apk/com.evvaza.business-1.0.3.apk", install.data.toString())
    }

    @Test
    fun withNoNewerVersionItSaysUpToDate() {
        // With nothing published, the check must end in the up-to-date toast and show no dialog.
        checkFromSettings()
        rule.await { ShadowToast.getTextOfLatestToast()?.takeIf { it == "已是最新版本" } }
        assertEquals(null, ShadowDialog.getLatestDialog())
    }

    @Test
    fun downloadApkBeforeAnyCheckDoesNothing() {
        // No check has run in this test, so the service has no offered version; shipping
        // downloadApk must start nothing.
        ActionRouteTicket("AppUpgradeService").withAction("downloadApk").ship()
        // Runs the pending main-looper work, so anything the action posted has had its chance to
        // start an activity.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun uploadImageAnswersAnImageIdPerPickedImage() {
        openSettings()   // the page on top
        // Filled from selectImage's success callback with one uuid per picked image, in the order
        // of the returned array.
        val uuids = mutableListOf<String>()
        // Asks for up to nine images with none preselected; the success callback fires only once
        // the picker's listener gets a result.
        ActionRouteTicket("imageService").withAction("selectImage")
            .withParams(JSONObject().put("maxCount", 9).put("selectedImages", JSONArray()))
            .onSuccess { (it.data as JSONArray).let { a -> (0 until a.length()).forEach { i -> uuids += a.getJSONObject(i).getString("uuid") } } }
            .ship()
        // The user picks two photos in the picker, which hands them to its listener.
        val photos = (1..2).map { i -> File(app.cacheDir, "photo$i.jpg").apply { writeBytes(ByteArray(100 * i) { i.toByte() }) } }
        // Calls the picker's static result listener directly, as the picker does once the user
        // confirms.
        PictureSelectionConfig.listener.onResult(photos.map { f -> LocalMedia().apply {
            // path is the file Uri and realPath the file path; compressPath points to a ten-byte
            // copy, so the byte check below shows whether the full photo or the compressed copy
            // was uploaded.
            path = Uri.fromFile(f).toString(); realPath = f.path; fileName = f.name
            compressPath = File(app.cacheDir, "small-" + f.name).apply { writeBytes(f.readBytes().copyOf(10)) }.path
        } }.toMutableList())
        // Two photos picked, so two uuids must come back.
        assertEquals(2, uuids.size)

        // Maps each uuid to the imageId its upload answered with.
        val answers = mutableMapOf<String, String>()
        // The page asks for one upload at a time: each is answered before the next is asked for.
        uuids.forEach { uuid ->
            ActionRouteTicket("imageService").withAction("uploadImage").withParams(JSONObject().put("id", uuid))
                .onSuccess { answers[uuid] = (it.data as JSONObject).getString("imageId") }
                .ship()
            // Blocks until this uuid's answer arrives, so the next upload is only shipped after
            // it.
            rule.await<String> { answers[uuid] }
        }
        // Each id names the photo the server keeps.
        uuids.forEachIndexed { i, uuid ->
            assertArrayEquals(photos[i].readBytes(), rule.server.api.files[rule.server.api.images[answers[uuid]]])
        }
    }

    @Test
    fun previewPicShowsThePagesPicturesInAPagerFromTheGivenIndex() {
        openSettings()   // the page on top
        // Three picture URLs on the server; index 2 asks the preview to open on the last of them.
        val pictures = JSONArray(listOf("a", "b", "c").map { rule.server.url + "/pics/$it.png" })
        ActionRouteTicket("imageService").withAction("previewPic")
            .withParams(JSONObject().put("imageList", pictures).put("index", 2)).ship()
        // Lets the preview dialog show before its views are read.
        shadowOf(Looper.getMainLooper()).idle()
        // The preview dialog's content view holds the ViewPager as its first child.
        val pager = ShadowDialog.getLatestDialog().requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewPager
        // One page per URL, and the pager opens on the given index.
        assertEquals(3, pager.adapter!!.count)
        assertEquals(2, pager.currentItem)
        // The pager's first attached child holds a PhotoView under photo_view.
        assertTrue(pager.getChildAt(0).findViewById<View>(R.id.photo_view) is PhotoView)
    }
}
