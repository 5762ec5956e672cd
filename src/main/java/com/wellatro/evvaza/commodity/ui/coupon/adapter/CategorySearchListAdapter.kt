package com.wellatro.evvaza.commodity.ui.coupon.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wellatro.evvaza.commodity.R
import com.wellatro.evvaza.commodity.dto.SelectCategoryDto

/**
 * Search hits, one (first level, second level) pair a row, the keyword highlighted in both names.
 */
class CategorySearchListAdapter :
    BaseQuickAdapter<SelectCategoryDto, BaseViewHolder>(R.layout.commodity_layout_category_search_list_item) {

    private var keyword = ""

    /** The keyword to highlight in the rows set after it. */
    fun setKeyword(keyword: String?) {
        this.keyword = keyword.orEmpty()
    }

    override fun convert(holder: BaseViewHolder, item: SelectCategoryDto) {
        holder.setText(R.id.tv_first_category_name, highlight(item.firstCategoryName))
        holder.setText(R.id.tv_second_category_name, highlight(item.secondCategoryName))
    }

    private fun highlight(name: String): CharSequence {
        val start = if (keyword.isEmpty()) -1 else name.indexOf(keyword)
        if (start < 0) return name
        return SpannableString(name).apply {
            setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.commodity_keyword_highlight)),
                start, start + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
