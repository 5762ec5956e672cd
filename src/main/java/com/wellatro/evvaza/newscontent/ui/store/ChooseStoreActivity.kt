/*
 * Shows the shops of the stored life account and lets the user tick some, then sends the chosen
 * ids back as an event. init reads the ids the caller already chose from the "ParamsMap" extra,
 * and every onResume reloads the list and marks those ids as selected. On save, the sub_shop_id of
 * each ticked item is posted as "choose_store_success" and the screen closes. Because of the
 * reload on resume, a store added through EditStoreActivity appears when the user returns.
 */
package com.wellatro.evvaza.newscontent.ui.store

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.auth.subscribers.AccountApi
import app.cache.BaseEvent
import app.cache.EventHub
import app.ui.extensions.hide
import app.ui.extensions.setThrottleClickListener
import app.ui.extensions.show
import app.xpage.XPageHolder
import com.wellatro.common.base.BaseActivity
import com.wellatro.evvaza.newscontent.R
import com.wellatro.evvaza.newscontent.adapter.ChooseStoreApter
import com.wellatro.evvaza.newscontent.databinding.ActivityChooseStoreBinding
import com.wellatro.evvaza.newscontent.http.httpbean.GetShopListBean
import com.wellatro.evvaza.newscontent.utils.StorageUtil

class ChooseStoreActivity : BaseActivity<ActivityChooseStoreBinding>() {

    companion object {
        /**
         * Key inside the "ParamsMap" extra under which the caller passes the ids it selected
         * before.
         */
        const val lastSelectStoreKey = "lastSelectStore"
    }

    private val chooseStoreAdapter: ChooseStoreApter by lazy {
        ChooseStoreApter()
    }

    /**
     * Stays null when the extra is absent; otherwise it holds the ids to mark as selected after
     * each load.
     */
    private var lastSelectStoreList: List<String>? = null

    private fun initClick() {
        viewBind.tvSave.setThrottleClickListener {
            val selectedList = ArrayList<String>()
            // Ids are collected in adapter order; if nothing is ticked, an empty list is still
            // posted.
            chooseStoreAdapter.data
                .filter { it.isSelected }
                .forEach {
                    selectedList.add(it.sub_shop_id)
                }
            EventHub.eventManager.post(BaseEvent("choose_store_success", selectedList))
            finish()
        }
    }

    private fun initList(){
        viewBind.rvStore.adapter = chooseStoreAdapter
    }

    private fun initTitle() {
        viewBind.include.tvTitle.text = "选择门店"
        viewBind.include.ivBack.setThrottleClickListener {
            XPageHolder.getInstance().goBack(null)
        }
        viewBind.include.tvMenu.text = "新增门店"
        viewBind.include.tvMenu.setTextColor(ContextCompat.getColor(this, R.color.color_1852F1))
        viewBind.include.tvMenu.setThrottleClickListener {
            // The "fromAddStore" extra tells EditStoreActivity it is creating a store; the reload
            // in onResume then shows the new store here.
            startActivity(Intent(this, EditStoreActivity::class.java).apply {
                putExtra("from", "fromAddStore")
            })
        }
    }

    private fun requestStoreList() {
        val mutableMapOf = HashMap<String, String?>()
        mutableMapOf["life_account_id"] = StorageUtil.getLifeAccountId()
        AccountApi.getShopList(mutableMapOf) { it: ArrayList<GetShopListBean> ->
            if(it.isEmpty()){
                viewBind.rvStore.hide()
                viewBind.pvEmptyPage.show()
            }else {
                viewBind.rvStore.show()
                viewBind.pvEmptyPage.hide()
                // Restore the selection passed in by the caller
                val selectList = lastSelectStoreList
                // When the list is null or empty, each bean keeps the isSelected value it arrived
                // with from getShopList.
                if(selectList != null && selectList.isNotEmpty()){
                    it.forEach { bean->
                        bean.isSelected = selectList.contains(bean.sub_shop_id)
                    }
                }
                chooseStoreAdapter.setList(it)
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        val serializableExtra = intent.getSerializableExtra("ParamsMap")
        if(serializableExtra != null){
            // The extra is cast to a HashMap; if the key is missing, the field becomes null and
            // nothing is pre-selected.
            lastSelectStoreList = (serializableExtra as HashMap<*, *>)[lastSelectStoreKey] as List<String>?
        }
        initTitle()
        initClick()
        initList()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume also applies the passed-in selection again to the freshly
        // loaded beans.
        requestStoreList()
    }

    override fun createViewBinding(): ActivityChooseStoreBinding {
        return ActivityChooseStoreBinding.inflate(layoutInflater)
    }

    override fun getXPageName(): String {
        return "/chooseStoreActivity"
    }

}
