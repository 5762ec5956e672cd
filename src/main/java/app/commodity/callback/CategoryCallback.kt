/*
 * Receives the loaded category list; the list may be null.
 */
package app.commodity.callback

import com.wellatro.evvaza.commodity.dto.CategoryListDto

interface CategoryCallback {
    /**
     * 获取分类列表数据成功
     */
    fun showCategories(data: List<CategoryListDto>?)
}
