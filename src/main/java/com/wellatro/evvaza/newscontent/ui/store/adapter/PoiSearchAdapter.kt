/*
 * Binds each AMap PoiItem to item_store_address.
 */
package com.wellatro.evvaza.newscontent.ui.store.adapter

import com.amap.api.services.core.PoiItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wellatro.evvaza.newscontent.R

/**
 * Places an AMap POI search found: the name, then city, district and street address.
 */
class PoiSearchAdapter : BaseQuickAdapter<PoiItem, BaseViewHolder>(R.layout.item_store_address) {

    override fun convert(holder: BaseViewHolder, item: PoiItem) {
        holder.setText(R.id.list_view_title_text, item.title)
        // City and district are joined with no separator, then a space and the snippet.
        holder.setText(R.id.list_view_area_text, "${item.cityName}${item.adName} ${item.snippet}")
    }
}
