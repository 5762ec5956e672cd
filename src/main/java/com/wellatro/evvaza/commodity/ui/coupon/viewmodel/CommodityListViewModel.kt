package com.wellatro.evvaza.commodity.ui.coupon.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.commodity.api.CommodityApi
import app.commodity.callback.CommodityListCallback
import com.orhanobut.hawk.Hawk
import com.wellatro.common.mvvm.BaseViewModel
import com.wellatro.evvaza.commodity.dto.CommodityManagementListDto
import com.wellatro.evvaza.commodity.dto.CommodityStatus
import com.wellatro.evvaza.commodity.dto.Goods

/**
 * One status tab's goods, page by page: a refresh loads the first page, a load-more the next one.
 */
class CommodityListViewModel : BaseViewModel(), CommodityListCallback {

    enum class LoadType { REFRESH, LOAD_MORE }

    private val refreshResult = MutableLiveData<List<Goods>>()
    private val loadMoreResult = MutableLiveData<List<Goods>>()

    private var page = 0
    private var loadType = LoadType.REFRESH

    /** The first page after a refresh (empty when there is none). */
    fun refreshResult(): LiveData<List<Goods>> = refreshResult

    /** The page a load-more brought. */
    fun loadMoreResult(): LiveData<List<Goods>> = loadMoreResult

    /**
     * Loads the goods of the current life account in that status; extra params go with the
     * request.
     */
    fun loadCommodityList(status: CommodityStatus, extra: Map<String, String>?, type: LoadType) {
        loadType = type
        val params = HashMap<String, String>()
        extra?.let { params.putAll(it) }
        params[LIFE_ACCOUNT_ID_KEY] = Hawk.get("lifeAccountId", "")
        params[STATUS_KEY] = status.tabId.toString()
        params[PAGE_KEY] = (if (type == LoadType.REFRESH) 1 else page + 1).toString()
        params[PAGE_SIZE_KEY] = PAGE_SIZE.toString()
        CommodityApi.loadCommodityList(this, params)
    }

    override fun showCommodityList(dto: CommodityManagementListDto?) {
        val list = dto?.list.orEmpty()
        if (loadType == LoadType.REFRESH) {
            page = 1
            refreshResult.value = list
        } else {
            if (list.isNotEmpty()) page++
            loadMoreResult.value = list
        }
    }

    /**
     * The HTTP layer has shown the reason; an empty result ends the refresh or load-more.
     */
    override fun showErrorMessage(errorMessage: String?) {
        if (loadType == LoadType.REFRESH) refreshResult.value = emptyList() else loadMoreResult.value = emptyList()
    }

    companion object {
        const val LIFE_ACCOUNT_ID_KEY = "life_account_id"
        const val STATUS_KEY = "status"
        const val PAGE_KEY = "page"
        const val PAGE_SIZE_KEY = "page_size"
        const val PAGE_SIZE = 20
    }
}
