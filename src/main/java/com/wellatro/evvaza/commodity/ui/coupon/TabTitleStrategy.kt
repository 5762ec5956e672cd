/*
 * Sets each tab's text to the name of the CommodityStatus at the same position, so the list must
 * match the pager's pages in both order and size.
 */
package com.wellatro.evvaza.commodity.ui.coupon

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.wellatro.evvaza.commodity.dto.CommodityStatus

class TabTitleStrategy(private val list: ArrayList<CommodityStatus>) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = list[position].name
    }

}
