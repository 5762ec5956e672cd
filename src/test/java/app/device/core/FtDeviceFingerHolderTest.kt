/*
 * Checks that FtDeviceFingerHolder produces a 16-digit lowercase hex id and that FingerStorage
 * mirrors it into three files under external storage. It also checks that a fresh holder, after a
 * simulated restart, reads that stored id back. Storage permissions are granted first so the
 * copies can be written, and the copies are polled because they are written on another thread.
 */
package app.device.core

import android.Manifest
import app.device.id.FileHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FtDeviceFingerHolderTest {

    @Test
    fun idIsComputedOnceStoredAndReadBackAfterRestart() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val first = FtDeviceFingerHolder()
        first.init(app)
        val id = first.deviceId()!!
        // The id doubles as the failure message, so a run that fails prints the value it actually
        // got.
        assertTrue(id, id.matches(Regex("[0-9a-f]{16}")))

        // FingerStorage writes its three copies off the caller's thread.
        val copies = listOf("backups/.SystemConfig/.yd/", "Android/data/.yd/", "Android/obj/.yd/")
            .map { FileHelper.getFile(it, "ydid.dat") }
        // Polls in 20 ms steps for at most five seconds; if a copy never matches, the loop stops
        // at the deadline and the assertion below names the path that differs.
        val deadline = System.currentTimeMillis() + 5000
        while (copies.any { FileHelper.readText(it) != id } && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        copies.forEach { assertEquals(it.path, id, FileHelper.readText(it)) }

        // A restart with a changed probe: the new holder returns the stored id, not a new hash.
        AppContextHolder.FLAG = null
        ShadowBuild.setModel("another-model")
        val restarted = FtDeviceFingerHolder()
        restarted.init(app)
        // All three getters must return the stored value.
        assertEquals(id, restarted.deviceId())
        assertEquals(id, restarted.deviceFinger())
        assertEquals(id, restarted.getDeviceFinger())
    }
}
