/*
 * Backs a two-level category picker. requestCategoryList fetches the categories through
 * CommodityApi, and the callback routes the result one of two ways. If no earlier choice was set,
 * it posts the plain list on addListEvent. If setLastSelected ran before the load, it marks the
 * matching second-level entry and posts matchListEvent when one is found. showSelectFirstLevelName
 * must receive a non-null category before showSelectSecondLevelName builds the combined selection.
 */
package com.wellatro.evvaza.commodity.ui.coupon

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.commodity.api.CommodityApi
import app.commodity.callback.CategoryCallback
import com.wellatro.common.mvvm.BaseViewModel
import com.wellatro.evvaza.commodity.dto.CategoryListDto
import com.wellatro.evvaza.commodity.dto.SelectCategoryDto
import com.wellatro.evvaza.commodity.dto.SubCategory

class ChooseCategoryViewModel : BaseViewModel() {

    var showSelectFirstCategory = MutableLiveData(false)
    var selectFirstCategoryId = MutableLiveData<Long>()
    var selectFirstCategoryName = MutableLiveData<String>()

    var selectSecondCategoryId = MutableLiveData<Long>()
    var selectSecondCategoryName = MutableLiveData<String>()

    var selectedCategory = MutableLiveData<SelectCategoryDto?>(null)
    private lateinit var matchSuccessFirstCategory: CategoryListDto

    private val _matchListEvent = MutableLiveData<List<CategoryListDto>?>()
    val matchListEvent: LiveData<List<CategoryListDto>?> = _matchListEvent

    private val _addListEvent = MutableLiveData<List<CategoryListDto>?>()
    val addListEvent: LiveData<List<CategoryListDto>?> = _addListEvent

    private val _showFirstLevelListEvent = MutableLiveData<Unit>()
    val showFirstLevelListEvent: LiveData<Unit> = _showFirstLevelListEvent

    private val requestCategoryListCallBack = object :
        CategoryCallback {
        override fun showCategories(list: List<CategoryListDto>?) {
            // Only the state when the callback fires counts, so setLastSelected must come before
            // requestCategoryList to get matching.
            if (selectedCategory.value == null) {
                //加载列表
                _addListEvent.value = list
            } else {
                //开始匹配
                var hasMatch = false
                // Sub-entries are touched only under the first-level entry whose id equals the
                // saved first id. Their select flags are reset so only the saved second id stays
                // set. If several sub-entries match, the last one wins.
                list?.forEachIndexed { _, dto ->
                    if (dto.category_id == selectedCategory.value?.firstCategoryId) {
                        dto.sub_list.forEach {
                            if (it.category_id == selectSecondCategoryId.value) {
                                it.select = true
                                matchSuccessFirstCategory = dto
                                hasMatch = true
                            } else {
                                it.select = false
                            }
                        }
                    }
                }
                // Without a match the list is still shown, through the same event as a fresh load.
                if (hasMatch) {
                    _matchListEvent.value = list
                } else{
                    _addListEvent.value = list
                }
            }
        }
    }

    /**
     * Returns null until a callback has found a match; afterwards it keeps the last matched
     * first-level entry.
     */
    fun getLastSelectSecondLevelList(): CategoryListDto? {
        return if (this::matchSuccessFirstCategory.isInitialized) matchSuccessFirstCategory else null
    }

    fun gotoSearch() {
        postNextEvent()
    }

    fun requestCategoryList() {
        val params = HashMap<String, String>()
        params["category_name"] = ""
        CommodityApi.loadCategories(requestCategoryListCallBack,params)
    }

    fun setLastSelected(selectCategoryDto: SelectCategoryDto) {
        selectedCategory.value = selectCategoryDto
        selectSecondCategoryId.value = selectCategoryDto.secondCategoryId
        selectSecondCategoryName.value = selectCategoryDto.secondCategoryName
    }

    fun showFirstLevelList() {
        _showFirstLevelListEvent.value = Unit
    }

    /**
     * Passing null only hides the name; the earlier first-level id and name stay in place.
     */
    fun showSelectFirstLevelName(dto: CategoryListDto? = null) {
        if (dto == null) {
            showSelectFirstCategory.value = false
        } else {
            showSelectFirstCategory.value = true
            selectFirstCategoryName.value = dto.name
            selectFirstCategoryId.value = dto.category_id
        }
    }

    fun showSelectSecondLevelName(secondCategory: SubCategory): SelectCategoryDto {
        selectSecondCategoryId.value = secondCategory.category_id
        selectSecondCategoryName.value = secondCategory.name
        // Throws NullPointerException unless showSelectFirstLevelName was called earlier with a
        // non-null category, since both first-level values start empty.
        return SelectCategoryDto(selectFirstCategoryId.value!!,selectFirstCategoryName.value!!, selectSecondCategoryId.value!!, selectSecondCategoryName.value!!)
    }
}
