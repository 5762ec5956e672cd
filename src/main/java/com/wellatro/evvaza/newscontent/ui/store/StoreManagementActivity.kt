/*
 * Shows the shops of the stored life account and opens EditStoreActivity to add one. init builds a
 * vertical RecyclerView with a StoreAdapter once. onResume fetches the list again through
 * AccountApi each time the screen returns, so a shop added in the editor shows up on return.
 */
package com.wellatro.evvaza.newscontent.ui.store

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth.subscribers.AccountApi
import app.ui.extensions.hide
import app.ui.extensions.show
import com.wellatro.common.base.BaseActivity
import com.wellatro.evvaza.newscontent.adapter.StoreAdapter
import com.wellatro.evvaza.newscontent.databinding.ActivityStoreManagementBinding
import com.wellatro.evvaza.newscontent.utils.StorageUtil
import java.util.HashMap

class StoreManagementActivity: BaseActivity<ActivityStoreManagementBinding>() {

    private lateinit var adapter: StoreAdapter

    override fun createViewBinding(): ActivityStoreManagementBinding {
        return ActivityStoreManagementBinding.inflate(layoutInflater)
    }

    override fun getXPageName(): String {
       return "/storeManagement"
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        viewBind.storeList.layoutManager = manager
        // adapter is lateinit and must be assigned here, before the onResume callback uses it.
        adapter = StoreAdapter(this)
        viewBind.storeList.adapter = adapter

        viewBind.addStoreBtn.setOnClickListener {
           val intent = Intent(this, EditStoreActivity::class.java)
            // The from extra is set to fromAddStore on this path only.
            intent.putExtra("from", "fromAddStore")
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()

        AccountApi.getShopList(HashMap<String, String?>().apply {
            put("life_account_id", StorageUtil.getLifeAccountId())
        }) {
            // An empty list hides the RecyclerView and shows the empty page, but it does not
            // replace the adapter data, so earlier rows stay in the adapter while hidden.
            if(it.isEmpty()) {
                viewBind.storeList.hide()
                viewBind.pvEmptyPage.show()
            } else {
                viewBind.storeList.show()
                viewBind.pvEmptyPage.hide()
                adapter.setData(it)
            }
        }

    }
}
