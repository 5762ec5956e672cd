/*
 * Lets a user create a new store or edit an existing one, then saves it through AccountApi. The
 * intent's "from" extra picks the mode in init, which fills the form fields and the private Store
 * holder. Tapping the address row asks for location permissions and opens SelectAddressActivity,
 * whose result replaces the address text, the title and the coordinates. The top bar's action
 * reaches onDoAction, which validates the form and sends a map of fields to addStore or
 * updateStore. The screen closes only when the save callback reports true.
 */
package com.wellatro.evvaza.newscontent.ui.store

import android.Manifest
import android.content.Intent
import android.os.Bundle
import app.auth.subscribers.AccountApi
import app.ui.extensions.hideKeyBoard
import com.wellatro.common.base.BaseActivity
import com.wellatro.common.utils.EditTextUtils
import com.wellatro.common.utils.ToastUtils
import com.wellatro.evvaza.newscontent.databinding.ActivityStoreEditBinding
import com.wellatro.evvaza.newscontent.utils.StorageUtil
import com.wellatro.evvaza.newscontent.widget.CommonTopBarView
import com.tbruyelle.rxpermissions2.RxPermissions
import java.util.HashMap

class EditStoreActivity : BaseActivity<ActivityStoreEditBinding>(), CommonTopBarView.TopBarActionListener {
    /**
     * Holds the values that are not plain text fields: the address title, the coordinates and the
     * ids. All start empty, so add mode sends empty coordinates until an address is picked.
     */
    private var store = Store("", "", "", "", "")

    /**
     * Decides in onDoAction whether saving adds or updates. It stays false when "from" matches
     * neither constant, so such a launch saves through the update path.
     */
    private var isAddStore: Boolean = false

    override fun getXPageName(): String {
        return ""
    }

    override fun createViewBinding(): ActivityStoreEditBinding {
        return ActivityStoreEditBinding.inflate(layoutInflater)
    }

    /**
     * When "from" matches neither constant, no branch fills the form, but initClick still wires
     * the handlers because it runs inside the let.
     */
    override fun init(savedInstanceState: Bundle?) {
        intent?.let {
            when (it.getSerializableExtra("from")) {
                FROM_ADD_STORE -> {
                    isAddStore = true
                    viewBind.bvTopBar.setPageTitle("新建门店")
                    initContent()
                }
                FROM_EDIT_STORE -> {
                    isAddStore = false
                    viewBind.bvTopBar.setPageTitle("编辑门店")
                    initContent(it)
                }
            }
            initClick()
        }
    }

