/*
 * Lets the user search places with the AMap POI search and sends the tapped place back to the
 * calling screen. Pressing Enter in the search field calls queryPoi, which builds a query and
 * starts an asynchronous search with this activity as the listener. onPoiSearched then gives the
 * same result list to the adapter and to data, so a tapped row position indexes data directly. The
 * chosen place's title, cityName, adName and coordinates go back through setResult, and the
 * activity finishes.
 */
package com.wellatro.evvaza.newscontent.ui.store

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import app.ui.extensions.hide
import app.ui.extensions.initTitleBar
import app.ui.extensions.show
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.wellatro.common.base.BaseActivity
import com.wellatro.evvaza.newscontent.databinding.LayoutActivityServiceProductAddrSearchBinding
import com.wellatro.evvaza.newscontent.ui.store.adapter.PoiSearchAdapter
import com.wellatro.evvaza.newscontent.utils.TextWatcherAdapter

class SearchAddActivity : BaseActivity<LayoutActivityServiceProductAddrSearchBinding>(),
    PoiSearch.OnPoiSearchListener {

    private var adapter = PoiSearchAdapter()
    /**
     * Holds the list last passed to the adapter by onPoiSearched; it stays null until a search
     * succeeds, so the click handler's let does nothing before that.
     */
    private var data: List<PoiItem>? = null
    private var resultIntent = Intent()
    private var key = ""

    override fun createViewBinding(): LayoutActivityServiceProductAddrSearchBinding {
        return LayoutActivityServiceProductAddrSearchBinding.inflate(layoutInflater)
    }

    override fun getXPageName(): String = ""

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        initTitleBar(viewBind.include.toolbar, viewBind.include.title, "选择门店地址")
        initList()
        initClick()
    }

    private fun initClick() {

        viewBind.btnHeaderRight.setOnClickListener {
            finish()
        }

        // Only the ACTION_DOWN of Enter starts a query, so one key press sends one search rather
        // than one for down and one for up; returning false lets the field still handle the key
        // itself.
        viewBind.etSearchKey.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_ENTER -> {
                        queryPoi()
                    }
                }
            }
            false
        }

        // The clear icon is visible only while the field holds text; a null Editable counts as
        // length 0.
        viewBind.etSearchKey.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable?) {
                if ((s?.length ?: 0) > 0) {
                    viewBind.ivClear.show()
                } else {
                    viewBind.ivClear.hide()
                }
            }
        })

        viewBind.ivClear.setOnClickListener {
            viewBind.etSearchKey.setText("")
            adapter.setList(null)
            viewBind.poiSearchList.hide()
            viewBind.pvEmptyPage.show()
        }

    }

    private fun initList() {
        viewBind.poiSearchList.setAdapter(adapter)

        // The position comes from the adapter, whose list is the same object stored in data, so it
        // lines up with data. Latitude and longitude are put as strings, so the receiver must read
        // string extras and parse them.
        adapter.setOnItemClickListener { _, _, position ->
            data?.let {
                resultIntent.putExtra("title", it[position].title)
                resultIntent.putExtra("cityName", it[position].cityName)
                resultIntent.putExtra("adName", it[position].adName)
                resultIntent.putExtra(
                    "latitude", it[position].latLonPoint.latitude.toString()
                )
                resultIntent.putExtra(
                    "longitude", it[position].latLonPoint.longitude.toString()
                )
                // The result code is 100, not RESULT_OK, so the caller has to check for 100.
                setResult(100, resultIntent)
                finish()
            }
        }
    }

    private fun queryPoi() {
        key = viewBind.etSearchKey.text.toString()

        // The typed keyword is searched within a fixed set of pipe-separated POI categories and
        // one fixed city; an empty keyword is still sent.
        val query = PoiSearch.Query(
            key, "汽车服务|汽车销售|汽车维修|摩托车服务|" + "餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|" + "住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|" + "交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施",
            "北京"
        )

        // Only the first page is requested, with up to 1000 items; later pages are never fetched.
        query.apply {
            pageSize = 1000
            setPageNum(1)
        }

        val searchPoi = PoiSearch(this, query)
        searchPoi.setOnPoiSearchListener(this)
        // The answer arrives later in onPoiSearched, because this activity was registered as the
        // listener.
        searchPoi.searchPOIAsyn()

    }

    override fun onPoiSearched(poiResult: PoiResult?, rCode: Int) {
        // The screen changes only for a success code with a non-null query and at least one POI;
        // on any other outcome the previous list or empty page stays as it was.
        if (rCode == AMapException.CODE_AMAP_SUCCESS && poiResult?.query != null && poiResult.pois.isNotEmpty()) {
            viewBind.pvEmptyPage.hide()
            viewBind.poiSearchList.show()
            adapter.setList(poiResult.pois)
            data = poiResult.pois
        }
    }

    /**
     * Single-item lookups are never started here, so this callback has nothing to do.
     */
    override fun onPoiItemSearched(p0: PoiItem?, p1: Int) {
    }
}
