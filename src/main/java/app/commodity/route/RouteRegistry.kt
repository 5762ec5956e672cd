package app.commodity.route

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
}
