/*
 * Route handler that answers the clearAllCache action by clearing all app cache through
 * DataCleanManager, then replying with a JSON message on the resolver. dispatch stores the
 * resolver before it acts, and clearCache reads that field, so clearCache can run only after a
 * dispatch.
 */
package app.service

import android.util.Log
import app.bridge.action.BaseRouteHandler
import app.bridge.resolve.ResultCallback
import com.wellatro.common.YdBaseApplication
import com.wellatro.evvaza.newscontent.utils.DataCleanManager

class CacheService : BaseRouteHandler() {

    lateinit var resolver: ResultCallback


    override fun dispatch(name: String, action: String, params: Any, options: Any, resolver: ResultCallback) {

        this.resolver = resolver
        Log.e("app-debug", "action:$action")
        when (action) {
            "clearAllCache" -> {
                clearCache()
            }
        }
    }


    private fun clearCache() {

        DataCleanManager.clearAllCache(YdBaseApplication.currentApplication)
        // The clearing above runs on the dispatch thread, so this reply is sent only after it has
        // returned.
        resolver.onPayload("""{"message":"清除缓存完成"}""")
    }


    override fun onInitialize() {

    }

    override fun onReset() {

    }

    companion object {

        const val TAG = "CacheService"


    }
}
