/*
 * Checks how the update manager reads the update server's JSON answer and how it downloads a
 * package. manager() initialises the shared manager with installed version 1.0.2 and a logger that
 * drops everything, then returns it. readAnswer turns a JSON string into update info. download
 * fetches the package from a local HTTP server and then starts the installer.
 */
package com.wellatro.yac.pm.appupdate

import android.content.Intent
import android.os.Looper
import app.core.Logger
import app.update.download2.UpdateCallbackAdapter
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class YDAppUpdateManagerTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun manager(): YDAppUpdateManager {
        // Each call initialises the manager again, so every test starts from version 1.0.2.
        getYDAppUpdateManager().init(PmUpdateApp(app) {
            setAppVersion("1.0.2")
            setLogger(object : Logger {
                override fun withTag(tag: String) = this
                override fun debug(tag: String, message: String, tr: Throwable?) {}
                override fun info(tag: String, message: String, tr: Throwable?) {}
                override fun e(tag: String, message: String, tr: Throwable?) {}
                override fun w(tag: String, message: String, tr: Throwable?) {}
            })
        })
        return yDAppUpdateManager
    }

    private fun answer(version: String, url: String = "http://127.0.0.1/app.apk") =
        """{"result":[{"package_version":"$version","download_url":"$url","note":"a;b"}],"echo_data":{"force_update":true}}"""

    @Test
    fun onlyANewerPackageIsAnUpdate() {
        val manager = manager()
        // 1.0.10 counts as newer than 1.0.2, so versions compare as numbers part by part. As plain
        // strings, 1.0.10 would sort before 1.0.2.
        assertTrue(manager.readAnswer(answer("1.0.10"))!!.hasUpdate)
        assertEquals(true, manager.readAnswer(answer("1.0.10"))!!.echo_data.force_update)
        // An equal version is not an update, and neither is an answer with an empty result list.
        assertFalse(manager.readAnswer(answer("1.0.2"))!!.hasUpdate)
        assertFalse(manager.readAnswer("""{"result":[]}""")!!.hasUpdate)
    }

    @Test
    fun theDownloadedPackageGoesToTheInstaller() {
        // Port 0 lets the OS choose a free port, which is read back from server.address when
        // building the URL.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/app.apk") { exchange ->
            exchange.sendResponseHeaders(200, 3)
            exchange.responseBody.use { it.write("apk".toByteArray()) }
        }
        server.start()
        val completed = mutableListOf<String>()
        val info = manager().readAnswer(answer("1.0.3", "http://127.0.0.1:${server.address.port}/app.apk"))!!
        yDAppUpdateManager.download(info, object : UpdateCallbackAdapter() {
            override fun onDownloadComplete(apkFile: File, fileExist: Boolean) {
                completed += "${apkFile.readText()} $fileExist"
            }
        }, true)
        // Polls for up to five seconds, idling the main looper each round so that a callback
        // posted there can run.
        val deadline = System.currentTimeMillis() + 5000
        while (completed.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        server.stop(0)
        // The file holds the three served bytes, and fileExist is false for this download.
        assertEquals(listOf("apk false"), completed)
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        // The installer receives a content URI from the app's file provider, with the answer's
        // version 1.0.3 in the file name.
        assertEquals("content://com.evvaza.business.fileprovider/files/apk/com.evvaza.business-1.0.3.apk", install.data.toString())
    }
}
