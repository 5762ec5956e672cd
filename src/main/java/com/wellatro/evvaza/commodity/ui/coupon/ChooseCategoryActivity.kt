/*
 * Lets the user pick a first-level category and then one of its sub-categories, using one
 * RecyclerView whose adapter is swapped between the two levels. The launching intent may carry the
 * previous choice, which is handed to the view model before the list is requested. Results arrive
 * as view-model events that this screen observes. Picking a sub-category posts a
 * "choose_category_success" event on EventHub and closes the screen, and any such event received
 * while registered closes it too.
 */
package com.wellatro.evvaza.commodity.ui.coupon

import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.wellatro.common.mvvm.BaseMvvmActivity
import com.wellatro.evvaza.commodity.R
import com.wellatro.evvaza.commodity.databinding.CommodityActivityChooseCategoryBinding
import com.wellatro.evvaza.commodity.dto.CategoryListDto
import com.wellatro.evvaza.commodity.dto.SelectCategoryDto
import com.wellatro.evvaza.commodity.dto.SubCategory
import com.wellatro.evvaza.commodity.ui.coupon.adapter.CategoryListAdapter
import com.wellatro.evvaza.commodity.ui.coupon.adapter.CategorySubListAdapter
import app.ui.extensions.initTitleBar
import app.cache.EventHub
import com.wellatro.xarc.xevent.XBaseEvent
import app.xpage.Keyed
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChooseCategoryActivity :
    BaseMvvmActivity<CommodityActivityChooseCategoryBinding, ChooseCategoryViewModel>(), Keyed {

    override val vm: ChooseCategoryViewModel by viewModels()
    /**
     * Set only by the addListEvent and matchListEvent observers, so it stays uninitialised until a
     * list has loaded.
     */
    private lateinit var categoryList: List<CategoryListDto>

    private val adapter = CategoryListAdapter()
    private val subAdapter = CategorySubListAdapter()

    override val layoutId = R.layout.commodity_activity_choose_category

    override fun getXPageName(): String = "/commodity/ChooseCategoryActivity"

    override fun initView() {
        getIntentData()
        // Registration happens here and is undone in onDestroy, so onEvent is only called while
        // this screen exists.
        EventHub.eventManager.register(this)
        initTitleBar(binding.toolbar.toolbar, binding.toolbar.title, "选择类目")

        setupRecyclerView()
        subscribeUiEvent()
        vm.requestCategoryList()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventHub.eventManager.unRegister(this)
    }

    /**
     * Lets another screen that posts "choose_category_success" close this one as well; other event
     * names are ignored.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    fun onEvent(event: XBaseEvent?) {
        when (event?.name) {
            "choose_category_success" -> finish()
        }
    }

    private fun getIntentData() {
        // If the map is present, all four keys must hold non-null values of the cast types, or the
        // casts throw.
        val map = intent?.getSerializableExtra("ParamsMap") as HashMap<*, *>?
        map?.let {
            val firstCategoryId = map[FIRST_CATEGORY_ID] as Long
            val firstCategoryName = map[FIRST_CATEGORY_NAME] as String
            val secondCategoryId = map[SECOND_CATEGORY_ID] as Long
            val secondCategoryName = map[SECOND_CATEGORY_NAME] as String

            vm.setLastSelected(
                SelectCategoryDto(
                    firstCategoryId, firstCategoryName, secondCategoryId, secondCategoryName
                )
            )
        }
    }

    private fun setupRecyclerView() {
        binding.categoryList.adapter = adapter
        adapter.setEmptyView(R.layout.empty_view)
        subAdapter.setEmptyView(R.layout.empty_view)
        // Tapping a first-level row keeps the same RecyclerView but swaps in the sub-level
        // adapter, filled with that row's sub_list.
        adapter.setOnItemClickListener { adapter, _, position ->
            val dto = adapter.data[position] as CategoryListDto
            binding.categoryList.adapter = subAdapter
            subAdapter.setList(dto.sub_list)

            vm.showSelectFirstLevelName(dto)
        }
        subAdapter.setOnItemClickListener { adapter, _, position ->
            val dto = adapter.data[position] as SubCategory
            // The value returned by the view model is the event's payload, so listeners receive
            // the completed selection.
            val category = vm.showSelectSecondLevelName(dto).apply {
                EventHub.eventManager.post(XBaseEvent("choose_category_success", this))
            }

            finish()
        }
    }

    private fun subscribeUiEvent() {
        vm.addListEvent.observe(this, Observer { dtoList ->
            if (dtoList != null) {
                this.categoryList = dtoList
                adapter.setList(dtoList)
            } else {
                adapter.setList(null)
            }
        })

        // Returns to the first level by putting the first-level adapter back and refilling it from
        // the stored list.
        vm.showFirstLevelListEvent.observe(this, Observer {
            binding.categoryList.adapter = adapter
            // Only go back to the first level once the list has been loaded
            if (this::categoryList.isInitialized) {
                adapter.setList(categoryList)
                vm.showSelectFirstLevelName()
            }
        })

        vm.goNextEvent.observe(this, Observer {
            startActivity(Intent(this, CategorySearchActivity::class.java))
        })

        // The view model supplies the previously chosen first-level entry, so the screen opens
        // directly on its sub-categories; if there is none, the first-level list stays as it is.
        vm.matchListEvent.observe(this, Observer { dtoList ->
            if (dtoList != null) {
                this.categoryList = dtoList
                val category = vm.getLastSelectSecondLevelList()
                category?.let {
                    binding.categoryList.adapter = subAdapter
                    subAdapter.setList(it.sub_list)
                    vm.showSelectFirstLevelName(it)
                }
            }
        })
    }

    companion object {

        /**
         * These are the keys read from the "ParamsMap" extra in getIntentData.
         */
        const val FIRST_CATEGORY_ID = "firstCategoryId"
        const val FIRST_CATEGORY_NAME = "firstCategoryName"
        const val SECOND_CATEGORY_ID = "secondCategoryId"
        const val SECOND_CATEGORY_NAME = "secondCategoryName"
    }
}
