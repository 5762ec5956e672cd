package com.wellatro.evvaza.commodity.ui.coupon.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wellatro.evvaza.commodity.R
import com.wellatro.evvaza.commodity.dto.SubCategory

/**
 * Second-level goods categories; the one chosen before shows in the selected colour.
 */
class CategorySubListAdapter :
    BaseQuickAdapter<SubCategory, BaseViewHolder>(R.layout.commodity_layout_category_list_item) {

    override fun convert(holder: BaseViewHolder, item: SubCategory) {
        holder.setText(R.id.tv_category_name, item.name)
        holder.setTextColorRes(R.id.tv_category_name,
            if (item.select) R.color.commodity_category_selected else R.color.commodity_category_normal)
    }
}
