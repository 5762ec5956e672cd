/*
 * Runnable singleton that clears all app cache, meant to run on a background thread.
 */
package app.service

import com.wellatro.common.YdBaseApplication
import com.wellatro.evvaza.newscontent.utils.DataCleanManager

object ClearCacheTask : Runnable {

    override fun run() {
        DataCleanManager.clearAllCache(YdBaseApplication.currentApplication);
    }
}
