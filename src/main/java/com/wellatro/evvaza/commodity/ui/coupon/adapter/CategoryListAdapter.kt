package com.wellatro.evvaza.commodity.ui.coupon.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wellatro.evvaza.commodity.R
import com.wellatro.evvaza.commodity.dto.CategoryListDto

/**
 * First-level goods categories, one name a row.
 */
class CategoryListAdapter :
    BaseQuickAdapter<CategoryListDto, BaseViewHolder>(R.layout.commodity_layout_category_list_item) {

    override fun convert(holder: BaseViewHolder, item: CategoryListDto) {
        holder.setText(R.id.tv_category_name, item.name)
    }
}
