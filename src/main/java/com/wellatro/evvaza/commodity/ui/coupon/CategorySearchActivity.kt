/*
 * Runs a category search screen where the user types a keyword and picks one category from the
 * results. initView sets the title bar, binds the list adapter, subscribes to the view model's
 * LiveData events and installs the Enter-key listener. Pressing Enter asks the view model to
 * search. Its events then pass the keyword to the adapter, switch between the result list and the
 * empty page, or reset the field. Tapping a row posts the chosen item through EventHub and closes
 * the screen.
 */
package com.wellatro.evvaza.commodity.ui.coupon

import android.view.KeyEvent
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.Observer

import com.wellatro.common.mvvm.BaseMvvmActivity
import com.wellatro.evvaza.commodity.R
import com.wellatro.evvaza.commodity.databinding.CommodityActivityCategorySearchBinding
import com.wellatro.evvaza.commodity.dto.SelectCategoryDto
import com.wellatro.evvaza.commodity.ui.coupon.adapter.CategorySearchListAdapter

import app.cache.BaseEvent
import app.cache.EventHub
import app.ui.extensions.initTitleBar

class CategorySearchActivity : BaseMvvmActivity<CommodityActivityCategorySearchBinding, CategorySearchViewModel>() {
    private val categoryAdapter = CategorySearchListAdapter()

    override val layoutId: Int = R.layout.commodity_activity_category_search

    override val vm: CategorySearchViewModel by viewModels()

    override fun initView() {
        initTitleBar(binding.toolbar.toolbar, binding.toolbar.title, "选择类目")

        setupRecyclerView()
        subscribeUiEvent()
        initClick()
    }

    private fun initClick() {
        // Pressing Enter in the search field starts the search
        binding.searchEdit.setOnKeyListener { _, keyCode, event ->
            when (event.action) {
                // Matching only ACTION_DOWN means one Enter press starts one search, not a second
                // one for the key-up event.
                KeyEvent.ACTION_DOWN -> {
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        vm.toSearch()
                    }
                }
            }
            // Returning false leaves the key event unconsumed, so the edit text still handles it
            // normally.
            false
        }
    }

    private fun setupRecyclerView() {
        binding.categoryList.adapter = categoryAdapter

        categoryAdapter.setOnItemClickListener { adapter, _, position ->
            val dto = adapter.getItem(position) as SelectCategoryDto
            // The selected row goes to listeners of the "choose_category_success" key before
            // finish closes this screen.
            EventHub.eventManager.post(BaseEvent("choose_category_success", dto))
            finish()
        }
    }

    private fun subscribeUiEvent() {
        vm.sendKeywordEvent.observe(this, Observer {
            categoryAdapter.setKeyword(it)
        })

        vm.searchSuccessEvent.observe(this, Observer {

            // Null arrives when the server list is empty. An empty list arrives when no parent
            // category had children.
            if (it.isNullOrEmpty()) {
                binding.categoryList.visibility = View.GONE
                binding.emptyPageView.visibility = View.VISIBLE
                categoryAdapter.setNewData(null)
            } else {
                binding.categoryList.visibility = View.VISIBLE
                binding.emptyPageView.visibility = View.GONE
                categoryAdapter.setNewData(it)
            }

        })

        // Clearing empties the field and the list, but it leaves the empty page's visibility as it
        // was.
        vm.clearEditEvent.observe(this, Observer {
            binding.searchEdit.setText("")
            binding.categoryList.visibility = View.GONE
            categoryAdapter.setNewData(null)
        })

    }

}