    private fun initClick() {
        // Registers this activity as the listener for the top bar's action, which is how
        // onDoAction gets called.
        viewBind.bvTopBar.setCallbacks(null, this)
        viewBind.addressLayout.setOnClickListener {
            // Permissions are requested on every tap. The result is true only when both location
            // permissions are granted.
            RxPermissions(this)
                .request(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                .subscribe { granted ->
                    if (granted) {
                        // This request code is not checked on return; onActivityResult matches on
                        // the result code instead.
                        startActivityForResult(
                            Intent(
                                this,
                                SelectAddressActivity::class.java
                            ), 200
                        )
                    } else {
                        ToastUtils.showShort("需要授予位置权限才能使用该功能")
                    }
                }
        }
        EditTextUtils.clearEditText(viewBind.storeName, viewBind.ivClearName)
        EditTextUtils.clearEditText(viewBind.storePhoneNum, viewBind.ivClearPhone)
    }

    /**
     * A null intent means add mode and clears the ids and coordinates; store.title is left as it
     * is. Edit mode takes the store's address into store.title, which the save sends.
     */
    private fun initContent(intent: Intent? = null) {
        if (intent == null) {
            viewBind.storePhoneNum.setText("")
            viewBind.storeAddressEdit.setText("")
            viewBind.storeName.setText("")
            store.shop_id = ""
            store.sub_shop_id = ""
            store.latitude = ""
            store.longitude = ""
        } else {
            viewBind.storePhoneNum.setText(intent.getStringExtra("phone"))
            viewBind.storeAddressEdit.setText(intent.getStringExtra("address"))
            store.title = intent.getStringExtra("address") ?: ""
            viewBind.storeName.setText(intent.getStringExtra("shop_name"))
            store.shop_id = intent.getStringExtra("shop_id") ?: ""
            store.sub_shop_id = intent.getStringExtra("sub_shop_id") ?: ""
            store.latitude = intent.getStringExtra("latitude") ?: ""
            store.longitude = intent.getStringExtra("longitude") ?: ""
        }
    }

    override fun onDoAction() {
        hideKeyBoard()
        if (isAddStore) {
            toAddStore()
        } else {
            toUpdateStore()
        }
    }

    private fun toUpdateStore() {
        if (!dataValidation()) return
        // Inside with, this is the map, so the map is what updateStore receives. Unlike the add
        // path, it also carries sub_shop_id and shop_id from the Store holder.
        with(HashMap<String, String?>()) {
            put("sub_shop_id", store.sub_shop_id)
            put("life_account_id", StorageUtil.getLifeAccountId())
            put("phone", viewBind.storePhoneNum.text.toString())
            put("shop_id", store.shop_id)
            put("shop_name", viewBind.storeName.text.toString())
            put("latitude", "${store.latitude}")
            put("longitude", "${store.longitude}")
            // The address comes from store.title: the store's own address, or the one picked.
            put("address", "${store.title}")
            // The screen stays open when the callback reports false, so the user can retry without
            // losing input.
            AccountApi.updateStore(this) { isSuggest ->
                if (isSuggest) {
                    ToastUtils.showLongSafe("保存成功，门店经纬度：${store.longitude}, ${store.latitude}")
                    finish()
                }
            }
        }
    }

    private fun toAddStore() {
        if (!dataValidation()) return
        // Sends the same fields as the update path except the two ids.
        with(HashMap<String, String?>()) {
            put("life_account_id", StorageUtil.getLifeAccountId())
            put("phone", viewBind.storePhoneNum.text.toString())
            put("shop_name", viewBind.storeName.text.toString())
            put("latitude", "${store.latitude}")
            put("longitude", "${store.longitude}")
            put("address", "${store.title}")
            AccountApi.addStore(this) { isSuggest ->
                if (isSuggest) {
                    ToastUtils.showLongSafe("保存成功")
                    finish()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result with resultCode 200 and non-null data is accepted, whatever the request code.
        // Missing extras become empty strings, replacing the earlier title and coordinates.
        if (resultCode == 200 && data != null) {
            viewBind.storeAddressEdit.setText(data.getStringExtra("title"))
            store.title = data.getStringExtra("title")?:""
            store.latitude = data.getStringExtra("latitude")?: ""
            store.longitude = data.getStringExtra("longitude")?: ""
        }
    }

    /**
     * Checks the name, then the address, then the phone, and stops at the first blank one with a
     * toast. For example, a blank name and a blank phone show only the name prompt. Text made only
     * of whitespace counts as blank.
     */
    private fun dataValidation(): Boolean {
        val name = viewBind.storeName.text.toString()
        val phone = viewBind.storePhoneNum.text.toString()
        when {
            name.isBlank() -> {
                ToastUtils.showShortSafe("请输入门店名称")
                return false
            }
            viewBind.storeAddressEdit.text.isBlank() -> {
                ToastUtils.showShortSafe("请选择门店地址")
                return false
            }
            phone.isBlank() -> {
                ToastUtils.showShortSafe("请输入联系电话")
                return false
            }
            else -> return true
        }
    }

    /**
     * The fields are var so that initContent and onActivityResult can change them in place.
     */
    data class Store(
        var title: String,
        var latitude: String,
        var longitude: String,
        var shop_id: String,
        var sub_shop_id: String
    )

    /**
     * Compared in init with the "from" extra to choose add or edit mode.
     */
    companion object {
        const val FROM_ADD_STORE = "fromAddStore"
        const val FROM_EDIT_STORE = "fromEditStore"
    }
}
