/*
 * Keeps the AMap MapView alive by forwarding each lifecycle callback to it. In init, one nearby
 * POI search runs around the map's camera target, and its results fill PoiSearchAdapter. Both
 * paths, a list tap or a SearchAddActivity result, end in returnAddress, which sets the result and
 * finishes.
 */
package com.wellatro.evvaza.newscontent.ui.store

import android.content.Intent
import android.os.Bundle
import app.ui.extensions.initTitleBar
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.wellatro.common.base.BaseActivity
import com.wellatro.evvaza.newscontent.databinding.ActivitySelectAddressBinding
import com.wellatro.evvaza.newscontent.ui.store.adapter.PoiSearchAdapter

/**
 * The store address picker EditStoreActivity opens: a map with the places around its centre
 * listed below it, and a search bar that opens SearchAddActivity. The place picked in either goes
 * back with result code 200 and its title, latitude and longitude (strings).
 */
class SelectAddressActivity : BaseActivity<ActivitySelectAddressBinding>(),
    PoiSearch.OnPoiSearchListener {

    companion object {
        /**
         * The code the caller receives with every picked address.
         */
        const val RESULT_ADDRESS = 200
        /**
         * The request code and SearchAddActivity's result code are both 100, but they are checked
         * separately in onActivityResult.
         */
        private const val REQUEST_SEARCH = 100
        // SearchAddActivity answers with this code.
        private const val RESULT_SEARCH = 100
        /**
         * The search radius in metres, so places within 3 km of the centre are listed.
         */
        private const val NEARBY_RADIUS = 3000
    }

    private val adapter = PoiSearchAdapter()

    override fun createViewBinding(): ActivitySelectAddressBinding {
        return ActivitySelectAddressBinding.inflate(layoutInflater)
    }

    override fun getXPageName(): String = ""

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // MapView must be given the activity's onCreate along with the later lifecycle calls
        // forwarded below.
        viewBind.mapView.onCreate(savedInstanceState)
        initTitleBar(viewBind.toolbarBinding.toolbar, viewBind.toolbarBinding.title, "选择门店地址")
        viewBind.poiList.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val poi = adapter.getItem(position)
            // Coordinates go back as strings, the same form the search result uses.
            returnAddress(poi.title, poi.latLonPoint.latitude.toString(), poi.latLonPoint.longitude.toString())
        }
        viewBind.searchLayout.setOnClickListener {
            startActivityForResult(Intent(this, SearchAddActivity::class.java), REQUEST_SEARCH)
        }
        searchNearby()
    }

    /** Lists the places around the map's centre, nearest first. */
    private fun searchNearby() {
        // The camera target is read once, as init runs; moving the map afterwards does not search
        // again.
        val target = viewBind.mapView.map.cameraPosition.target
        // An empty keyword and type leave the bound as the only filter.
        val search = PoiSearch(this, PoiSearch.Query("", "", ""))
        search.setBound(PoiSearch.SearchBound(LatLonPoint(target.latitude, target.longitude), NEARBY_RADIUS))
        search.setOnPoiSearchListener(this)
        search.searchPOIAsyn()
    }

    override fun onPoiSearched(poiResult: PoiResult?, rCode: Int) {
        // Any other result code, or a null result, leaves the list as it was.
        if (rCode == AMapException.CODE_AMAP_SUCCESS && poiResult != null) {
            adapter.setList(poiResult.pois)
        }
    }

    override fun onPoiItemSearched(p0: PoiItem?, p1: Int) {
    }

    private fun returnAddress(title: String?, latitude: String?, longitude: String?) {
        setResult(RESULT_ADDRESS, Intent().apply {
            putExtra("title", title)
            putExtra("latitude", latitude)
            putExtra("longitude", longitude)
        })
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled search, or one that returns no data, leaves this page open.
        if (requestCode == REQUEST_SEARCH && resultCode == RESULT_SEARCH && data != null) {
            returnAddress(data.getStringExtra("title"), data.getStringExtra("latitude"), data.getStringExtra("longitude"))
        }
    }

    override fun onResume() {
        super.onResume()
        viewBind.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        viewBind.mapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewBind.mapView.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewBind.mapView.onDestroy()
    }
}
