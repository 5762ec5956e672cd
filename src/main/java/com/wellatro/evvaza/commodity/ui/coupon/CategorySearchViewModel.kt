/*
 * Holds the search keyword, queries categories by name and turns the two-level result into flat
 * parent-and-child rows for the list. toSearch checks the keyword first, then requestCategoryList
 * passes it to CommodityApi.loadCategories. The callback publishes the keyword and then the rows
 * through read-only LiveData, which the screen observes.
 */
package com.wellatro.evvaza.commodity.ui.coupon

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.wellatro.common.mvvm.BaseViewModel
import com.wellatro.common.utils.ToastUtils
import com.wellatro.evvaza.commodity.dto.CategoryListDto
import com.wellatro.evvaza.commodity.dto.SelectCategoryDto

import app.commodity.api.CommodityApi
import app.commodity.callback.CategoryCallback

class CategorySearchViewModel : BaseViewModel() {

    /**
     * Its current value is both the blank-check in toSearch and the category_name request
     * parameter.
     */
    var searchKeyword = MutableLiveData("")

    private val clearEditEventMutable = MutableLiveData<Unit>()
    val clearEditEvent: LiveData<Unit> = clearEditEventMutable
    private val sendKeywordEventMutable = MutableLiveData<String>()
    val sendKeywordEvent: LiveData<String> = sendKeywordEventMutable
    private val searchSuccessEventMutable = MutableLiveData<MutableList<SelectCategoryDto>?>()
    val searchSuccessEvent: LiveData<MutableList<SelectCategoryDto>?> = searchSuccessEventMutable

    /**
     * Flattening example: parent A with children B and C becomes rows (A,B) and (A,C). A parent
     * with no sub_list adds no rows at all.
     */
    private val requestCategoryListCallBack = object : CategoryCallback {
        override fun showCategories(list: List<CategoryListDto>?) {

            if (list.isNullOrEmpty()){
                searchSuccessEventMutable.value = null
                return
            }

            // This is set before the results, so active observers already hold the keyword when
            // the new rows arrive.
            sendKeywordEventMutable.value = searchKeyword.value

            val resultList = arrayListOf<SelectCategoryDto>()
            list.forEach {

                // parentId, parentName, childId, childName

                if (!it.sub_list.isNullOrEmpty()){
                    it.sub_list.forEach { childCategory ->
                        resultList.add(SelectCategoryDto(it.category_id, it.name, childCategory.category_id, childCategory.name))
                    }
                }


            }

            searchSuccessEventMutable.value = resultList
        }
    }

    private fun requestCategoryList() {
        val params = HashMap<String,String>()
        // orEmpty only covers null, because toSearch has already rejected a blank keyword.
        params["category_name"] = searchKeyword.value.orEmpty()
        CommodityApi.loadCategories(requestCategoryListCallBack, params)
    }


    /**
     * Only signals the screen, which does the clearing itself.
     */
    fun toClear() {
        clearEditEventMutable.value = Unit
    }

    fun toSearch() {
        // Blank also covers whitespace-only input, so a toast is shown and no request is sent.
        if (searchKeyword.value.isNullOrBlank()) {
            ToastUtils.showShortSafe("请输入关键词搜索商品类目")
        } else {
            requestCategoryList()
        }
    }

}
