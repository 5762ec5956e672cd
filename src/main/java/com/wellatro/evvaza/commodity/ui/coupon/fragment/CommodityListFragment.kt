/*
 * Shows a vertically scrolling list of commodities for one CommodityStatus taken from the fragment
 * arguments, with pull-to-refresh and load-more. initView sets up the list, registers the fragment
 * as refresh listener, subscribes to view model results and then starts a refresh. Refresh results
 * replace the adapter data and toggle the empty page, while load-more results are appended.
 */
package com.wellatro.evvaza.commodity.ui.coupon.fragment

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.wellatro.common.mvvm.BaseMvvmFragment
import com.wellatro.evvaza.commodity.R
import com.wellatro.evvaza.commodity.databinding.CommodityFragmentCommodityListBinding
import com.wellatro.evvaza.commodity.dto.CommodityStatus
import com.wellatro.evvaza.commodity.ui.coupon.adapter.CommodityListAdapter
import com.wellatro.evvaza.commodity.ui.coupon.viewmodel.CommodityListViewModel

class CommodityListFragment :
    BaseMvvmFragment<CommodityFragmentCommodityListBinding, CommodityListViewModel>(R.layout.commodity_fragment_commodity_list),
    OnRefreshListener, OnLoadMoreListener {

    /**
     * Read lazily from arguments; the cast to a non-null type throws if the key is absent, so the
     * fragment should be built through newInstance.
     */
    private val status by lazy {
        arguments?.get(STATUS_ARG_KEY) as CommodityStatus
    }

    /**
     * Null when no activity is attached at first access, which is why later uses go through safe
     * calls; the lazy value is kept afterwards.
     */
    private val adapter by lazy {
        activity?.run {
            CommodityListAdapter(this, status)
        }
    }

    override val vm: CommodityListViewModel by viewModels()

    private fun initRecyclerView() {
        binding.rvCommodityList.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.rvCommodityList.adapter = adapter
        binding.rvCommodityList.addItemDecoration(CommodityListAdapter.CommodityItemDecoration())
    }

    // Registers this fragment for the refresh layout's refresh and load-more callbacks
    private fun initRefresh() {
        binding.srlCommodityList.setOnRefreshListener(this)
        binding.srlCommodityList.setOnLoadMoreListener(this)
    }

    private fun subscribeLiveData() {
        vm.refreshResult().observe(this, Observer {
            binding.srlCommodityList.finishRefresh()
            binding.pvEmptyPage.run {
                // An empty refresh result shows the empty page, and any non-empty one hides it.
                visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            }
            adapter?.updateData(it)
        })

        vm.loadMoreResult().observe(this, Observer {
            binding.srlCommodityList.finishLoadMore()
            adapter?.insertData(it)
        })

        // Only shows the empty page when the adapter reports no data; it never hides it.
        adapter?.commodityDataChange?.observe(this, Observer {
            if (it.isNullOrEmpty()) {
                binding.pvEmptyPage.run {
                    visibility = View.VISIBLE
                }
            }
        })
    }

    override fun initView() {
        initRecyclerView()
        initRefresh()
        subscribeLiveData()
        // autoRefresh triggers onRefresh, so the first page loads through the same path as a user
        // pull.
        refreshCommodityList()
    }

    fun refreshCommodityList() {
        binding.srlCommodityList.autoRefresh()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // LoadType tells the view model which LiveData to publish to, REFRESH or LOAD_MORE.
        vm.loadCommodityList(status, null, CommodityListViewModel.LoadType.REFRESH)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        vm.loadCommodityList(status, null, CommodityListViewModel.LoadType.LOAD_MORE)
    }

    companion object{
        const val STATUS_ARG_KEY = "commodity_status"

        fun newInstance(status: CommodityStatus) : CommodityListFragment {
            return CommodityListFragment().apply {
                // bundleOf accepts only types a Bundle can hold, so CommodityStatus must be one of
                // them.
                arguments = bundleOf(STATUS_ARG_KEY to status)
            }
        }
    }

}
