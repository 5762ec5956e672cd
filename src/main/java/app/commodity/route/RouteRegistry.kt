package app.commodity.route

import android.content.Intent
import app.xpage.XPageHolder
import app.xpage.callback.CallbackRecord
import app.xpage.callback.ResultCallback
import com.wellatro.common.YdBaseApplication
import com.wellatro.evvaza.commodity.ui.coupon.ChooseCategoryActivity
import com.wellatro.evvaza.commodity.ui.coupon.CommodityManagementActivity

object RouteRegistry {

    /**
     * Maps route paths to activity classes. getRoutes hands out this same read-only map.
     */
    private val routes: Map<String, Class<out Any>> = mapOf(
        "/commodity/ChooseCategoryActivity" to ChooseCategoryActivity::class.java,
        "/commodity/CommodityManagement" to CommodityManagementActivity::class.java
    )

    fun getRoutes() = routes

    /**
     * Registers the routes (these, or another module's table) with XPage as native pages; each
     * starts its activity from the application in a new task, with the caller's map as the
     * "ParamsMap" extra.
     */
    fun registerPages(routes: Map<String, Class<out Any>> = this.routes) {
        XPageHolder.getXPage().registerPages(routes.map { (path, page) ->
            CallbackRecord(path, "native", ResultCallback { map ->
                val intent = Intent(YdBaseApplication.getCurrentApplication(), page)
                if (map != null) {
                    intent.putExtra("ParamsMap", map as HashMap<*, *>)
                }
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                YdBaseApplication.getCurrentApplication().startActivity(intent)
            })
        })
    }
}
