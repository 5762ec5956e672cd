package com.wellatro.evvaza.commodity.ui.coupon.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.commodity.api.CommodityApi
import app.commodity.callback.CommodityStatusCallback
import com.wellatro.common.mvvm.BaseViewModel
import com.wellatro.evvaza.commodity.dto.CommodityStatus

/**
 * The goods status tabs of the management screen.
 */
class CommodityManagementViewModel : BaseViewModel(), CommodityStatusCallback {

    private val statusList = MutableLiveData<ArrayList<CommodityStatus>>()

    fun getStatusList(): LiveData<ArrayList<CommodityStatus>> = statusList

    fun requestStatusList() {
        CommodityApi.loadCommodityStatus(this)
    }

    /**
     * A missing list leaves the tabs as they are.
     */
    override fun showStatusList(data: ArrayList<CommodityStatus>?) {
        data?.let { statusList.value = it }
    }

    /**
     * The HTTP layer has already shown the reason.
     */
    override fun onError(error: String?) {
    }
}
