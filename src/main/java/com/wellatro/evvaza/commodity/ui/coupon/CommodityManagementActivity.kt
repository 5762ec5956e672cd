/*
 * Shows commodity lists in a ViewPager2 with one page per status the view model returns, and tabs
 * titled by TabTitleStrategy. When the status list arrives, the code builds the adapter, makes
 * each tab selection refresh that page's list, attaches the tab mediator and records which page
 * has tabId 2. A publish-success event from EventHub later jumps to that page and refreshes it.
 * The activity registers with EventHub in onCreate and unregisters in onDestroy.
 */
package com.wellatro.evvaza.commodity.ui.coupon

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.wellatro.common.mvvm.BaseMvvmActivity
import com.wellatro.evvaza.commodity.R
import com.wellatro.evvaza.commodity.databinding.CommodityActivityCommodityManagementBinding
import com.wellatro.evvaza.commodity.ui.coupon.fragment.CommodityListFragment
import com.wellatro.evvaza.commodity.ui.coupon.viewmodel.CommodityManagementViewModel
import app.cache.EventHub
import com.wellatro.xarc.xevent.XBaseEvent
import app.xpage.Keyed
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CommodityManagementActivity : BaseMvvmActivity<CommodityActivityCommodityManagementBinding, CommodityManagementViewModel>(), Keyed {

    companion object {
        /**
         * Matched against each CommodityStatus.tabId to find the page that the publish event
         * switches to.
         */
        const val TARGET_TAB_ID = 2  // 审核中的id
    }

    /**
     * Stays -1 until a status list with tabId 2 arrives; if several statuses match, the last index
     * wins.
     */
    private var auditPageIndex = -1

    override val layoutId: Int = R.layout.commodity_activity_commodity_management

    override val vm: CommodityManagementViewModel by viewModels()

    override fun initView() {
        // The observer is set up before requestStatusList is called, so the pager, tabs and audit
        // index are built only once data is emitted.
        vm.getStatusList().observe(this, Observer { data ->
            binding.vpCommodityList.adapter = object : FragmentStateAdapter(this) {
                override fun getItemCount(): Int {
                    return data.size
                }

                override fun createFragment(position: Int): Fragment {
                    return CommodityListFragment.newInstance(data[position])
                }
            }

            binding.tlCommodityList.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(p0: TabLayout.Tab?) {

                }

                override fun onTabUnselected(p0: TabLayout.Tab?) {

                }

                override fun onTabSelected(p0: TabLayout.Tab?) {
                    // FragmentStateAdapter tags its fragments "f" plus the item id, which is the
                    // position by default; this is null for a page not yet created, and that page
                    // loads on creation.
                    val fragment = supportFragmentManager.findFragmentByTag("f${p0?.position}")
                    if (fragment != null) {
                        (fragment as CommodityListFragment).refreshCommodityList()
                    }
                }
            })

            TabLayoutMediator(binding.tlCommodityList, binding.vpCommodityList, TabTitleStrategy(data)).attach()

            // Example: statuses with tabIds 1, 2, 3 give auditPageIndex 1.
            data.forEachIndexed { index, commodityStatus ->
                if (commodityStatus.tabId == TARGET_TAB_ID) {
                    auditPageIndex = index
                }
            }
        })
        vm.requestStatusList()
        // All publish buttons share the same lazily created listener instance.
        binding.tvCommodityPublish.setOnClickListener(PublishClickListener.instance)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unRegister in onDestroy so events stop reaching a destroyed activity.
        EventHub.eventManager.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventHub.eventManager.unRegister(this)
    }

    /**
     * Delivered on the main thread because the handler changes the pager and the fragment views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(baseEvent: XBaseEvent?) {
        when (baseEvent?.name) {
            // 发布优惠券成功
            "commodity_publish_success" -> {
                // Switch to the audit tab first, then reload its list so the new coupon shows; a
                // page not yet created gives null here and loads its list when the pager creates it.
                binding.vpCommodityList.currentItem = auditPageIndex
                (supportFragmentManager.findFragmentByTag("f$auditPageIndex") as CommodityListFragment?)?.refreshCommodityList()

            }
        }
    }

    override fun getXPageName(): String = "/commodity/CommodityManagement"
}
