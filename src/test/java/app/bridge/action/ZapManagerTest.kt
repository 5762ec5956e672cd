/*
 * Checks ZapManager dispatch on a registry where this test registers only CacheService. A known
 * name answers through onSuccess and then onResult, and an unknown name reaches only onLost.
 */
package app.bridge.action

import app.service.CacheService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ZapManagerTest {
    private val heard = mutableListOf<String>()

    private fun registry(): ZapManager {
        // initWith is given an empty block; the test then registers CacheService by name itself.
        ZapManagerHolder.getInstance().initWith(RuntimeEnvironment.getApplication()) {}
        ZapManagerHolder.getZapManager().registerService("CacheService", CacheService())
        return ZapManagerHolder.getZapManager()
    }

    @Test
    fun aRegisteredServiceAnswersItsAction() {
        registry()
        ActionRouteTicket("CacheService").withAction("clearAllCache")
            .onSuccess { heard += "success ${it.code} ${it.data}" }
            .onFailure { heard += "failure" }
            .onResult { heard += "result ${it.code}" }
            .onLost { heard += "lost" }
            .ship()
        // Both handlers fire synchronously inside ship, success before result, while onFailure and
        // onLost stay silent.
        assertEquals(listOf("success 0 {\"message\":\"清除缓存完成\"}", "result 0"), heard)
    }

    @Test
    fun anUnknownNameIsLost() {
        registry()
        ActionRouteTicket("NoSuchService").withAction("clearAllCache")
            .onResult { heard += "result" }
            .onLost { heard += "lost: ${it.name}" }
            .ship()
        // A lost ticket skips onResult, and its name field carries a message built from the
        // missing service's name.
        assertEquals(listOf("lost: NoSuchService 不存在"), heard)
    }
}
